/*
 * Encodes FetchBansRequest for the network. The packet has no fields, so writing adds nothing to
 * the buffer and reading builds a new instance without consuming any bytes. Both directions go
 * through the same Generic-to-Concretic delegation as the other serializers.
 */
package ru.ixtavo.mwmenu.network.ban;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SuppressWarnings({"unchecked", "WeakerAccess"})
@SerializerMark(packetClass = FetchBansRequest.class)
public class FetchBansRequestSerializer implements ISerializer<FetchBansRequest> {

    @Override
    public void serialize(FetchBansRequest value, ByteBuf acc) {
        serialize_FetchBansRequest_Generic(value, acc);
    }

    @Override
    public FetchBansRequest unserialize(ByteBuf buf) {
        return unserialize_FetchBansRequest_Generic(buf);
    }

    void serialize_FetchBansRequest_Generic(FetchBansRequest value, ByteBuf acc) {
        serialize_FetchBansRequest_Concretic(value, acc);
    }

    FetchBansRequest unserialize_FetchBansRequest_Generic(ByteBuf buf) {
        return unserialize_FetchBansRequest_Concretic(buf);
    }

    // Nothing is written here, so the matching read must consume no bytes.
    void serialize_FetchBansRequest_Concretic(FetchBansRequest value, ByteBuf acc) {
    }

    FetchBansRequest unserialize_FetchBansRequest_Concretic(ByteBuf buf) {
        return new FetchBansRequest();
    }

}
