package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class BuyKitRequestProvider implements IPacketProvider {
	@Override
	public Class<? extends IByteBufSerializable> getPacketClass() {
		// The step through raw Class lets this cast compile whatever the packet's generic bounds
		// are.
		return (Class<? extends IByteBufSerializable>) (Class) BuyKitRequest.class;
	}

	@Override
	public String modid() {
		return "mwmenu";
	}
}
