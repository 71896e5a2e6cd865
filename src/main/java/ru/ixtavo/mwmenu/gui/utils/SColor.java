/*
 * Immutable RGBA colour with float channels, convertible to an AWT Color and to a packed ARGB int;
 * of(int) yields channels in 0..1.
 */
package ru.ixtavo.mwmenu.gui.utils;

import java.awt.Color;

import lombok.Data;

@Data
public final class SColor {
    private final float red, green, blue, alpha;

    public Color asColor() {
        return new Color(red, green, blue, alpha);
    }

    public int asInt() {
        // Each channel is truncated, not rounded, then masked: 1.0 gives 255, 0.5 gives 127, and
        // 1.5 gives 382 & 0xFF = 126.
        int alpha = (int) (getAlpha() * 255) & 0xFF;
        int red = (int) (getRed() * 255) & 0xFF;
        int green = (int) (getGreen() * 255) & 0xFF;
        int blue = (int) (getBlue() * 255) & 0xFF;

        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * Reads ARGB, e.g. 0x80FF8000 gives alpha 128/255, red 1, green 128/255, blue 0.
     */
    public static SColor of(int color) {
        float red = ((color >> 16) & 0xFF) / 255f;
        float green = ((color >> 8) & 0xFF) / 255f;
        float blue = (color & 0xFF) / 255f;
        float alpha = ((color >> 24) & 0xFF) / 255f;
        return new SColor(red, green, blue, alpha);
    }

    public static SColor of(float r, float g, float b, float a) {
        return new SColor(r, g, b, a);
    }
}
