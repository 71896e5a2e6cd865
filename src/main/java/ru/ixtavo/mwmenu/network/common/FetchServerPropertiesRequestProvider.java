package ru.ixtavo.mwmenu.network.common;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class FetchServerPropertiesRequestProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return (Class<? extends IByteBufSerializable>) (Class) FetchServerPropertiesRequest.class;
    }

    @Override
    public String modid() {
        // Same "mwmenu" id as the other providers; the cast above goes through raw Class
        // unchecked.
        return "mwmenu";
    }
}
