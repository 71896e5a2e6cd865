/*
 * Gives the networking library OpenCaseRequest as the packet class to register, filed under the
 * "mwmenu" mod id.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class OpenCaseRequestProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return OpenCaseRequest.class;
    }

    @Override
    public String modid() {
        // Every provider shown here returns this same literal.
        return "mwmenu";
    }
}
