/*
 * Writes and reads FetchDailyProgressResponse, whose only field is a nested DailyProgress. Each
 * type has a Generic method that forwards to a Concretic one; the response's Concretic methods
 * call the DailyProgress Generic ones, so the nested object's fields go straight into the same
 * buffer.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = FetchDailyProgressResponse.class)
public class FetchDailyProgressResponseSerializer implements ISerializer<FetchDailyProgressResponse> {
    @Override
    public void serialize(FetchDailyProgressResponse value, ByteBuf acc) {
        serialize_FetchDailyProgressResponse_Generic(value, acc);
    }

    @Override
    public FetchDailyProgressResponse unserialize(ByteBuf buf) {
        return unserialize_FetchDailyProgressResponse_Generic(buf);
    }

    void serialize_DailyProgress_Generic(DailyProgress value, ByteBuf acc) {
        serialize_DailyProgress_Concretic(value, acc);
    }

    DailyProgress unserialize_DailyProgress_Generic(ByteBuf buf) {
        return unserialize_DailyProgress_Concretic(buf);
    }

    /**
     * Wire order is currentDay as an int, then lastReceived as a string; the read side must keep
     * this order or the int and string would be misread.
     */
    void serialize_DailyProgress_Concretic(DailyProgress value, ByteBuf acc) {
        serialize_Int_Generic(value.getCurrentDay(), acc);
        serialize_String_Generic(value.getLastReceived(), acc);
    }

    DailyProgress unserialize_DailyProgress_Concretic(ByteBuf buf) {
        // Relies on the no-args constructor and setters that Lombok's @NoArgsConstructor and @Data
        // give DailyProgress.
        DailyProgress value = new DailyProgress();
        value.setCurrentDay(unserialize_Int_Generic(buf));
        value.setLastReceived(unserialize_String_Generic(buf));
        return value;
    }

    void serialize_FetchDailyProgressResponse_Generic(FetchDailyProgressResponse value, ByteBuf acc) {
        serialize_FetchDailyProgressResponse_Concretic(value, acc);
    }

    FetchDailyProgressResponse unserialize_FetchDailyProgressResponse_Generic(ByteBuf buf) {
        return unserialize_FetchDailyProgressResponse_Concretic(buf);
    }

    void serialize_FetchDailyProgressResponse_Concretic(FetchDailyProgressResponse value, ByteBuf acc) {
        serialize_DailyProgress_Generic(value.dailyProgress, acc);
    }

    FetchDailyProgressResponse unserialize_FetchDailyProgressResponse_Concretic(ByteBuf buf) {
        // Filled through the package-private field, since the packet class has no setter.
        FetchDailyProgressResponse value = new FetchDailyProgressResponse();
        value.dailyProgress = unserialize_DailyProgress_Generic(buf);
        return value;
    }
}
