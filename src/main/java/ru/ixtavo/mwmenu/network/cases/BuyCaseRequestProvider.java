/*
 * Registers BuyCaseRequest with the networking library through the PacketProviderMark annotation,
 * under the mod id "mwmenu".
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class BuyCaseRequestProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return BuyCaseRequest.class;
    }

    @Override
    public String modid() {
        // Every provider in this package returns this same id string.
        return "mwmenu";
    }
}
