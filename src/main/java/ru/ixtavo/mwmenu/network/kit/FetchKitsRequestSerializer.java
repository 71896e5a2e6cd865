/*
 * Encodes a FetchKitsRequest, which has no fields, so serializing writes zero bytes. Unserializing
 * consumes nothing and returns a new instance, through the same Generic-to-Concretic delegation as
 * the other serializers in this package.
 */
package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = FetchKitsRequest.class)
public class FetchKitsRequestSerializer implements ISerializer<FetchKitsRequest> {
	@Override
	public void serialize(FetchKitsRequest value, ByteBuf acc) {
		serialize_FetchKitsRequest_Generic(value, acc);
	}

	@Override
	public FetchKitsRequest unserialize(ByteBuf buf) {
		return unserialize_FetchKitsRequest_Generic(buf);
	}

	void serialize_FetchKitsRequest_Generic(FetchKitsRequest value, ByteBuf acc) {
		serialize_FetchKitsRequest_Concretic(value, acc);
	}

	FetchKitsRequest unserialize_FetchKitsRequest_Generic(ByteBuf buf) {
		return unserialize_FetchKitsRequest_Concretic(buf);
	}

	/**
	 * Has no body because there is no state to write; the reader likewise takes no bytes from the
	 * buffer.
	 */
	void serialize_FetchKitsRequest_Concretic(FetchKitsRequest value, ByteBuf acc) {
	}

	FetchKitsRequest unserialize_FetchKitsRequest_Concretic(ByteBuf buf) {
		return new FetchKitsRequest();
	}
}
