/*
 * Encodes and decodes BuyCaseRequest on a Netty ByteBuf. The public serialize and unserialize
 * methods each forward to a Generic method, which forwards to a Concretic method that handles the
 * fields, so both directions must keep the same field order.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = BuyCaseRequest.class)
public class BuyCaseRequestSerializer implements ISerializer<BuyCaseRequest> {
    @Override
    public void serialize(BuyCaseRequest value, ByteBuf acc) {
        this.serialize_BuyCaseRequest_Generic(value, acc);
    }

    @Override
    public BuyCaseRequest unserialize(ByteBuf buf) {
        return this.unserialize_BuyCaseRequest_Generic(buf);
    }

    void serialize_BuyCaseRequest_Generic(BuyCaseRequest value, ByteBuf acc) {
        this.serialize_BuyCaseRequest_Concretic(value, acc);
    }

    BuyCaseRequest unserialize_BuyCaseRequest_Generic(ByteBuf buf) {
        return this.unserialize_BuyCaseRequest_Concretic(buf);
    }

    /**
     * Writes caseName, then mythSelected, then count. The read side takes them back in this exact
     * order, so reordering only one side would misread the buffer.
     */
    void serialize_BuyCaseRequest_Concretic(BuyCaseRequest value, ByteBuf acc) {
        this.serialize_String_Generic(value.getCaseName(), acc);
        this.serialize_Boolean_Generic(value.isMythSelected(), acc);
        this.serialize_Int_Generic(value.getCount(), acc);
    }

    BuyCaseRequest unserialize_BuyCaseRequest_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the reads run string, boolean,
        // int. This matches both the write order and the all-args constructor's field order.
        return new BuyCaseRequest(this.unserialize_String_Generic(buf), this.unserialize_Boolean_Generic(buf), this.unserialize_Int_Generic(buf));
    }
}
