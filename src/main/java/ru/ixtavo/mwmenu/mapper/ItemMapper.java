package ru.ixtavo.mwmenu.mapper;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;

import ru.ixtavo.mwmenu.network.common.BackendItemStack;
import ru.ixtavo.mwmenu.util.ItemUtil;

/**
 * Converts between game item stacks and the network form. A missing tag and an empty one both
 * travel as "{}".
 */
public final class ItemMapper {

    /**
     * Tag for "empty" NBT tag
     */
    private static final String EMPTY_TAG = "{}";

    /**
     * Converts ItemStack to ItemStackDto
     *
     * @param itemStack ItemStack from minecraft
     * @return ItemStackDto to send through network
     */
    public static BackendItemStack toItemStackDto(ItemStack itemStack) {
        // A null tag is sent as "{}". An empty compound also prints as "{}", so the receiver
        // cannot tell the two apart.
        return BackendItemStack.builder()
                .itemId(ItemUtil.getItemId(itemStack.func_77973_b()))
                .amount(itemStack.field_77994_a)
                .metadata(itemStack.func_77960_j())
                .nbt(itemStack.field_77990_d == null ? EMPTY_TAG : itemStack.field_77990_d.toString())
                .build();
    }

    /**
     * Converts ItemStackDto to ItemStack
     *
     * @param itemStackDto ItemStackDto, received from network
     * @return ItemStack from minecraft
     */
    public static ItemStack toItemStack(BackendItemStack itemStackDto) {
        ItemStack stack = new ItemStack(ItemUtil.getItemById(itemStackDto.getItemId()), itemStackDto.getAmount(), itemStackDto.getMetadata());
        // "{}" leaves the tag null. A stack that had an empty compound therefore comes back with
        // no tag at all.
        if (!itemStackDto.getNbt().equals(EMPTY_TAG)) {
            try {
                stack.field_77990_d = (NBTTagCompound) JsonToNBT.func_150315_a(itemStackDto.getNbt());
            } catch (NBTException exception) {
                stack.field_77990_d = new NBTTagCompound();
                exception.printStackTrace();
            }
        }
        return stack;
    }

    /**
     * Converts list of ItemStacks to list of ItemStackDto
     *
     * @param itemStacks list of ItemStacks from minecraft
     * @return list of ItemStackDto to send through network
     */
    public static List<BackendItemStack> toItemStackDtos(List<ItemStack> itemStacks) {
        // Keeps the input order. An empty list gives an empty list.
        return itemStacks.stream()
                .map(ItemMapper::toItemStackDto)
                .collect(Collectors.toList());
    }

    /**
     * Converts list of ItemStackDto to list of ItemStacks
     *
     * @param itemStacks list of ItemStackDto received from network
     * @return list of ItemStacks from minecraft
     */
    public static List<ItemStack> toItemStacks(List<BackendItemStack> itemStacks) {
        return itemStacks.stream()
                .map(ItemMapper::toItemStack)
                .collect(Collectors.toList());
    }

    /**
     * Prevent creation of utility class
     */
    private ItemMapper() {
        // Throws so that even reflective construction fails.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
