/*
 * Serializes FetchWarpCreationPrice, which has no fields. Writing adds nothing to the buffer, and
 * reading consumes nothing and just returns a new instance.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = FetchWarpCreationPrice.class)
public class FetchWarpCreationPriceSerializer implements ISerializer<FetchWarpCreationPrice> {
    @Override
    public void serialize(FetchWarpCreationPrice value, ByteBuf acc) {
        serialize_FetchWarpCreationPrice_Generic(value, acc);
    }

    @Override
    public FetchWarpCreationPrice unserialize(ByteBuf buf) {
        return unserialize_FetchWarpCreationPrice_Generic(buf);
    }

    void serialize_FetchWarpCreationPrice_Generic(FetchWarpCreationPrice value, ByteBuf acc) {
        serialize_FetchWarpCreationPrice_Concretic(value, acc);
    }

    FetchWarpCreationPrice unserialize_FetchWarpCreationPrice_Generic(ByteBuf buf) {
        return unserialize_FetchWarpCreationPrice_Concretic(buf);
    }

    /**
     * There is nothing to write, because the packet carries no state and its wire body is empty.
     */
    void serialize_FetchWarpCreationPrice_Concretic(FetchWarpCreationPrice value, ByteBuf acc) {
    }

    /**
     * Because nothing was written, a fresh instance is equivalent to the one sent, and no bytes
     * are read from buf.
     */
    FetchWarpCreationPrice unserialize_FetchWarpCreationPrice_Concretic(ByteBuf buf) {
        return new FetchWarpCreationPrice();
    }
}
