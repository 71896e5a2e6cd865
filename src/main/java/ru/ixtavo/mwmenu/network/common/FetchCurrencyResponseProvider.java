/*
 * Gives the networking library FetchCurrencyResponse as the packet class to register, under the
 * "mwmenu" mod id.
 */
package ru.ixtavo.mwmenu.network.common;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class FetchCurrencyResponseProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return FetchCurrencyResponse.class;
    }

    @Override
    public String modid() {
        // Matches every other provider's literal.
        return "mwmenu";
    }
}
