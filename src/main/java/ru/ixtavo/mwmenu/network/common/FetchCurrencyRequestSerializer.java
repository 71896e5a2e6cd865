/*
 * Converts a FetchCurrencyRequest to and from an empty payload. The public methods pass through
 * Generic methods to Concretic ones, and the Concretic ones neither write nor read any bytes.
 */
package ru.ixtavo.mwmenu.network.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = FetchCurrencyRequest.class)
public class FetchCurrencyRequestSerializer implements ISerializer<FetchCurrencyRequest> {

    @Override
    public void serialize(FetchCurrencyRequest value, ByteBuf acc) {
        serialize_FetchCurrencyRequest_Generic(value, acc);
    }

    @Override
    public FetchCurrencyRequest unserialize(ByteBuf buf) {
        return unserialize_FetchCurrencyRequest_Generic(buf);
    }

    void serialize_FetchCurrencyRequest_Generic(FetchCurrencyRequest value, ByteBuf acc) {

            serialize_FetchCurrencyRequest_Concretic(value, acc);
    }

    FetchCurrencyRequest unserialize_FetchCurrencyRequest_Generic(ByteBuf buf) {

            return unserialize_FetchCurrencyRequest_Concretic(buf);
    }

    /**
     * Writes zero bytes, because the packet has no fields.
     */
    void serialize_FetchCurrencyRequest_Concretic(FetchCurrencyRequest value, ByteBuf acc) {

    }

    FetchCurrencyRequest unserialize_FetchCurrencyRequest_Concretic(ByteBuf buf) {

        // Reads nothing and leaves the buffer untouched, returning a fresh instance.
        return new FetchCurrencyRequest();
    }
}
