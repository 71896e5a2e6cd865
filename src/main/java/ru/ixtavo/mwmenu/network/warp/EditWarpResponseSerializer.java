/*
 * Encodes an EditWarpResponse as its success flag followed by its message, and decodes it in that
 * same order. It uses the same chain of delegation as the other serializers here: the public
 * method calls _Generic, which calls _Concretic.
 */
package ru.ixtavo.mwmenu.network.warp;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = EditWarpResponse.class)
public class EditWarpResponseSerializer implements ISerializer<EditWarpResponse> {
    @Override
    public void serialize(EditWarpResponse value, ByteBuf acc) {
        serialize_EditWarpResponse_Generic(value, acc);
    }

    @Override
    public EditWarpResponse unserialize(ByteBuf buf) {
        return unserialize_EditWarpResponse_Generic(buf);
    }

    void serialize_EditWarpResponse_Generic(EditWarpResponse value, ByteBuf acc) {
        serialize_EditWarpResponse_Concretic(value, acc);
    }

    EditWarpResponse unserialize_EditWarpResponse_Generic(ByteBuf buf) {
        return unserialize_EditWarpResponse_Concretic(buf);
    }

    void serialize_EditWarpResponse_Concretic(EditWarpResponse value, ByteBuf acc) {
        serialize_Boolean_Generic(value.getIsOk(), acc);
        serialize_String_Generic(value.getMessage(), acc);
    }

    EditWarpResponse unserialize_EditWarpResponse_Concretic(ByteBuf buf) {
        // Arguments are evaluated left to right, so the boolean is read before the string,
        // matching the write order. The all-arguments constructor from Lombok takes isOk and then
        // message, following the order in which the fields are declared.
        return new EditWarpResponse(
                unserialize_Boolean_Generic(buf),
                unserialize_String_Generic(buf)
        );
    }
}
