/*
 * Encodes a BuyKitResponse as a boolean followed by a string and decodes it in the same order.
 * Generic methods delegate to Concretic ones, and the write order in
 * serialize_BuyKitResponse_Concretic must match the constructor-argument order used when reading.
 */
package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = BuyKitResponse.class)
public class BuyKitResponseSerializer implements ISerializer<BuyKitResponse> {
	@Override
	public void serialize(BuyKitResponse value, ByteBuf acc) {
		serialize_BuyKitResponse_Generic(value, acc);
	}

	@Override
	public BuyKitResponse unserialize(ByteBuf buf) {
		return unserialize_BuyKitResponse_Generic(buf);
	}

	void serialize_BuyKitResponse_Generic(BuyKitResponse value, ByteBuf acc) {
		serialize_BuyKitResponse_Concretic(value, acc);
	}

	BuyKitResponse unserialize_BuyKitResponse_Generic(ByteBuf buf) {
		return unserialize_BuyKitResponse_Concretic(buf);
	}

	void serialize_BuyKitResponse_Concretic(BuyKitResponse value, ByteBuf acc) {
		serialize_Boolean_Generic(value.getIsOk(), acc);
		serialize_String_Generic(value.getMessage(), acc);
	}

	BuyKitResponse unserialize_BuyKitResponse_Concretic(ByteBuf buf) {
		// Java evaluates arguments left to right, so the boolean is read before the message,
		// mirroring the write order; swapping the two would misread the buffer.
		return new BuyKitResponse(unserialize_Boolean_Generic(buf), unserialize_String_Generic(buf));
	}
}
