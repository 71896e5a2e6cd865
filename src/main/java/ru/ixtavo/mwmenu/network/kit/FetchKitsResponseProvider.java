package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class FetchKitsResponseProvider implements IPacketProvider {
	@Override
	public Class<? extends IByteBufSerializable> getPacketClass() {
		// The raw Class step lets the cast compile regardless of the generic bound.
		return (Class<? extends IByteBufSerializable>) (Class) FetchKitsResponse.class;
	}

	@Override
	public String modid() {
		return "mwmenu";
	}
}
