/*
 * Converts a FetchCurrencyResponse to bytes and back as two doubles, money then myth. The public
 * methods pass through Generic methods to the Concretic ones.
 */
package ru.ixtavo.mwmenu.network.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = FetchCurrencyResponse.class)
public class FetchCurrencyResponseSerializer implements ISerializer<FetchCurrencyResponse> {

    @Override
    public void serialize(FetchCurrencyResponse value, ByteBuf acc) {
        serialize_FetchCurrencyResponse_Generic(value, acc);
    }

    @Override
    public FetchCurrencyResponse unserialize(ByteBuf buf) {
        return unserialize_FetchCurrencyResponse_Generic(buf);
    }

    void serialize_FetchCurrencyResponse_Generic(FetchCurrencyResponse value, ByteBuf acc) {

            serialize_FetchCurrencyResponse_Concretic(value, acc);
    }

    FetchCurrencyResponse unserialize_FetchCurrencyResponse_Generic(ByteBuf buf) {

            return unserialize_FetchCurrencyResponse_Concretic(buf);
    }

    void serialize_FetchCurrencyResponse_Concretic(FetchCurrencyResponse value, ByteBuf acc) {
        // The write order fixes the byte layout: money occupies the first double, myth the second.
        serialize_Double_Generic(value.getMoney(), acc);
        serialize_Double_Generic(value.getMyth(), acc);
    }

    FetchCurrencyResponse unserialize_FetchCurrencyResponse_Concretic(ByteBuf buf) {

        // Java evaluates arguments left to right, so the first double read becomes money and the
        // second myth, matching the write order. For example, money 150.0 and myth 3.0 are written
        // as 150.0, 3.0 and come back in the same places. Reordering either side would swap the
        // balances.
        return new FetchCurrencyResponse(unserialize_Double_Generic(buf), unserialize_Double_Generic(buf));
    }
}
