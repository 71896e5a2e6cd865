/*
 * Checks the two ItemUtil look-ups by text id. An enchantment name gives the very object at index
 * 16 of Enchantment.field_77331_b, an item id with a damage gives a stack, and an unknown name or
 * id gives null.
 */
package ru.ixtavo.mwmenu.util;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Look-ups the ban list makes from the ids the server sends. */
public class ItemUtilRulesTest {

    @Test
    public void enchantmentIsFoundByItsNameAndAnUnknownNameGivesNull() {
        assertSame(Enchantment.field_77331_b[16], ItemUtil.getEnchantmentByName("enchantment.damage.all"));
        assertNull(ItemUtil.getEnchantmentByName("enchantment.none"));
    }

    @Test
    public void stackByIdIsOneItemWithTheDamageAndAnUnknownIdGivesNull() {
        ItemStack stack = ItemUtil.getStackById("minecraft:tnt", 2);
        assertSame(Item.field_150901_e.func_82594_a("minecraft:tnt"), stack.func_77973_b());
        // The count is 1 even though only the damage, 2, was passed.
        assertEquals(1, stack.field_77994_a);
        assertEquals(2, stack.func_77960_j());
        assertNull(ItemUtil.getStackById("minecraft:nothing", 0));
    }
}
