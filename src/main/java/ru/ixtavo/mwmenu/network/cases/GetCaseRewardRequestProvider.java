/*
 * Tells the networking library, through @PacketProviderMark, to register the field-less
 * GetCaseRewardRequest packet under the mod id "mwmenu".
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class GetCaseRewardRequestProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return GetCaseRewardRequest.class;
    }

    @Override
    public String modid() {
        return "mwmenu";
    }
}
