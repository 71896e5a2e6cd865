/*
 * Ties FetchServerPropertiesResponse to the mod id "mwmenu" for the networking library; the class
 * returned here must match the one named by its serializer's @SerializerMark.
 */
package ru.ixtavo.mwmenu.network.common;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class FetchServerPropertiesResponseProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return FetchServerPropertiesResponse.class;
    }

    @Override
    public String modid() {
        return "mwmenu";
    }
}
