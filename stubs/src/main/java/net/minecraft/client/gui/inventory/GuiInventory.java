// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.inventory.GuiInventory: only drawEntityOnScreen, drawn as a plain figure.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.Entity;
import org.lwjgl.opengl.GL11;

public class GuiInventory {
    /** drawEntityOnScreen: a body box 0.6 x 1.8 scale with a head, standing on x, y, in front of the screen (z 50). */
    public static void func_147046_a(int x, int y, int scale, float mouseX, float mouseY, Entity entity) {
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_CURRENT_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        int half = scale * 3 / 10;
        int top = y - scale * 18 / 10;
        box(x - half, top + 2 * half, x + half, y, 0.2F, 0.4F, 0.8F);
        box(x - half, top, x + half, top + 2 * half, 0.9F, 0.75F, 0.6F);
        GL11.glPopAttrib();
    }

    private static void box(int left, int top, int right, int bottom, float r, float g, float b) {
        GL11.glColor4f(r, g, b, 1F);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3f(left, top, 50);
        GL11.glVertex3f(left, bottom, 50);
        GL11.glVertex3f(right, bottom, 50);
        GL11.glVertex3f(right, top, 50);
        GL11.glEnd();
    }
}
