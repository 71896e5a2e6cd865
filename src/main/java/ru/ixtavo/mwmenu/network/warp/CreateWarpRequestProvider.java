/*
 * Ties the CreateWarpRequest class to the mod id mwmenu through IPacketProvider, and carries the
 * PacketProviderMark annotation so the networking library can find it.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class CreateWarpRequestProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return CreateWarpRequest.class;
    }

    @Override
    public String modid() {
        return "mwmenu";
    }
}
