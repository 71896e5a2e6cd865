/*
 * Encodes and decodes FetchCaseInventoryRequest on a Netty ByteBuf. serialize and unserialize each
 * forward to a Generic method, which in turn forwards to a Concretic method that writes or reads
 * the single field.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = FetchCaseInventoryRequest.class)
public class FetchCaseInventoryRequestSerializer implements ISerializer<FetchCaseInventoryRequest> {
    @Override
    public void serialize(FetchCaseInventoryRequest value, ByteBuf acc) {
        this.serialize_FetchCaseInventoryRequest_Generic(value, acc);
    }

    @Override
    public FetchCaseInventoryRequest unserialize(ByteBuf buf) {
        return this.unserialize_FetchCaseInventoryRequest_Generic(buf);
    }

    void serialize_FetchCaseInventoryRequest_Generic(FetchCaseInventoryRequest value, ByteBuf acc) {
        this.serialize_FetchCaseInventoryRequest_Concretic(value, acc);
    }

    FetchCaseInventoryRequest unserialize_FetchCaseInventoryRequest_Generic(ByteBuf buf) {
        return this.unserialize_FetchCaseInventoryRequest_Concretic(buf);
    }

    /**
     * The whole payload is the case name, written with the String helper, and nothing else is
     * sent.
     */
    void serialize_FetchCaseInventoryRequest_Concretic(FetchCaseInventoryRequest value, ByteBuf acc) {
        this.serialize_String_Generic(value.getCaseName(), acc);
    }

    FetchCaseInventoryRequest unserialize_FetchCaseInventoryRequest_Concretic(ByteBuf buf) {
        // Reads back exactly the one string written above, so adding a field means changing this
        // line and the write side together, in the same order.
        return new FetchCaseInventoryRequest(this.unserialize_String_Generic(buf));
    }
}
