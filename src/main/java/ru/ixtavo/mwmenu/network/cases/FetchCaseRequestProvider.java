/*
 * Tells the networking library, through @PacketProviderMark, to register the field-less
 * FetchCaseRequest packet under the mod id "mwmenu".
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class FetchCaseRequestProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return FetchCaseRequest.class;
    }

    @Override
    public String modid() {
        return "mwmenu";
    }
}
