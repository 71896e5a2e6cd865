package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = CreateWarpResponse.class)
public class CreateWarpResponseSerializer implements ISerializer<CreateWarpResponse> {
    void serialize_CreateWarpResponse_Generic(CreateWarpResponse o, ByteBuf acc) {
        serialize_CreateWarpResponse_Concretic(o, acc);
    }

    CreateWarpResponse unserialize_CreateWarpResponse_Generic(ByteBuf acc) {
        return unserialize_CreateWarpResponse_Concretic(acc);
    }

    /**
     * Writes the boolean status first, then the message. The read order below must match.
     */
    void serialize_CreateWarpResponse_Concretic(CreateWarpResponse o, ByteBuf acc) {
        serialize_Boolean_Generic(o.getIsOk(),acc);
        serialize_String_Generic(o.getMessage(),acc);
    }

    /**
     * Constructor argument order must match CreateWarpResponse's field order.
     */
    CreateWarpResponse unserialize_CreateWarpResponse_Concretic(ByteBuf acc) {
        return new CreateWarpResponse(
                unserialize_Boolean_Generic(acc),
                unserialize_String_Generic(acc));
    }

    @Override
    public void serialize(CreateWarpResponse o, ByteBuf acc) {
        serialize_CreateWarpResponse_Generic(o, acc);
    }

    @Override
    public CreateWarpResponse unserialize(ByteBuf acc) {
        return unserialize_CreateWarpResponse_Generic(acc);
    }
}
