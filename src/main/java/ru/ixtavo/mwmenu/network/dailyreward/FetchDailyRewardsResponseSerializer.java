/*
 * Turns FetchDailyRewardsResponse into bytes and back. The public serialize and unserialize
 * methods pass through Generic and then Concretic methods, which handle the packet's one field,
 * the reward map. The map is written as a count followed by key and value pairs, and read back in
 * the same order, so both sides rely on this exact layout.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

@SerializerMark(packetClass = FetchDailyRewardsResponse.class)
public class FetchDailyRewardsResponseSerializer implements ISerializer<FetchDailyRewardsResponse> {
    /**
     * Writes the size with writeInt, then the int key and the string for each entry, so {1:"a"}
     * becomes size 1, key 1, then "a".
     */
    void serialize_HashMap_of_Int_String_Generic(HashMap<Integer, String> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (final Map.Entry<Integer, String> entry : value.entrySet()) {
            Integer k = entry.getKey();
            String v = entry.getValue();
            serialize_Int_Generic(k, acc);
            serialize_String_Generic(v, acc);
        }
    }

    /**
     * Reads the count first and then exactly that many pairs. A count of zero gives an empty map,
     * and a repeated key keeps the last value read.
     */
    HashMap<Integer, String> unserialize_HashMap_of_Int_String_Generic(ByteBuf buf) {
        final int size = buf.readInt();

        HashMap<Integer, String> value = new HashMap<Integer, String>();

        for (int i = 0; i < size; i++) {
            final Integer k = unserialize_Int_Generic(buf);
            final String v = unserialize_String_Generic(buf);
            value.put(k, v);
        }
        return value;
    }

    void serialize_FetchDailyRewardsResponse_Generic(FetchDailyRewardsResponse value, ByteBuf acc) {
        serialize_FetchDailyRewardsResponse_Concretic(value, acc);
    }

    FetchDailyRewardsResponse unserialize_FetchDailyRewardsResponse_Generic(ByteBuf buf) {
        return unserialize_FetchDailyRewardsResponse_Concretic(buf);
    }

    void serialize_FetchDailyRewardsResponse_Concretic(FetchDailyRewardsResponse value, ByteBuf acc) {
        serialize_HashMap_of_Int_String_Generic(value.getJsonRewards(), acc);
    }

    FetchDailyRewardsResponse unserialize_FetchDailyRewardsResponse_Concretic(ByteBuf buf) {
        // Uses the all-args constructor, since the reward map is the only field.
        return new FetchDailyRewardsResponse(unserialize_HashMap_of_Int_String_Generic(buf));
    }

    @Override
    public void serialize(FetchDailyRewardsResponse value, ByteBuf acc) {
        serialize_FetchDailyRewardsResponse_Generic(value, acc);
    }

    @Override
    public FetchDailyRewardsResponse unserialize(ByteBuf buf) {
        return unserialize_FetchDailyRewardsResponse_Generic(buf);
    }
}
