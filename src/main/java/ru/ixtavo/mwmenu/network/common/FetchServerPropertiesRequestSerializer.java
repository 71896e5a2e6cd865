/*
 * Converts a FetchServerPropertiesRequest to and from an empty payload. serialize and unserialize
 * pass through Generic methods to Concretic ones. The Concretic ones write no bytes and read none.
 */
package ru.ixtavo.mwmenu.network.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = FetchServerPropertiesRequest.class)
public class FetchServerPropertiesRequestSerializer implements ISerializer<FetchServerPropertiesRequest> {

    @Override
    public void serialize(FetchServerPropertiesRequest value, ByteBuf acc) {
        serialize_FetchServerPropertiesRequest_Generic(value, acc);
    }

    @Override
    public FetchServerPropertiesRequest unserialize(ByteBuf buf) {
        return unserialize_FetchServerPropertiesRequest_Generic(buf);
    }

    void serialize_FetchServerPropertiesRequest_Generic(FetchServerPropertiesRequest value, ByteBuf acc) {

            serialize_FetchServerPropertiesRequest_Concretic(value, acc);
    }

    FetchServerPropertiesRequest unserialize_FetchServerPropertiesRequest_Generic(ByteBuf buf) {

            return unserialize_FetchServerPropertiesRequest_Concretic(buf);
    }

    /**
     * Writes nothing, because the packet declares no fields.
     */
    void serialize_FetchServerPropertiesRequest_Concretic(FetchServerPropertiesRequest value, ByteBuf acc) {

    }

    FetchServerPropertiesRequest unserialize_FetchServerPropertiesRequest_Concretic(ByteBuf buf) {

        // Consumes no bytes from the buffer and returns a new instance through the no-argument
        // constructor.
        return new FetchServerPropertiesRequest();
    }
}
