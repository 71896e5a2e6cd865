/*
 * Serializer for FetchDailyRewardsRequest, a packet with no fields, using the same
 * Generic-to-Concretic forwarding as the other serializers.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = FetchDailyRewardsRequest.class)
public class FetchDailyRewardsRequestSerializer implements ISerializer<FetchDailyRewardsRequest> {
    @Override
    public void serialize(FetchDailyRewardsRequest value, ByteBuf acc) {
        serialize_FetchDailyRewardsRequest_Generic(value, acc);
    }

    @Override
    public FetchDailyRewardsRequest unserialize(ByteBuf buf) {
        return unserialize_FetchDailyRewardsRequest_Generic(buf);
    }

    void serialize_FetchDailyRewardsRequest_Generic(FetchDailyRewardsRequest value, ByteBuf acc) {
        serialize_FetchDailyRewardsRequest_Concretic(value, acc);
    }

    FetchDailyRewardsRequest unserialize_FetchDailyRewardsRequest_Generic(ByteBuf buf) {
        return unserialize_FetchDailyRewardsRequest_Concretic(buf);
    }

    /**
     * Writes nothing to the buffer, because the message has no fields.
     */
    void serialize_FetchDailyRewardsRequest_Concretic(FetchDailyRewardsRequest value, ByteBuf acc) {
    }

    FetchDailyRewardsRequest unserialize_FetchDailyRewardsRequest_Concretic(ByteBuf buf) {
        // Reads nothing and returns a new instance each call, so the read side consumes no bytes
        // and stays in step with serialize.
        return new FetchDailyRewardsRequest();
    }
}
