/*
 * Encodes a RemoveWarpResponse as a boolean success flag followed by a message string, and decodes
 * it in the same order, for the elegant networking library. serialize and unserialize each pass
 * through a Generic wrapper to a Concretic method that does the buffer work.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@hohserg.elegant.networking.impl.SerializerMark(packetClass = RemoveWarpResponse.class)
public class RemoveWarpResponseSerializer implements ISerializer<RemoveWarpResponse> {
    @Override
    public void serialize(RemoveWarpResponse value, final ByteBuf acc) {
        serialize_RemoveWarpResponse_Generic(value, acc);
    }

    @Override
    public RemoveWarpResponse unserialize(final ByteBuf buf) {
        return unserialize_RemoveWarpResponse_Generic(buf);
    }

    void serialize_RemoveWarpResponse_Generic(RemoveWarpResponse value, final ByteBuf acc) {
        this.serialize_RemoveWarpResponse_Concretic(value, acc);
    }

    RemoveWarpResponse unserialize_RemoveWarpResponse_Generic(final ByteBuf buf) {
        return this.unserialize_RemoveWarpResponse_Concretic(buf);
    }

    void serialize_RemoveWarpResponse_Concretic(RemoveWarpResponse value, final ByteBuf acc) {
        this.serialize_Boolean_Generic(value.getIsOk(), acc);
        this.serialize_String_Generic(value.getMessage(), acc);
    }

    RemoveWarpResponse unserialize_RemoveWarpResponse_Concretic(final ByteBuf buf) {
        // Arguments are evaluated left to right, so the flag is read before the message. This
        // matches both the write order and the constructor's (isOk, message) parameter order.
        return new RemoveWarpResponse(this.unserialize_Boolean_Generic(buf), this.unserialize_String_Generic(buf));
    }
}
