/*
 * Writes and reads a TPWarpRequest as one string, the warp name, for the elegant networking
 * library, which links them through @SerializerMark. Each public method passes through a Generic
 * wrapper to the Concretic method that reads or writes the buffer.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@hohserg.elegant.networking.impl.SerializerMark(packetClass = TPWarpRequest.class)
public class TPWarpRequestSerializer implements ISerializer<TPWarpRequest> {
    @Override
    public void serialize(TPWarpRequest value, final ByteBuf acc) {
        serialize_TPWarpRequest_Generic(value, acc);
    }

    @Override
    public TPWarpRequest unserialize(final ByteBuf buf) {
        return unserialize_TPWarpRequest_Generic(buf);
    }

    void serialize_TPWarpRequest_Generic(TPWarpRequest value, final ByteBuf acc) {
        this.serialize_TPWarpRequest_Concretic(value, acc);
    }

    TPWarpRequest unserialize_TPWarpRequest_Generic(final ByteBuf buf) {
        return this.unserialize_TPWarpRequest_Concretic(buf);
    }

    void serialize_TPWarpRequest_Concretic(TPWarpRequest value, final ByteBuf acc) {
        this.serialize_String_Generic(value.getWarpName(), acc);
    }

    TPWarpRequest unserialize_TPWarpRequest_Concretic(final ByteBuf buf) {
        // Builds the packet with the all-arguments constructor that @Value provides. The single
        // string read here must stay in step with the single string written above.
        return new TPWarpRequest(this.unserialize_String_Generic(buf));
    }
}
