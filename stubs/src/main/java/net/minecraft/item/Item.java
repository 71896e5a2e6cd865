// Stand-in for Minecraft 1.7.10's net.minecraft.item.Item: a handful of vanilla items by name, each with a colour to draw.
package net.minecraft.item;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.Maps;

import net.minecraft.client.resources.I18n;

public class Item {
    /** The item registry: name to item and back. */
    public static final Registry field_150901_e = new Registry();

    static {
        register("diamond_sword", "Diamond Sword", 0x5DECF5);
        register("diamond", "Diamond", 0x4AEDD9);
        register("iron_ingot", "Iron Ingot", 0xD8D8D8);
        register("gold_ingot", "Gold Ingot", 0xF5D94A);
        register("apple", "Apple", 0xD81E1E);
        register("bread", "Bread", 0xB5852F);
        register("bow", "Bow", 0x8B5A2B);
        register("arrow", "Arrow", 0xA0A0A0);
        register("diamond_pickaxe", "Diamond Pickaxe", 0x3FC8D0);
        register("iron_sword", "Iron Sword", 0xB0B0B0);
        register("golden_apple", "Golden Apple", 0xF0C020);
        register("ender_pearl", "Ender Pearl", 0x1F7A6B);
        register("experience_bottle", "Bottle o' Enchanting", 0x9CE05A);
        register("tnt", "TNT", 0xDB2F1F);
        register("flint_and_steel", "Flint and Steel", 0x6E6E6E);
        register("enchanted_book", "Enchanted Book", 0xA15BD6);
    }

    private final String unlocalizedName;
    private final int color;

    public Item(String unlocalizedName, int color) {
        this.unlocalizedName = unlocalizedName;
        this.color = color;
    }

    /** getUnlocalizedName, e.g. "item.diamond_sword" */
    public String func_77658_a() {
        return unlocalizedName;
    }

    /** Host: RGB colour the stand-in renderer draws the item in. */
    public int getColor() {
        return color;
    }

    private static void register(String path, String englishName, int color) {
        Item item = new Item("item." + path, color);
        field_150901_e.register("minecraft:" + path, item);
        I18n.addTranslation(item.func_77658_a() + ".name", englishName);
    }

    /** Items by name ("minecraft:diamond"; a name without a domain means "minecraft"). */
    public static class Registry {
        private final BiMap<String, Item> items = Maps.synchronizedBiMap(HashBiMap.<String, Item>create());

        /** getNameForObject: null for an unregistered item. */
        public String func_148750_c(Object item) {
            return items.inverse().get(item);
        }

        /** getObject: null for an unknown name. */
        public Object func_82594_a(String name) {
            return items.get(name.indexOf(':') < 0 ? "minecraft:" + name : name);
        }

        /** Host: adds an item under a name. */
        public void register(String name, Item item) {
            items.put(name, item);
        }
    }
}
