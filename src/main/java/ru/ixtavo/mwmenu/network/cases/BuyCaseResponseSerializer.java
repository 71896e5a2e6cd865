/*
 * Encodes and decodes BuyCaseResponse on a Netty ByteBuf. Each public method forwards through a
 * Generic layer to a Concretic method that writes or reads the two fields in a fixed order.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = BuyCaseResponse.class)
public class BuyCaseResponseSerializer implements ISerializer<BuyCaseResponse> {
    @Override
    public void serialize(BuyCaseResponse value, ByteBuf acc) {
        this.serialize_BuyCaseResponse_Generic(value, acc);
    }

    @Override
    public BuyCaseResponse unserialize(ByteBuf buf) {
        return this.unserialize_BuyCaseResponse_Generic(buf);
    }

    void serialize_BuyCaseResponse_Generic(BuyCaseResponse value, ByteBuf acc) {
        this.serialize_BuyCaseResponse_Concretic(value, acc);
    }

    BuyCaseResponse unserialize_BuyCaseResponse_Generic(ByteBuf buf) {
        return this.unserialize_BuyCaseResponse_Concretic(buf);
    }

    /**
     * Writes the ok flag before the message, and the read side below must keep that order.
     */
    void serialize_BuyCaseResponse_Concretic(BuyCaseResponse value, ByteBuf acc) {
        this.serialize_Boolean_Generic(value.getIsOk(), acc);
        this.serialize_String_Generic(value.getMessage(), acc);
    }

    BuyCaseResponse unserialize_BuyCaseResponse_Concretic(ByteBuf buf) {
        // Arguments are read left to right, boolean then string. That matches the write order and
        // the constructor order (isOk, message), so a response of true and "done" decodes back to
        // true and "done".
        return new BuyCaseResponse(this.unserialize_Boolean_Generic(buf), this.unserialize_String_Generic(buf));
    }
}
