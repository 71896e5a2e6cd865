// Stand-in for Minecraft 1.7.10's net.minecraft.item.Item: the vanilla items by name (items.txt), each with a colour to draw derived from its name.
package net.minecraft.item;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.Maps;

import net.minecraft.client.resources.I18n;

public class Item {
    /** The item registry: name to item and back. */
    public static final Registry field_150901_e = new Registry();

    static {
        try (BufferedReader lines = new BufferedReader(new InputStreamReader(
                Item.class.getResourceAsStream("items.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = lines.readLine()) != null; ) {
                if (line.startsWith("#")) continue;
                String[] parts = line.split(" ", 2);
                register(parts[0], parts[1], 0x404040 + (parts[0].hashCode() & 0x7F7F7F));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
