// Stand-in for Minecraft 1.7.10's net.minecraft.enchantment.Enchantment: the vanilla enchantments by id (enchantments.txt), each with its name key.
package net.minecraft.enchantment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.resources.I18n;

public class Enchantment {
    /** enchantmentsList, by id */
    public static final Enchantment[] field_77331_b = new Enchantment[256];

    static {
        try (BufferedReader lines = new BufferedReader(new InputStreamReader(
                Enchantment.class.getResourceAsStream("enchantments.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = lines.readLine()) != null; ) {
                if (line.startsWith("#")) continue;
                String[] parts = line.split(" ", 3);
                new Enchantment(Integer.parseInt(parts[0]), parts[1], parts[2]);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
