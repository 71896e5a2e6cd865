// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.ScaledResolution: the GUI scale of a window size.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;
    private final int scaleFactor;

    /** The largest whole factor that keeps the scaled size at least 320x240 (at least 1). */
    public ScaledResolution(Minecraft mc, int width, int height) {
        int factor = 1;
        while (width / (factor + 1) >= 320 && height / (factor + 1) >= 240) factor++;
        scaleFactor = factor;
        scaledWidth = (width + factor - 1) / factor;
        scaledHeight = (height + factor - 1) / factor;
    }

    public int func_78326_a() {
        return scaledWidth;
    }

    public int func_78328_b() {
        return scaledHeight;
    }

    public int func_78325_e() {
        return scaleFactor;
    }
}
