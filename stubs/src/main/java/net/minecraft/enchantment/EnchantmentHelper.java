// Stand-in for Minecraft 1.7.10's net.minecraft.enchantment.EnchantmentHelper: reads a stack's enchantments.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    /** getEnchantments: id to level, in the order of the tag's "ench" list of {id, lvl} compounds. */
    public static Map<Integer, Integer> func_82781_a(ItemStack stack) {
        Map<Integer, Integer> result = new LinkedHashMap<>();
        NBTBase list = stack.field_77990_d == null ? null : stack.field_77990_d.getTag("ench");
        if (list instanceof NBTTagList) {
            for (int i = 0; i < ((NBTTagList) list).size(); i++) {
                NBTBase entry = ((NBTTagList) list).get(i);
                if (entry instanceof NBTTagCompound)
                    result.put((int) ((NBTTagCompound) entry).getShort("id"), (int) ((NBTTagCompound) entry).getShort("lvl"));
            }
        }
        return result;
    }
}
