// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderItem: an item drawn as a coloured 16x16 square.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;
import org.lwjgl.opengl.GL11;

public class RenderItem {
    public float field_77023_b;

    /** renderItemAndEffectIntoGUI: the item's colour in a 16x16 box at x, y (a dark frame around it). */
    public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
        int color = stack.func_77973_b().getColor();
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_CURRENT_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glColor4f(0.15F, 0.15F, 0.15F, 1F);
        square(x, y, 16);
        GL11.glColor4f((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F, 1F);
        square(x + 2, y + 2, 12);
        GL11.glPopAttrib();
    }

    private void square(int x, int y, int size) {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3f(x, y, field_77023_b);
        GL11.glVertex3f(x, y + size, field_77023_b);
        GL11.glVertex3f(x + size, y + size, field_77023_b);
        GL11.glVertex3f(x + size, y, field_77023_b);
        GL11.glEnd();
    }
}
