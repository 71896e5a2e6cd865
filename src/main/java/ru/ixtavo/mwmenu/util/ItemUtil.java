/*
 * Static lookups between string ids and game items or enchantments. Enchantments are found by
 * indexing a static array with the integer keys of a stack's enchantment map, or by scanning that
 * array and comparing each entry's string id. Items are found through a registry that maps ids to
 * items.
 */
package ru.ixtavo.mwmenu.util;

import java.util.Map;

import net.minecraft.client.resources.I18n;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class ItemUtil {
    /**
     * Returns enchantment id from item's enchantments list. If there is no enchantments - throws IllegalStateException
     */
    public static String getEnchantId(ItemStack stack) {
        Map<Integer, Integer> enchants = EnchantmentHelper.func_82781_a(stack);

        if (enchants.isEmpty()) {
            throw new IllegalStateException("Item has no enchantments");
        }

        // Takes the key of whichever entry the map's iterator yields first, so for a stack with
        // several enchantments only one id comes back.
        return Enchantment.field_77331_b[enchants.entrySet().iterator().next().getKey()].func_77320_a();
    }

    public static boolean containsEnchantment(ItemStack stack, String enchantmentId) {
        Map<Integer, Integer> enchants = EnchantmentHelper.func_82781_a(stack);

        for (Integer enchantment : enchants.keySet()) {
            // Array slots can be null, so they are skipped before their id is compared.
            if (Enchantment.field_77331_b[enchantment] != null &&
                    Enchantment.field_77331_b[enchantment].func_77320_a().equals(enchantmentId))
                return true;
        }
        return false;
    }

    public static Enchantment getEnchantmentByName(String id) {
        for (Enchantment enchantment : Enchantment.field_77331_b) {
            if (enchantment != null && enchantment.func_77320_a().equals(id))
                return enchantment;
        }
        return null;
    }

    public static String getItemId(Item item) {
        return Item.field_150901_e.func_148750_c(item);
    }

    public static Item getItemById(String id) {
        return (Item) Item.field_150901_e.func_82594_a(id);
    }

    public static ItemStack getStackById(String id, int damage) {
        Item item = getItemById(id);
        // An unknown id gives null here rather than an empty stack; the stack is created with
        // count 1 and the given damage value.
        if (item == null) return null;
        return new ItemStack(item, 1, damage);
    }

    public static String getNameById(String id) {
        return I18n.func_135052_a(getItemById(id).func_77658_a() + ".name");
    }

    /**
     * Throws even if reached through reflection, so no instance can exist.
     */
    private ItemUtil () {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
