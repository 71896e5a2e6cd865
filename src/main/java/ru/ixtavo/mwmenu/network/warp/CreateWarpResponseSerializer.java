/*
 * Converts a CreateWarpResponse to bytes and back, as a success flag followed by a message string.
 * The public overrides go through Generic helpers to Concretic helpers, which use the Boolean and
 * String routines inherited from ISerializer.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = CreateWarpResponse.class)
public class CreateWarpResponseSerializer implements ISerializer<CreateWarpResponse> {
    void serialize_CreateWarpResponse_Generic(CreateWarpResponse value, ByteBuf acc) {
        serialize_CreateWarpResponse_Concretic(value, acc);
    }

    CreateWarpResponse unserialize_CreateWarpResponse_Generic(ByteBuf buf) {
        return unserialize_CreateWarpResponse_Concretic(buf);
    }

    void serialize_CreateWarpResponse_Concretic(CreateWarpResponse value, ByteBuf acc) {
        serialize_Boolean_Generic(value.getIsOk(),acc);
        serialize_String_Generic(value.getMessage(),acc);
    }

    /**
     * The arguments are read left to right, boolean then string, to match the write order. The
     * two-argument constructor must accept them in that order.
     */
    CreateWarpResponse unserialize_CreateWarpResponse_Concretic(ByteBuf buf) {
        return new CreateWarpResponse(
                unserialize_Boolean_Generic(buf),
                unserialize_String_Generic(buf));
    }

    @Override
    public void serialize(CreateWarpResponse value, ByteBuf acc) {
        serialize_CreateWarpResponse_Generic(value, acc);
    }

    @Override
    public CreateWarpResponse unserialize(ByteBuf buf) {
        return unserialize_CreateWarpResponse_Generic(buf);
    }
}
