// Stand-in for Minecraft 1.7.10's net.minecraft.enchantment.Enchantment: a few enchantments by id, each with its name key.
package net.minecraft.enchantment;

import net.minecraft.client.resources.I18n;

public class Enchantment {
    /** enchantmentsList, by id */
    public static final Enchantment[] field_77331_b = new Enchantment[256];

    static {
        new Enchantment(0, "enchantment.protect.all", "Protection");
        new Enchantment(16, "enchantment.damage.all", "Sharpness");
        new Enchantment(32, "enchantment.digging", "Efficiency");
        new Enchantment(34, "enchantment.durability", "Unbreaking");
        new Enchantment(35, "enchantment.lootBonus", "Fortune");
        new Enchantment(51, "enchantment.arrowInfinite", "Infinity");
    }

    private final String name;

    /** Host: registers the enchantment under id with its English name. */
    public Enchantment(int id, String name, String englishName) {
        this.name = name;
        field_77331_b[id] = this;
        I18n.addTranslation(name, englishName);
    }

    /** getName, e.g. "enchantment.damage.all" */
    public String func_77320_a() {
        return name;
    }
}
