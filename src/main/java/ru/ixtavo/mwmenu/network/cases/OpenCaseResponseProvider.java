/*
 * Gives the networking library OpenCaseResponse as the packet class to register, under the
 * "mwmenu" mod id.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class OpenCaseResponseProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return OpenCaseResponse.class;
    }

    @Override
    public String modid() {
        // Same literal as every other provider shown.
        return "mwmenu";
    }
}
