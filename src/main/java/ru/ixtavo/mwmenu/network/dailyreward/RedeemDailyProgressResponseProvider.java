/*
 * Tells the networking library that RedeemDailyProgressResponse is a packet of the "mwmenu" mod by
 * returning the packet class and the mod id.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class RedeemDailyProgressResponseProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return RedeemDailyProgressResponse.class;
    }

    @Override
    public String modid() {
        return "mwmenu";
    }
}
