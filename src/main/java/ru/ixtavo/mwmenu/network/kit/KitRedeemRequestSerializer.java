/*
 * Converts a KitRedeemRequest to bytes and back by writing and reading its single kitId string.
 * The public serialize and unserialize overrides pass to Generic helpers, and these pass to
 * Concretic helpers that touch the buffer. The String helpers are inherited from ISerializer. The
 * reader must consume exactly what the writer produced, so any new field must go into both
 * Concretic methods at the same position.
 */
package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = KitRedeemRequest.class)
public class KitRedeemRequestSerializer implements ISerializer<KitRedeemRequest> {
    void serialize_KitRedeemRequest_Generic(KitRedeemRequest value, ByteBuf acc) {
        serialize_KitRedeemRequest_Concretic(value, acc);
    }

    KitRedeemRequest unserialize_KitRedeemRequest_Generic(ByteBuf buf) {
        return unserialize_KitRedeemRequest_Concretic(buf);
    }

    void serialize_KitRedeemRequest_Concretic(KitRedeemRequest value, ByteBuf acc) {
        serialize_String_Generic(value.getKitId(),acc);
    }

    KitRedeemRequest unserialize_KitRedeemRequest_Concretic(ByteBuf buf) {
        // The read order must match the write order in serialize_KitRedeemRequest_Concretic, which
        // here is the lone kitId string.
        return new KitRedeemRequest(
                unserialize_String_Generic(buf));
    }

    @Override
    public void serialize(KitRedeemRequest value, ByteBuf acc) {
        serialize_KitRedeemRequest_Generic(value, acc);
    }

    @Override
    public KitRedeemRequest unserialize(ByteBuf buf) {
        return unserialize_KitRedeemRequest_Generic(buf);
    }
}
