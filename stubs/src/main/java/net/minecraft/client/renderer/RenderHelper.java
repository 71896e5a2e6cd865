// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.RenderHelper: switches GL lighting for item drawing.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class RenderHelper {
    /** enableGUIStandardItemLighting */
    public static void func_74520_c() {
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_LIGHT0);
    }

    /** disableStandardItemLighting */
    public static void func_74518_a() {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_LIGHT0);
    }
}
