/*
 * Encodes a FetchWarpCreationResponse as two doubles, the public warp creation price first and the
 * private price second. It reads them back in the same order through the chain from the public
 * method to _Generic to _Concretic.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = FetchWarpCreationResponse.class)
public class FetchWarpCreationResponseSerializer implements ISerializer<FetchWarpCreationResponse> {
    @Override
    public void serialize(FetchWarpCreationResponse value, ByteBuf acc) {
        serialize_FetchWarpCreationResponse_Generic(value, acc);
    }

    @Override
    public FetchWarpCreationResponse unserialize(ByteBuf buf) {
        return unserialize_FetchWarpCreationResponse_Generic(buf);
    }

    void serialize_FetchWarpCreationResponse_Generic(FetchWarpCreationResponse value, ByteBuf acc) {
        serialize_FetchWarpCreationResponse_Concretic(value, acc);
    }

    FetchWarpCreationResponse unserialize_FetchWarpCreationResponse_Generic(ByteBuf buf) {
        return unserialize_FetchWarpCreationResponse_Concretic(buf);
    }

    /**
     * The write order is warpCreationPrice and then privateWarpCreationPrice. Swapping these two
     * lines without changing the read would swap the two prices on the client.
     */
    void serialize_FetchWarpCreationResponse_Concretic(FetchWarpCreationResponse value, ByteBuf acc) {
        serialize_Double_Generic(value.getWarpCreationPrice(), acc);
        serialize_Double_Generic(value.getPrivateWarpCreationPrice(), acc);
    }

    FetchWarpCreationResponse unserialize_FetchWarpCreationResponse_Concretic(ByteBuf buf) {
        // Left-to-right argument evaluation makes the first read fill warpCreationPrice and the
        // second fill privateWarpCreationPrice. This matches the parameter order of Lombok's
        // constructor, which follows the order in which the fields are declared.
        return new FetchWarpCreationResponse(
                unserialize_Double_Generic(buf),
                unserialize_Double_Generic(buf)
        );
    }
}
