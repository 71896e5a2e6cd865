/*
 * Ties FetchDailyProgressResponse to the mod id "mwmenu" for the networking library; the returned
 * class must match the one its serializer's @SerializerMark names.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class FetchDailyProgressResponseProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return FetchDailyProgressResponse.class;
    }

    @Override
    public String modid() {
        return "mwmenu";
    }
}
