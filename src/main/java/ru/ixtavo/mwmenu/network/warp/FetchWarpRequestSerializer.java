/*
 * Serializes FetchWarpRequest, which has no fields. Writing adds nothing to the buffer, and
 * reading consumes nothing and just returns a new instance.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = FetchWarpRequest.class)
public class FetchWarpRequestSerializer implements ISerializer<FetchWarpRequest> {
    @Override
    public void serialize(FetchWarpRequest value, ByteBuf acc) {
        serialize_FetchWarpRequest_Generic(value, acc);
    }

    @Override
    public FetchWarpRequest unserialize(ByteBuf buf) {
        return unserialize_FetchWarpRequest_Generic(buf);
    }

    void serialize_FetchWarpRequest_Generic(FetchWarpRequest value, ByteBuf acc) {
        serialize_FetchWarpRequest_Concretic(value, acc);
    }

    FetchWarpRequest unserialize_FetchWarpRequest_Generic(ByteBuf buf) {
        return unserialize_FetchWarpRequest_Concretic(buf);
    }

    /**
     * There is nothing to write, because the request carries no state.
     */
    void serialize_FetchWarpRequest_Concretic(FetchWarpRequest value, ByteBuf acc) {
    }

    /**
     * No bytes are read, because the write side produced none.
     */
    FetchWarpRequest unserialize_FetchWarpRequest_Concretic(ByteBuf buf) {
        return new FetchWarpRequest();
    }
}
