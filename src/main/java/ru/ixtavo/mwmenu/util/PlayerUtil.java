package ru.ixtavo.mwmenu.util;

import net.minecraft.client.Minecraft;

/**
 * Util to quickly access basic information about a player.
 */
public final class PlayerUtil {

    /**
     * @return display name of the local player.
     */
    public static String getName() {
        // Throws NullPointerException while func_71410_x().field_71439_g is null.
        return Minecraft.func_71410_x().field_71439_g.getDisplayName();
    }

    private PlayerUtil() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
