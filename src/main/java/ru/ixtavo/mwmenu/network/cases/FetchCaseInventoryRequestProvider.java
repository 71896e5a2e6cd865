/*
 * Registers FetchCaseInventoryRequest with the networking library, marked by PacketProviderMark,
 * under the mod id "mwmenu" that the other providers in this package also return.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class FetchCaseInventoryRequestProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return FetchCaseInventoryRequest.class;
    }

    @Override
    public String modid() {
        return "mwmenu";
    }
}
