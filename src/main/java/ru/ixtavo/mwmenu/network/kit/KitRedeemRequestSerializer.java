package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

/**
 * Wire format is a single string, the kit id. Both sides must use this same layout.
 */
@SerializerMark(packetClass = KitRedeemRequest.class)
public class KitRedeemRequestSerializer implements ISerializer<KitRedeemRequest> {
    void serialize_KitRedeemRequest_Generic(KitRedeemRequest o, ByteBuf acc) {
        serialize_KitRedeemRequest_Concretic(o, acc);
    }

    KitRedeemRequest unserialize_KitRedeemRequest_Generic(ByteBuf acc) {
        return unserialize_KitRedeemRequest_Concretic(acc);
    }

    void serialize_KitRedeemRequest_Concretic(KitRedeemRequest o, ByteBuf acc) {
        serialize_String_Generic(o.getKitId(),acc);
    }

    /**
     * The read order must match the constructor's field order, which here is just kitId.
     */
    KitRedeemRequest unserialize_KitRedeemRequest_Concretic(ByteBuf acc) {
        return new KitRedeemRequest(
                unserialize_String_Generic(acc));
    }

    @Override
    public void serialize(KitRedeemRequest o, ByteBuf acc) {
        serialize_KitRedeemRequest_Generic(o, acc);
    }

    @Override
    public KitRedeemRequest unserialize(ByteBuf acc) {
        return unserialize_KitRedeemRequest_Generic(acc);
    }
}
