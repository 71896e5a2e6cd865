package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = KitRedeemResponse.class)
public class KitRedeemResponseSerializer implements ISerializer<KitRedeemResponse> {
    void serialize_KitRedeemResponse_Generic(KitRedeemResponse o, ByteBuf acc) {
        serialize_KitRedeemResponse_Concretic(o, acc);
    }

    KitRedeemResponse unserialize_KitRedeemResponse_Generic(ByteBuf acc) {
        return unserialize_KitRedeemResponse_Concretic(acc);
    }

    /**
     * Writes the boolean first, then the message. Unserialize reads them back in exactly this
     * order.
     */
    void serialize_KitRedeemResponse_Concretic(KitRedeemResponse o, ByteBuf acc) {
        serialize_Boolean_Generic(o.getIsOk(),acc);
        serialize_String_Generic(o.getMessage(),acc);
    }

    /**
     * Constructor arguments follow the field declaration order (isOk, message). Reordering the
     * fields in KitRedeemResponse would swap types here and break decoding.
     */
    KitRedeemResponse unserialize_KitRedeemResponse_Concretic(ByteBuf acc) {
        return new KitRedeemResponse(
                unserialize_Boolean_Generic(acc),
                unserialize_String_Generic(acc));
    }

    @Override
    public void serialize(KitRedeemResponse o, ByteBuf acc) {
        serialize_KitRedeemResponse_Generic(o, acc);
    }

    @Override
    public KitRedeemResponse unserialize(ByteBuf acc) {
        return unserialize_KitRedeemResponse_Generic(acc);
    }
}
