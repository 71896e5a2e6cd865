// Stand-in for ElegantNetworking's ISerializer: writes one packet class to bytes and back, with helpers for the plain types.
package hohserg.elegant.networking.impl;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;

public interface ISerializer<T> {

    void serialize(T value, ByteBuf acc);

    T unserialize(ByteBuf buf);

    /**
     * UTF-8 bytes after an int length; null is written as length -1.
     */
    default void serialize_String_Generic(String value, ByteBuf acc) {
        if (value == null) {
            acc.writeInt(-1);
            return;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        acc.writeInt(bytes.length);
        acc.writeBytes(bytes);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        int length = buf.readInt();
        if (length < 0) return null;
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    default void serialize_Int_Generic(int value, ByteBuf acc) {
        acc.writeInt(value);
    }

    default int unserialize_Int_Generic(ByteBuf buf) {
        return buf.readInt();
    }

    default void serialize_Long_Generic(long value, ByteBuf acc) {
        acc.writeLong(value);
    }

    default long unserialize_Long_Generic(ByteBuf buf) {
        return buf.readLong();
    }

    default void serialize_Boolean_Generic(boolean value, ByteBuf acc) {
        acc.writeBoolean(value);
    }

    default boolean unserialize_Boolean_Generic(ByteBuf buf) {
        return buf.readBoolean();
    }

    default void serialize_Double_Generic(double value, ByteBuf acc) {
        acc.writeDouble(value);
    }

    default double unserialize_Double_Generic(ByteBuf buf) {
        return buf.readDouble();
    }

    default void serialize_Float_Generic(float value, ByteBuf acc) {
        acc.writeFloat(value);
    }

    default float unserialize_Float_Generic(ByteBuf buf) {
        return buf.readFloat();
    }

    /**
     * A presence flag, then the item's registry name, stack size, damage and the tag as NBT text
     * (null when the stack has no tag).
     */
    default void serialize_ItemStack_Generic(ItemStack value, ByteBuf acc) {
        acc.writeBoolean(value != null);
        if (value == null) return;
        serialize_String_Generic(Item.field_150901_e.func_148750_c(value.func_77973_b()), acc);
        acc.writeInt(value.field_77994_a);
        acc.writeInt(value.func_77960_j());
        serialize_String_Generic(value.field_77990_d == null ? null : value.field_77990_d.toString(), acc);
    }

    default ItemStack unserialize_ItemStack_Generic(ByteBuf buf) {
        if (!buf.readBoolean()) return null;
        Item item = (Item) Item.field_150901_e.func_82594_a(unserialize_String_Generic(buf));
        ItemStack stack = new ItemStack(item, buf.readInt(), buf.readInt());
        String tag = unserialize_String_Generic(buf);
        if (tag != null) {
            try {
                stack.field_77990_d = (NBTTagCompound) JsonToNBT.func_150315_a(tag);
            } catch (NBTException e) {
                throw new IllegalArgumentException("Bad item tag on the wire: " + tag, e);
            }
        }
        return stack;
    }
}
