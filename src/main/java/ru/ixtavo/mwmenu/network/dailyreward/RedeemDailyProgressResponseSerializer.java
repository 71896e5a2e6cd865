/*
 * Serializes RedeemDailyProgressResponse as its single boolean flag. The public serialize and
 * unserialize methods pass through Generic and then Concretic methods, and the flag is written and
 * read with the same Boolean helper.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = RedeemDailyProgressResponse.class)
public class RedeemDailyProgressResponseSerializer implements ISerializer<RedeemDailyProgressResponse> {
    void serialize_RedeemDailyProgressResponse_Generic(RedeemDailyProgressResponse value, ByteBuf acc) {
        serialize_RedeemDailyProgressResponse_Concretic(value, acc);
    }

    RedeemDailyProgressResponse unserialize_RedeemDailyProgressResponse_Generic(ByteBuf buf) {
        return unserialize_RedeemDailyProgressResponse_Concretic(buf);
    }

    void serialize_RedeemDailyProgressResponse_Concretic(RedeemDailyProgressResponse value, ByteBuf acc) {
        // Reads the flag through the hand-written getIsOk getter.
        serialize_Boolean_Generic(value.getIsOk(), acc);
    }

    RedeemDailyProgressResponse unserialize_RedeemDailyProgressResponse_Concretic(ByteBuf buf) {
        // Reads exactly one boolean, matching what serialize wrote, and passes it to the all-args
        // constructor.
        return new RedeemDailyProgressResponse(unserialize_Boolean_Generic(buf));
    }

    @Override
    public void serialize(RedeemDailyProgressResponse value, ByteBuf acc) {
        serialize_RedeemDailyProgressResponse_Generic(value, acc);
    }

    @Override
    public RedeemDailyProgressResponse unserialize(ByteBuf buf) {
        return unserialize_RedeemDailyProgressResponse_Generic(buf);
    }
}
