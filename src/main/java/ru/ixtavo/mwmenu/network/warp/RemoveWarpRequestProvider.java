/*
 * Ties RemoveWarpRequest to the elegant networking library under the mod id "mwmenu", with
 * @PacketProviderMark marking this class as its provider.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class RemoveWarpRequestProvider implements IPacketProvider {

    @Override
    public java.lang.Class<? extends IByteBufSerializable> getPacketClass() {
        return RemoveWarpRequest.class;
    }

    @Override
    public String modid() {
        return "mwmenu";
    }
}
