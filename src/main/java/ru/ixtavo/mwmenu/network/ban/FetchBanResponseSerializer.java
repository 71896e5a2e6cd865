/*
 * Writes and reads the FetchBanResponse wire format: the banned item list, then the banned
 * enchantment list, each as an int count followed by its entries. Each type has a Generic method
 * that only delegates to a Concretic one, and the public serialize and unserialize enter through
 * the FetchBanResponse pair. The buffer carries no field names or tags, so reading must follow
 * exactly the field order that writing uses.
 */
package ru.ixtavo.mwmenu.network.ban;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "WeakerAccess"})
@SerializerMark(packetClass = FetchBanResponse.class)
public class FetchBanResponseSerializer implements ISerializer<FetchBanResponse> {

    @Override
    public void serialize(FetchBanResponse value, ByteBuf acc) {
        serialize_FetchBanResponse_Generic(value, acc);
    }

    @Override
    public FetchBanResponse unserialize(ByteBuf buf) {
        return unserialize_FetchBanResponse_Generic(buf);
    }

    void serialize_List_of_BannedEnchantment_Generic(List<BannedEnchantment> value, ByteBuf acc) {
        // The count goes first so the reader knows how many entries to read; an empty list writes
        // only a zero count.
        acc.writeInt(value.size());
        for (BannedEnchantment e : value) {
            serialize_BannedEnchantment_Generic(e, acc);
        }
    }

    List<BannedEnchantment> unserialize_List_of_BannedEnchantment_Generic(ByteBuf buf) {
        // A count of zero or below skips the loop and yields an empty list.
        int size = buf.readInt();
        List<BannedEnchantment> value = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            value.add(unserialize_BannedEnchantment_Generic(buf));
        }
        return value;
    }

    void serialize_List_of_BannedItem_Generic(List<BannedItem> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (BannedItem e : value) {
            serialize_BannedItem_Generic(e, acc);
        }
    }

    List<BannedItem> unserialize_List_of_BannedItem_Generic(ByteBuf buf) {
        int size = buf.readInt();
        List<BannedItem> value = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            value.add(unserialize_BannedItem_Generic(buf));
        }
        return value;
    }

    void serialize_BannedEnchantment_Generic(BannedEnchantment value, ByteBuf acc) {
        serialize_BannedEnchantment_Concretic(value, acc);
    }

    BannedEnchantment unserialize_BannedEnchantment_Generic(ByteBuf buf) {
        return unserialize_BannedEnchantment_Concretic(buf);
    }

    // The fields are written as id, then reason, then bannedBy, which is the order the constructor
    // below expects.
    void serialize_BannedEnchantment_Concretic(BannedEnchantment value, ByteBuf acc) {
        serialize_String_Generic(value.getEnchantmentId(), acc);
        serialize_String_Generic(value.getReason(), acc);
        serialize_String_Generic(value.getBannedBy(), acc);
    }

    BannedEnchantment unserialize_BannedEnchantment_Concretic(ByteBuf buf) {
        // Java evaluates these arguments left to right, so the three strings land in
        // enchantmentId, reason and bannedBy in the order they were written.
        return new BannedEnchantment(unserialize_String_Generic(buf), unserialize_String_Generic(buf), unserialize_String_Generic(buf));
    }

    void serialize_BannedItem_Generic(BannedItem value, ByteBuf acc) {
        serialize_BannedItem_Concretic(value, acc);
    }

    BannedItem unserialize_BannedItem_Generic(ByteBuf buf) {
        return unserialize_BannedItem_Concretic(buf);
    }

    void serialize_BannedItem_Concretic(BannedItem value, ByteBuf acc) {
        serialize_String_Generic(value.getItemId(), acc);
        // Durability sits between id and reason as an int, and the reader must read it at that
        // same position.
        serialize_Int_Generic(value.getDurability(), acc);
        serialize_String_Generic(value.getReason(), acc);
        serialize_String_Generic(value.getBannedBy(), acc);
    }

    BannedItem unserialize_BannedItem_Concretic(ByteBuf buf) {
        // BannedItem is filled through setters after its no-argument constructor, with one read
        // per field in write order.
        BannedItem value = new BannedItem();
        value.setItemId(unserialize_String_Generic(buf));
        value.setDurability(unserialize_Int_Generic(buf));
        value.setReason(unserialize_String_Generic(buf));
        value.setBannedBy(unserialize_String_Generic(buf));
        return value;
    }

    void serialize_FetchBanResponse_Generic(FetchBanResponse value, ByteBuf acc) {
        serialize_FetchBanResponse_Concretic(value, acc);
    }

    FetchBanResponse unserialize_FetchBanResponse_Generic(ByteBuf buf) {
        return unserialize_FetchBanResponse_Concretic(buf);
    }

    void serialize_FetchBanResponse_Concretic(FetchBanResponse value, ByteBuf acc) {
        serialize_List_of_BannedItem_Generic(value.getBannedItems(), acc);
        serialize_List_of_BannedEnchantment_Generic(value.getBannedEnchantments(), acc);
    }

    FetchBanResponse unserialize_FetchBanResponse_Concretic(ByteBuf buf) {
        // Items are read before enchantments, matching serialize_FetchBanResponse_Concretic;
        // swapping the order on either side would misparse the buffer.
        return new FetchBanResponse(unserialize_List_of_BannedItem_Generic(buf), unserialize_List_of_BannedEnchantment_Generic(buf));
    }

}
