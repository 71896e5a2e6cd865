/*
 * Writes and reads FetchDailyProgressRequest as one string, the raw clientTime text. Public entry
 * points forward to the Generic methods, which forward to the Concretic ones doing the buffer
 * work.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = FetchDailyProgressRequest.class)
public class FetchDailyProgressRequestSerializer implements ISerializer<FetchDailyProgressRequest> {
    @Override
    public void serialize(FetchDailyProgressRequest value, ByteBuf acc) {
        serialize_FetchDailyProgressRequest_Generic(value, acc);
    }

    @Override
    public FetchDailyProgressRequest unserialize(ByteBuf buf) {
        return unserialize_FetchDailyProgressRequest_Generic(buf);
    }

    void serialize_FetchDailyProgressRequest_Generic(FetchDailyProgressRequest value, ByteBuf acc) {
        serialize_FetchDailyProgressRequest_Concretic(value, acc);
    }

    FetchDailyProgressRequest unserialize_FetchDailyProgressRequest_Generic(ByteBuf buf) {
        return unserialize_FetchDailyProgressRequest_Concretic(buf);
    }

    void serialize_FetchDailyProgressRequest_Concretic(FetchDailyProgressRequest value, ByteBuf acc) {
        // Sends the stored string, not a parsed time, so no formatting happens here.
        serialize_String_Generic(value.clientTime, acc);
    }

    FetchDailyProgressRequest unserialize_FetchDailyProgressRequest_Concretic(ByteBuf buf) {
        // Built empty and filled through the package-private field; the text is not checked until
        // getClientTime parses it.
        FetchDailyProgressRequest value = new FetchDailyProgressRequest();
        value.clientTime = unserialize_String_Generic(buf);
        return value;
    }
}
