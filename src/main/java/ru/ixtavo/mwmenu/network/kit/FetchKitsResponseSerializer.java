/*
 * Encodes a FetchKitsResponse as a count-prefixed list of Kit records. Each kit is written field
 * by field and ends with its own count-prefixed list of item stacks. Reading walks the same layout
 * in the same order and builds each Kit through its no-arg constructor and setters. For one kit
 * holding two stacks, the buffer holds int 1, then the kit's two strings, long, int and boolean,
 * then int 2 and the two stacks.
 */
package ru.ixtavo.mwmenu.network.kit;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

@SerializerMark(packetClass = FetchKitsResponse.class)
public class FetchKitsResponseSerializer implements ISerializer<FetchKitsResponse> {
	@Override
	public void serialize(FetchKitsResponse value, ByteBuf acc) {
		serialize_FetchKitsResponse_Generic(value, acc);
	}

	@Override
	public FetchKitsResponse unserialize(ByteBuf buf) {
		return unserialize_FetchKitsResponse_Generic(buf);
	}

	void serialize_List_of_ItemStack_Generic(List<ItemStack> value, ByteBuf acc) {
		// The size goes first as a four-byte int so the reader knows how many stacks follow; an
		// empty list writes just 0.
		acc.writeInt(value.size());
		for (ItemStack e : value) {
			serialize_ItemStack_Generic(e, acc);
		}
	}

	List<ItemStack> unserialize_List_of_ItemStack_Generic(ByteBuf buf) {
		// A zero or negative count leaves the loop unrun and yields an empty list; otherwise
		// exactly size stacks are read into a new ArrayList.
		int size = buf.readInt();
		List<ItemStack> value = new ArrayList<>();
		for (int i = 0; i < size; ++i) {
			value.add(unserialize_ItemStack_Generic(buf));
		}
		return value;
	}

	void serialize_List_of_Kit_Generic(List<Kit> value, ByteBuf acc) {
		acc.writeInt(value.size());
		for (Kit e : value) {
			serialize_Kit_Generic(e, acc);
		}
	}

	List<Kit> unserialize_List_of_Kit_Generic(ByteBuf buf) {
		// Same count-then-elements layout as the item-stack list; each element is a full Kit, so
		// the buffer position after one kit is the start of the next.
		int size = buf.readInt();
		List<Kit> value = new ArrayList<>();
		for (int i = 0; i < size; ++i) {
			value.add(unserialize_Kit_Generic(buf));
		}
		return value;
	}

	void serialize_FetchKitsResponse_Generic(FetchKitsResponse value, ByteBuf acc) {
		serialize_FetchKitsResponse_Concretic(value, acc);
	}

	FetchKitsResponse unserialize_FetchKitsResponse_Generic(ByteBuf buf) {
		return unserialize_FetchKitsResponse_Concretic(buf);
	}

	void serialize_FetchKitsResponse_Concretic(FetchKitsResponse value, ByteBuf acc) {
		serialize_List_of_Kit_Generic(value.getKits(), acc);
	}

	FetchKitsResponse unserialize_FetchKitsResponse_Concretic(ByteBuf buf) {
		return new FetchKitsResponse(unserialize_List_of_Kit_Generic(buf));
	}

	void serialize_Kit_Generic(Kit value, ByteBuf acc) {
		serialize_Kit_Concretic(value, acc);
	}

	Kit unserialize_Kit_Generic(ByteBuf buf) {
		return unserialize_Kit_Concretic(buf);
	}

	/**
	 * Field order here is the wire format: minecraftId, name, delay, mythicPrice, isVisible, then
	 * items. unserialize_Kit_Concretic must read in exactly this sequence.
	 */
	void serialize_Kit_Concretic(Kit value, ByteBuf acc) {
		serialize_String_Generic(value.getMinecraftId(), acc);
		serialize_String_Generic(value.getName(), acc);
		serialize_Long_Generic(value.getDelay(), acc);
		serialize_Int_Generic(value.getMythicPrice(), acc);
		serialize_Boolean_Generic(value.getIsVisible(), acc);
		serialize_List_of_ItemStack_Generic(value.getItems(), acc);
	}

	Kit unserialize_Kit_Concretic(ByteBuf buf) {
		// Built empty and filled by setters, because Kit comes from Lombok's @Data with a no-arg
		// constructor rather than a builder.
		Kit value = new Kit();
		value.setMinecraftId(unserialize_String_Generic(buf));
		value.setName(unserialize_String_Generic(buf));
		value.setDelay(unserialize_Long_Generic(buf));
		value.setMythicPrice(unserialize_Int_Generic(buf));
		value.setIsVisible(unserialize_Boolean_Generic(buf));
		value.setItems(unserialize_List_of_ItemStack_Generic(buf));
		return value;
	}
}
