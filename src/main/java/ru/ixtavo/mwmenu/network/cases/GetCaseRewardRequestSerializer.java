/*
 * Encodes GetCaseRewardRequest as zero bytes, because the packet has no fields, and decodes it by
 * building a new instance without reading the buffer. Calls pass from serialize and unserialize
 * through the Generic methods to the Concretic ones.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = GetCaseRewardRequest.class)
public class GetCaseRewardRequestSerializer implements ISerializer<GetCaseRewardRequest> {
    @Override
    public void serialize(GetCaseRewardRequest value, ByteBuf acc) {
        serialize_GetCaseRewardRequest_Generic(value, acc);
    }

    @Override
    public GetCaseRewardRequest unserialize(ByteBuf buf) {
        return unserialize_GetCaseRewardRequest_Generic(buf);
    }

    void serialize_GetCaseRewardRequest_Generic(GetCaseRewardRequest value, ByteBuf acc) {
        serialize_GetCaseRewardRequest_Concretic(value, acc);
    }

    GetCaseRewardRequest unserialize_GetCaseRewardRequest_Generic(ByteBuf buf) {
        return unserialize_GetCaseRewardRequest_Concretic(buf);
    }

    void serialize_GetCaseRewardRequest_Concretic(GetCaseRewardRequest value, ByteBuf acc) {
    }

    /**
     * No bytes are read, so the buffer position stays where it was.
     */
    GetCaseRewardRequest unserialize_GetCaseRewardRequest_Concretic(ByteBuf buf) {
        return new GetCaseRewardRequest();
    }
}
