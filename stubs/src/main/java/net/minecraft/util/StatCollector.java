// Stand-in for Minecraft 1.7.10's net.minecraft.util.StatCollector: translation through I18n's map.
package net.minecraft.util;

import net.minecraft.client.resources.I18n;

public class StatCollector {
    /** translateToLocal */
    public static String func_74838_a(String key) {
        return I18n.func_135052_a(key);
    }
}
