/*
 * Tells the networking library that FetchDailyRewardsResponse is a packet of the "mwmenu" mod by
 * returning the packet class and the mod id.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class FetchDailyRewardsResponseProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return FetchDailyRewardsResponse.class;
    }

    @Override
    public String modid() {
        return "mwmenu";
    }
}
