/*
 * Ties the BuyKitResponse packet class to the mod id mwmenu. The PacketProviderMark annotation
 * flags it as a packet provider for the networking library.
 */
package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class BuyKitResponseProvider implements IPacketProvider {
	@Override
	public Class<? extends IByteBufSerializable> getPacketClass() {
		return BuyKitResponse.class;
	}

	@Override
	public String modid() {
		return "mwmenu";
	}
}
