/*
 * Checks ItemMapper between a BackendItemStack with tag text and an ItemStack: the item, count and
 * metadata carry over, tag text is parsed and comes back equal, and "{}" and broken text each give
 * a defined result instead of an error.
 */
package ru.ixtavo.mwmenu.mapper;

import static org.junit.Assert.*;

import java.util.Collections;

import org.junit.Test;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.ixtavo.mwmenu.network.common.BackendItemStack;

/** Items as the server's data and rewards send them: "{}" means no tag. */
public class ItemMapperRulesTest {

    /**
     * Every case uses the same bow, amount 3 and metadata 2, so only the tag text differs between
     * tests.
     */
    private static ItemStack stack(String nbt) {
        return ItemMapper.toItemStack(BackendItemStack.builder().itemId("minecraft:bow").amount(3).metadata(2).nbt(nbt).build());
    }

    @Test
    public void emptyTagTextGivesAStackWithoutTag() {
        ItemStack stack = stack("{}");
        assertSame(Item.field_150901_e.func_82594_a("minecraft:bow"), stack.func_77973_b());
        assertEquals(3, stack.field_77994_a);
        assertEquals(2, stack.func_77960_j());
        assertNull(stack.field_77990_d);
        assertEquals("{}", ItemMapper.toItemStackDto(stack).getNbt());
    }

    @Test
    public void tagTextIsParsedSoEnchantmentsShow() {
        ItemStack stack = stack("{ench:[{id:51s,lvl:1s}]}");
        assertEquals(Collections.singletonMap(51, 1), EnchantmentHelper.func_82781_a(stack));
        assertEquals(stack.field_77990_d, stack(ItemMapper.toItemStackDto(stack).getNbt()).field_77990_d);
    }

    @Test
    public void badTagTextGivesAnEmptyTagInsteadOfFailing() {
        // Unlike the exact text "{}", which leaves field_77990_d null, broken text yields a
        // non-null compound that prints as "{}".
        ItemStack stack = stack("{ench:[");
        assertEquals("{}", stack.field_77990_d.toString());
    }
}
