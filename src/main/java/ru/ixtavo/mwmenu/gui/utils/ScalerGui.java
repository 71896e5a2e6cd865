/*
 * Converts between design units, a DEFAULT_WIDTH by DEFAULT_HEIGHT space that onConfigLoaded can
 * reset, and the game's scaled GUI units. Every conversion reads the static resolution, which
 * stays null until updateResolution runs, and both axes use the width ratio so one design unit is
 * square.
 */
package ru.ixtavo.mwmenu.gui.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

import org.lwjgl.input.Mouse;

import ru.ixtavo.mwmenu.MWMenu;

public class ScalerGui {
    public static int DEFAULT_WIDTH = 1920;
    public static int DEFAULT_HEIGHT = 1080;

    private static ScaledResolution resolution;
    private static final Minecraft mc = Minecraft.func_71410_x();


    public static void onConfigLoaded() {
            DEFAULT_WIDTH = MWMenu.CONFIG.getInt("MONITOR_WIDTH", "GUI", 1920, Integer.MIN_VALUE, Integer.MAX_VALUE, "Monitor width for scaling");
            DEFAULT_HEIGHT = MWMenu.CONFIG.getInt("MONITOR_HEIGHT", "GUI", 1080, Integer.MIN_VALUE, Integer.MAX_VALUE, "Monitor height for scaling");
    }

    public static int mouseX() {
        // Window pixels to scaled units to design units: in a 1280-pixel window with scaled width
        // 640, pixel 640 gives 320, then 320 * 1920 / 640 = 960.
        return unscaleWidth(Mouse.getX() * resolution.func_78326_a() / mc.field_71443_c);
    }

    public static int mouseY() {
        // LWJGL counts y from the bottom, so the scaled y is flipped against the scaled height
        // before unscaling.
        return unscaleHeight(resolution.func_78328_b() - Mouse.getY() * resolution.func_78328_b() / mc.field_71440_d - 1);
    }

    public static int unscaleWidth(int width) {
        return Math.round(width * ((float) DEFAULT_WIDTH / (resolution.func_78326_a())));
    }

    public static int unscaleHeight(int height) {
        return unscaleWidth(height);
    }

    public static float scaleRatio() {
        return resolution.func_78326_a() / (float)DEFAULT_WIDTH;
    }

    public static int scaleWidth(int width) {
        return Math.round(width * (resolution.func_78326_a() / (float) DEFAULT_WIDTH));
    }

    public static int scaleHeight(int height) {
        return scaleWidth(height);
    }

    public static int scaleFactor() {
        return resolution.func_78325_e();
    }

    public static int scaleWidthWithFactor(int width) {
        // Scaled units times the scale factor give window pixels, as glScissor needs.
        return scaleWidth(width) * scaleFactor();
    }

    public static int scaleHeightWithFactor(int height) {
        return scaleHeight(height) * scaleFactor();
    }

    public static void updateResolution() {
        resolution = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);
    }

    public static ScaledResolution getResolution() {
        return resolution;
    }
}
