/*
 * Encodes a TPWarpResponse as a boolean flag followed by a message string, and decodes it in that
 * same order, for the elegant networking library. serialize and unserialize route through a
 * Generic wrapper to a Concretic method that handles the buffer.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@hohserg.elegant.networking.impl.SerializerMark(packetClass = TPWarpResponse.class)
public class TPWarpResponseSerializer implements ISerializer<TPWarpResponse> {
    @Override
    public void serialize(TPWarpResponse value, final ByteBuf acc) {
        serialize_TPWarpResponse_Generic(value, acc);
    }

    @Override
    public TPWarpResponse unserialize(final ByteBuf buf) {
        return unserialize_TPWarpResponse_Generic(buf);
    }

    void serialize_TPWarpResponse_Generic(TPWarpResponse value, final ByteBuf acc) {
        this.serialize_TPWarpResponse_Concretic(value, acc);
    }

    TPWarpResponse unserialize_TPWarpResponse_Generic(final ByteBuf buf) {
        return this.unserialize_TPWarpResponse_Concretic(buf);
    }

    void serialize_TPWarpResponse_Concretic(TPWarpResponse value, final ByteBuf acc) {
        this.serialize_Boolean_Generic(value.getIsOk(), acc);
        this.serialize_String_Generic(value.getMessage(), acc);
    }

    TPWarpResponse unserialize_TPWarpResponse_Concretic(final ByteBuf buf) {
        // Left-to-right argument evaluation reads the flag first and the message second. That
        // matches the write order and the constructor's (isOk, message) parameters.
        return new TPWarpResponse(this.unserialize_Boolean_Generic(buf), this.unserialize_String_Generic(buf));
    }
}
