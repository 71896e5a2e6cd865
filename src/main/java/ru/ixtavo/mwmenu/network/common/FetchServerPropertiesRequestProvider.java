/*
 * Gives the networking library FetchServerPropertiesRequest as the packet class to register,
 * paired with the mod id below.
 */
package ru.ixtavo.mwmenu.network.common;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class FetchServerPropertiesRequestProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // The serializer is tied to this class separately through its SerializerMark.
        return FetchServerPropertiesRequest.class;
    }

    @Override
    public String modid() {
        // Same "mwmenu" id as the other providers.
        return "mwmenu";
    }
}
