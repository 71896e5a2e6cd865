/*
 * Writes and reads FetchServerPropertiesResponse as a single string, the server name. Each public
 * entry point forwards to its Generic method, which forwards to the Concretic one that does the
 * buffer work.
 */
package ru.ixtavo.mwmenu.network.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = FetchServerPropertiesResponse.class)
public class FetchServerPropertiesResponseSerializer implements ISerializer<FetchServerPropertiesResponse> {
    @Override
    public void serialize(FetchServerPropertiesResponse value, ByteBuf acc) {
        serialize_FetchServerPropertiesResponse_Generic(value, acc);
    }

    @Override
    public FetchServerPropertiesResponse unserialize(ByteBuf buf) {
        return unserialize_FetchServerPropertiesResponse_Generic(buf);
    }

    void serialize_FetchServerPropertiesResponse_Generic(FetchServerPropertiesResponse value, ByteBuf acc) {
        serialize_FetchServerPropertiesResponse_Concretic(value, acc);
    }

    FetchServerPropertiesResponse unserialize_FetchServerPropertiesResponse_Generic(ByteBuf buf) {
        return unserialize_FetchServerPropertiesResponse_Concretic(buf);
    }

    /**
     * The wire form is only this string, written by the String helper the class gets from
     * ISerializer; unserialize must read exactly what is written here.
     */
    void serialize_FetchServerPropertiesResponse_Concretic(FetchServerPropertiesResponse value, ByteBuf acc) {
        serialize_String_Generic(value.getServerName(), acc);
    }

    FetchServerPropertiesResponse unserialize_FetchServerPropertiesResponse_Concretic(ByteBuf buf) {
        return new FetchServerPropertiesResponse(unserialize_String_Generic(buf));
    }
}
