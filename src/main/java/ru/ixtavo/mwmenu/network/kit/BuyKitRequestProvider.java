/*
 * Ties the BuyKitRequest packet class to the mod id mwmenu. The PacketProviderMark annotation
 * flags it as a packet provider for the networking library.
 */
package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class BuyKitRequestProvider implements IPacketProvider {
	@Override
	public Class<? extends IByteBufSerializable> getPacketClass() {
		return BuyKitRequest.class;
	}

	@Override
	public String modid() {
		return "mwmenu";
	}
}
