/*
 * Encodes FetchCaseResponse as a nested byte layout. It writes an int count of cases, then for
 * each case its name, an int count of rewards with each reward's float chance and JSON string,
 * then four ints: mythic price, money price, sorting index and total opened. Each reader mirrors
 * its writer step for step, so every field must be read in the order it was written. Public
 * serialize and unserialize enter through Generic methods, which forward to Concretic ones.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import ru.ixtavo.mwmenu.network.cases.FetchCaseResponse.CaseProjection;
import ru.ixtavo.mwmenu.network.cases.FetchCaseResponse.RewardProjection;

@SerializerMark(packetClass = FetchCaseResponse.class)
public class FetchCaseResponseSerializer implements ISerializer<FetchCaseResponse> {
    @Override
    public void serialize(FetchCaseResponse value, ByteBuf acc) {
        serialize_FetchCaseResponse_Generic(value, acc);
    }

    @Override
    public FetchCaseResponse unserialize(ByteBuf buf) {
        return unserialize_FetchCaseResponse_Generic(buf);
    }

    void serialize_List_of_CaseProjection_Generic(List<CaseProjection> value, ByteBuf acc) {
        // The element count is written before the elements so the reader knows how many to decode;
        // for example, two cases give a 4-byte count of 2 followed by two case blocks.
        acc.writeInt(value.size());
        for (CaseProjection e : value)
            serialize_CaseProjection_Generic(e, acc);

    }

    List<CaseProjection> unserialize_List_of_CaseProjection_Generic(ByteBuf buf) {
        // A count of zero or less gives an empty list, because the loop body never runs.
        int size = buf.readInt();
        List<CaseProjection> value = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            value.add(unserialize_CaseProjection_Generic(buf));

        }
        return value;
    }

    void serialize_List_of_RewardProjection_Generic(List<RewardProjection> value, ByteBuf acc) {
        // Same count-then-elements layout as the case list; it is nested inside each case block.
        acc.writeInt(value.size());
        for (RewardProjection e : value)
            serialize_RewardProjection_Generic(e, acc);

    }

    List<RewardProjection> unserialize_List_of_RewardProjection_Generic(ByteBuf buf) {
        // Reads exactly size reward blocks; the bytes that follow belong to the enclosing case's
        // int fields.
        int size = buf.readInt();
        List<RewardProjection> value = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            value.add(unserialize_RewardProjection_Generic(buf));

        }
        return value;
    }

    void serialize_FetchCaseResponse_Generic(FetchCaseResponse value, ByteBuf acc) {
        serialize_FetchCaseResponse_Concretic(value, acc);
    }

    FetchCaseResponse unserialize_FetchCaseResponse_Generic(ByteBuf buf) {
        return unserialize_FetchCaseResponse_Concretic(buf);
    }

    void serialize_FetchCaseResponse_Concretic(FetchCaseResponse value, ByteBuf acc) {
        // The packet's only field is the case list, so the whole payload is that list.
        serialize_List_of_CaseProjection_Generic(value.getCases(), acc);
    }

    FetchCaseResponse unserialize_FetchCaseResponse_Concretic(ByteBuf buf) {
        return new FetchCaseResponse(
                unserialize_List_of_CaseProjection_Generic(buf)
        );
    }

    void serialize_CaseProjection_Generic(CaseProjection value, ByteBuf acc) {
        serialize_CaseProjection_Concretic(value, acc);
    }

    CaseProjection unserialize_CaseProjection_Generic(ByteBuf buf) {
        return unserialize_CaseProjection_Concretic(buf);
    }

    /**
     * Layout of a case block: name, reward list, then mythicPrice, moneyPrice, sortingIndex and
     * totalOpened as four ints, in that order.
     */
    void serialize_CaseProjection_Concretic(CaseProjection value, ByteBuf acc) {
        serialize_String_Generic(value.getName(), acc);
        serialize_List_of_RewardProjection_Generic(value.getRewards(), acc);
        serialize_Int_Generic(value.getMythicPrice(), acc);
        serialize_Int_Generic(value.getMoneyPrice(), acc);
        serialize_Int_Generic(value.getSortingIndex(), acc);
        serialize_Int_Generic(value.getTotalOpened(), acc);
    }

    CaseProjection unserialize_CaseProjection_Concretic(ByteBuf buf) {
        // Arguments are evaluated left to right, so these reads use up the buffer in the same
        // order the writer filled it; the four ints map to the constructor's int parameters by
        // position alone, so reordering either side silently swaps prices or counts.
        return new CaseProjection(
                unserialize_String_Generic(buf),
                unserialize_List_of_RewardProjection_Generic(buf),
                unserialize_Int_Generic(buf),
                unserialize_Int_Generic(buf),
                unserialize_Int_Generic(buf),
                unserialize_Int_Generic(buf)
        );
    }

    void serialize_RewardProjection_Generic(RewardProjection value, ByteBuf acc) {
        serialize_RewardProjection_Concretic(value, acc);
    }

    RewardProjection unserialize_RewardProjection_Generic(ByteBuf buf) {
        return unserialize_RewardProjection_Concretic(buf);
    }

    void serialize_RewardProjection_Concretic(RewardProjection value, ByteBuf acc) {
        // The chance is written as a float before the reward's JSON string; the reader below takes
        // them in the same order.
        serialize_Float_Generic(value.getChance(), acc);
        serialize_String_Generic(value.getReward(), acc);
    }

    RewardProjection unserialize_RewardProjection_Concretic(ByteBuf buf) {
        // Rebuilds the projection with the JSON still as a string; it is parsed into a Reward only
        // later, in RewardProjection.unwrap.
        return new RewardProjection(
                unserialize_Float_Generic(buf),
                unserialize_String_Generic(buf)
        );
    }
}
