// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemStack: plain holder, no game logic.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    /** stackTagCompound */
    public NBTTagCompound field_77990_d;
    /** stackSize */
    public int field_77994_a;

    private final Item item;
    private final int damage;

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    /** getItem */
    public Item func_77973_b() {
        return item;
    }

    /** getItemDamage */
    public int func_77960_j() {
        return damage;
    }

    @Override
    public String toString() {
        // Minecraft writes only size, item name and damage; the tag text is this stub's addition.
        return field_77994_a + "x" + (item == null ? "null" : item.func_77658_a()) + "@" + damage
                + (field_77990_d == null ? "" : field_77990_d.toString());
    }
}
