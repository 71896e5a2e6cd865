/*
 * Turns a BuyKitRequest into bytes and back by writing and reading its kitId as one string. Each
 * public entry point passes through a Generic method to a Concretic one, so the wire format is
 * just that string field with nothing before or after it.
 */
package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = BuyKitRequest.class)
public class BuyKitRequestSerializer implements ISerializer<BuyKitRequest> {
	@Override
	public void serialize(BuyKitRequest value, ByteBuf acc) {
		serialize_BuyKitRequest_Generic(value, acc);
	}

	@Override
	public BuyKitRequest unserialize(ByteBuf buf) {
		return unserialize_BuyKitRequest_Generic(buf);
	}

	void serialize_BuyKitRequest_Generic(BuyKitRequest value, ByteBuf acc) {
		serialize_BuyKitRequest_Concretic(value, acc);
	}

	BuyKitRequest unserialize_BuyKitRequest_Generic(ByteBuf buf) {
		return unserialize_BuyKitRequest_Concretic(buf);
	}

	void serialize_BuyKitRequest_Concretic(BuyKitRequest value, ByteBuf acc) {
		serialize_String_Generic(value.getKitId(), acc);
	}

	BuyKitRequest unserialize_BuyKitRequest_Concretic(ByteBuf buf) {
		// Reads the same single string the serializer wrote and hands it to the all-args
		// constructor that Lombok generates, bypassing the builder.
		return new BuyKitRequest(unserialize_String_Generic(buf));
	}
}
