/*
 * Registers FetchWarpResponse with the networking library as a packet of the mwmenu mod; the
 * PacketProviderMark annotation marks this class as its provider.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class FetchWarpResponseProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return FetchWarpResponse.class;
    }

    @Override
    public String modid() {
        return "mwmenu";
    }
}
