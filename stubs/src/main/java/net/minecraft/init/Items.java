// Stand-in for Minecraft 1.7.10's net.minecraft.init.Items: the one vanilla item the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    /** The apple, drawn by the mod when a stack cannot be drawn. */
    public static final Item field_151164_bB = (Item) Item.field_150901_e.func_82594_a("minecraft:apple");
}
