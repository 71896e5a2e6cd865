/*
 * Writes and reads a RemoveWarpRequest as a single string, the warp name, for the elegant
 * networking library, which links the two through @SerializerMark. Calls go from serialize or
 * unserialize through a Generic wrapper to the Concretic method that touches the buffer.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@hohserg.elegant.networking.impl.SerializerMark(packetClass = RemoveWarpRequest.class)
public class RemoveWarpRequestSerializer implements ISerializer<RemoveWarpRequest> {
    @Override
    public void serialize(RemoveWarpRequest value, final ByteBuf acc) {
        serialize_RemoveWarpRequest_Generic(value, acc);
    }

    @Override
    public RemoveWarpRequest unserialize(final ByteBuf buf) {
        return unserialize_RemoveWarpRequest_Generic(buf);
    }

    void serialize_RemoveWarpRequest_Generic(RemoveWarpRequest value, final ByteBuf acc) {
        this.serialize_RemoveWarpRequest_Concretic(value, acc);
    }

    RemoveWarpRequest unserialize_RemoveWarpRequest_Generic(final ByteBuf buf) {
        return this.unserialize_RemoveWarpRequest_Concretic(buf);
    }

    void serialize_RemoveWarpRequest_Concretic(RemoveWarpRequest value, final ByteBuf acc) {
        this.serialize_String_Generic(value.getWarpName(), acc);
    }

    RemoveWarpRequest unserialize_RemoveWarpRequest_Concretic(final ByteBuf buf) {
        // Rebuilds the packet through its all-arguments constructor. A new field in
        // RemoveWarpRequest has to be added both here and in the writer, in the same order.
        return new RemoveWarpRequest(this.unserialize_String_Generic(buf));
    }
}
