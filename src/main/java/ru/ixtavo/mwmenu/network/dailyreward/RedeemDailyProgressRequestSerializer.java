/*
 * Serializes RedeemDailyProgressRequest, which has no fields. Writing puts no bytes into the
 * buffer, and reading consumes none and only creates a new instance. Calls still pass through the
 * Generic and Concretic layers used by the other serializers in this package.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = RedeemDailyProgressRequest.class)
public class RedeemDailyProgressRequestSerializer implements ISerializer<RedeemDailyProgressRequest> {
    void serialize_RedeemDailyProgressRequest_Generic(RedeemDailyProgressRequest value, ByteBuf acc) {
        serialize_RedeemDailyProgressRequest_Concretic(value, acc);
    }

    RedeemDailyProgressRequest unserialize_RedeemDailyProgressRequest_Generic(ByteBuf buf) {
        return unserialize_RedeemDailyProgressRequest_Concretic(buf);
    }

    /**
     * Writes nothing, so the reader below must also read nothing, or the two sides would fall out
     * of step.
     */
    void serialize_RedeemDailyProgressRequest_Concretic(RedeemDailyProgressRequest value, ByteBuf acc) {
    }

    RedeemDailyProgressRequest unserialize_RedeemDailyProgressRequest_Concretic(ByteBuf buf) {
        // Consumes no bytes from buf.
        return new RedeemDailyProgressRequest();
    }

    @Override
    public void serialize(RedeemDailyProgressRequest value, ByteBuf acc) {
        serialize_RedeemDailyProgressRequest_Generic(value, acc);
    }

    @Override
    public RedeemDailyProgressRequest unserialize(ByteBuf buf) {
        return unserialize_RedeemDailyProgressRequest_Generic(buf);
    }
}
