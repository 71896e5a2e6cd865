/*
 * Encodes FetchCaseRequest as zero bytes, because the packet has no fields. Reading builds a new
 * instance without touching the buffer. Calls pass from serialize and unserialize through the
 * Generic methods to the Concretic ones.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = FetchCaseRequest.class)
public class FetchCaseRequestSerializer implements ISerializer<FetchCaseRequest> {
    @Override
    public void serialize(FetchCaseRequest value, ByteBuf acc) {
        serialize_FetchCaseRequest_Generic(value, acc);
    }

    @Override
    public FetchCaseRequest unserialize(ByteBuf buf) {
        return unserialize_FetchCaseRequest_Generic(buf);
    }

    void serialize_FetchCaseRequest_Generic(FetchCaseRequest value, ByteBuf acc) {
        serialize_FetchCaseRequest_Concretic(value, acc);
    }

    FetchCaseRequest unserialize_FetchCaseRequest_Generic(ByteBuf buf) {
        return unserialize_FetchCaseRequest_Concretic(buf);
    }

    void serialize_FetchCaseRequest_Concretic(FetchCaseRequest value, ByteBuf acc) {
    }

    /**
     * Nothing is read, so the buffer position stays where it was.
     */
    FetchCaseRequest unserialize_FetchCaseRequest_Concretic(ByteBuf buf) {
        return new FetchCaseRequest();
    }
}
