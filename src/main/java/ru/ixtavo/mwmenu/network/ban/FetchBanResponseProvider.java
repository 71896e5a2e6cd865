/*
 * Registers FetchBanResponse with the networking library under mod id mwmenu, so the library can
 * find the packet class that FetchBanResponseSerializer encodes.
 */
package ru.ixtavo.mwmenu.network.ban;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class FetchBanResponseProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return FetchBanResponse.class;
    }

    @Override
    public String modid() {
        return "mwmenu";
    }

}
