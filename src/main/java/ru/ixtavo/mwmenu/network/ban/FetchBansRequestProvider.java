/*
 * Registers FetchBansRequest with the networking library under mod id mwmenu, so the library can
 * find the packet class that FetchBansRequestSerializer handles.
 */
package ru.ixtavo.mwmenu.network.ban;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class FetchBansRequestProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return FetchBansRequest.class;
    }

    @Override
    public String modid() {
        return "mwmenu";
    }

}
