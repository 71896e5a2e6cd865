/*
 * Converts a KitRedeemResponse to bytes and back. It writes the success flag first and the message
 * second. The public overrides go through Generic helpers to Concretic helpers, which use the
 * Boolean and String routines inherited from ISerializer. Both Concretic methods must keep the
 * same field order.
 */
package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = KitRedeemResponse.class)
public class KitRedeemResponseSerializer implements ISerializer<KitRedeemResponse> {
    void serialize_KitRedeemResponse_Generic(KitRedeemResponse value, ByteBuf acc) {
        serialize_KitRedeemResponse_Concretic(value, acc);
    }

    KitRedeemResponse unserialize_KitRedeemResponse_Generic(ByteBuf buf) {
        return unserialize_KitRedeemResponse_Concretic(buf);
    }

    void serialize_KitRedeemResponse_Concretic(KitRedeemResponse value, ByteBuf acc) {
        serialize_Boolean_Generic(value.getIsOk(),acc);
        serialize_String_Generic(value.getMessage(),acc);
    }

    /**
     * Java evaluates constructor arguments left to right, so the boolean is read before the
     * string, which matches the write order. Swapping the two arguments would make the reader take
     * the flag's bytes as the start of the string.
     */
    KitRedeemResponse unserialize_KitRedeemResponse_Concretic(ByteBuf buf) {
        return new KitRedeemResponse(
                unserialize_Boolean_Generic(buf),
                unserialize_String_Generic(buf));
    }

    @Override
    public void serialize(KitRedeemResponse value, ByteBuf acc) {
        serialize_KitRedeemResponse_Generic(value, acc);
    }

    @Override
    public KitRedeemResponse unserialize(ByteBuf buf) {
        return unserialize_KitRedeemResponse_Generic(buf);
    }
}
