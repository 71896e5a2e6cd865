package ru.ixtavo.mwmenu.network.ban;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class FetchBansRequestProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // The cast through raw Class skips the compile-time type check on the packet class.
        return (Class<? extends IByteBufSerializable>) (Class) FetchBansRequest.class;
    }

    @Override
    public String modid() {
        // Must equal the mod id under which the packet channel is registered.
        return "mwmenu";
    }

}
