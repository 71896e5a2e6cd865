package ru.ixtavo.mwmenu.network.common;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

/**
 * Ties FetchCurrencyRequest to the "mwmenu" mod id for packet registration.
 */
@PacketProviderMark
public class FetchCurrencyRequestProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // The class returned here is the one the library registers. The serializer is tied to the
        // class separately through its SerializerMark.
        return FetchCurrencyRequest.class;
    }

    @Override
    public String modid() {
        return "mwmenu";
    }
}
