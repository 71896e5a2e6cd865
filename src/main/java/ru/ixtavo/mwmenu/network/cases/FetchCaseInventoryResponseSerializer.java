/*
 * Encodes FetchCaseInventoryResponse into a byte buffer as the case name followed by the amount as
 * an int, and decodes it the same way. The public serialize and unserialize calls forward to a
 * Generic method and then to a Concretic one, which does the work.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = FetchCaseInventoryResponse.class)
public class FetchCaseInventoryResponseSerializer implements ISerializer<FetchCaseInventoryResponse> {
    @Override
    public void serialize(FetchCaseInventoryResponse value, ByteBuf acc) {
        serialize_FetchCaseInventoryResponse_Generic(value, acc);
    }

    @Override
    public FetchCaseInventoryResponse unserialize(ByteBuf buf) {
        return unserialize_FetchCaseInventoryResponse_Generic(buf);
    }

    void serialize_FetchCaseInventoryResponse_Generic(FetchCaseInventoryResponse value, ByteBuf acc) {
        serialize_FetchCaseInventoryResponse_Concretic(value, acc);
    }

    FetchCaseInventoryResponse unserialize_FetchCaseInventoryResponse_Generic(ByteBuf buf) {
        return unserialize_FetchCaseInventoryResponse_Concretic(buf);
    }

    /**
     * The write order here (string, then int) must match the argument order in the reader below;
     * if one side changes alone, the int bytes are read back as part of the string.
     */
    void serialize_FetchCaseInventoryResponse_Concretic(FetchCaseInventoryResponse value, ByteBuf acc) {
        serialize_String_Generic(value.getCaseName(), acc);
        serialize_Int_Generic(value.getCaseAmount(), acc);
    }

    FetchCaseInventoryResponse unserialize_FetchCaseInventoryResponse_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the name is read before the
        // amount, which mirrors the write order.
        return new FetchCaseInventoryResponse(
                unserialize_String_Generic(buf),
                unserialize_Int_Generic(buf)
        );
    }
}
