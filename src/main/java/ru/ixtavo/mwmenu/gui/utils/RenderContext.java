/*
 * Per-frame drawing helper: ExtendedGui builds one each frame holding the mouse position, partial
 * ticks and itself, and the layout draws through its methods. Positions and sizes are given in
 * ScalerGui design units, converted to scaled GUI units and drawn as GL quads, so ScalerGui's
 * resolution must be set first. Text is rasterized by a FontRenderer into a texture once per key
 * and reused from the shared cache; images, rectangles, items and the player model are drawn
 * directly. Fields are immutable apart from the static cache.
 */
package ru.ixtavo.mwmenu.gui.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;
import lombok.experimental.PackagePrivate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import ru.ixtavo.mwmenu.gui.font.FontRenderer;
import ru.ixtavo.mwmenu.gui.font.TextTexture;

@Value
@Builder
public class RenderContext extends Gui {
    int mouseX, mouseY;
    float partialTicks;
    ExtendedGui extendedGui;

    /**
     * Shared by every context. Entries are keyed by text, box size and wrapping, and colour is
     * applied with glColor at draw time, so one texture serves every colour. Texts that change,
     * such as a field's preview as it is typed, would each keep a texture, so past 512 entries the
     * least recently drawn one is dropped and its texture deleted.
     */
    @NonFinal
    @PackagePrivate
    static Map<String, TextTexture> textTextureCache = new LinkedHashMap<String, TextTexture>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, TextTexture> eldest) {
            if (size() <= 512) return false;
            GL11.glDeleteTextures(eldest.getValue().getTextureId());
            return true;
        }
    };
    @Builder.Default
    RenderItem itemRender = new RenderItem();
    @Builder.Default
    Minecraft mc = Minecraft.func_71410_x();

    /**
     * Draws the currently bound texture across the whole quad, UV 0..1 with v=0 at the top, in
     * already-scaled coordinates. Blending is on and lighting off while drawing; afterwards
     * lighting is left on and blending off whatever they were before, and the linear filters stay
     * set on the bound texture.
     */
    public void drawTexture(int x, int y, int z, int width, int height) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + height, z, 0.0, 1.0);
        tessellator.func_78374_a(x + width, y + height, z, 1.0, 1.0);
        tessellator.func_78374_a(x + width, y, z, 1.0, 0.0);
        tessellator.func_78374_a(x, y, z, 0.0, 0.0);
        tessellator.func_78381_a();
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Binds the mapping's texture and converts design units; z comes last here, unlike the
     * overload above.
     */
    public void drawTexture(TextureMapping mapping, int x, int y, int width, int height, int z) {
        mc.func_110434_K().func_110577_a(mapping.getLocation());
        int scaledX = ScalerGui.scaleWidth(x);
        int scaledY = ScalerGui.scaleHeight(y);
        int scaledWidth = ScalerGui.scaleWidth(width);
        int scaledHeight = ScalerGui.scaleHeight(height);

        this.drawTexture(scaledX,
                scaledY,
                z, scaledWidth,
                scaledHeight);
    }

    public void enableScissor(int x, int y, int width, int height) {
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        int scaledX = ScalerGui.scaleWidthWithFactor(x);
        // glScissor counts window pixels from the bottom left, so the box's bottom edge y + height
        // is flipped against the window height; e.g. in a 1280x720 window with scaled width 640
        // and factor 2, y 0 and height 540 give 540 / 3 * 2 = 360 pixels, so the box starts 720 -
        // 360 = 360 from the bottom and covers the top half.
        int scaledY = Display.getHeight() - ScalerGui.scaleHeightWithFactor(y + height);
        int scaledWidth = ScalerGui.scaleWidthWithFactor(width);
        int scaledHeight = ScalerGui.scaleHeightWithFactor(height);
        GL11.glScissor(scaledX, scaledY, scaledWidth, scaledHeight);
    }

    public void disableScissor() {
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }

    public void drawMultilineString(FontRenderer fontRenderer, String text, SColor color, int x, int y, int depth, int width, int height) {
        GL11.glPushMatrix();
        // The colour tints the texture at draw time, which is why colour is left out of the cache
        // key; it is not reset afterwards, and the matrix pop does not restore it.
        GL11.glColor4f(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
        // The _multiline suffix keeps wrapped and single-line textures of the same text and box
        // apart.
        TextTexture texture = textTextureCache.computeIfAbsent(text + "_" + width + "_" + height + "_multiline", k -> TextTexture.builder()
                .width(width)
                .height(height).textureId(fontRenderer.generateMultilineTexture(text, width, height))
                .build());
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getTextureId());
        int scaledX = ScalerGui.scaleWidth(x);
        int scaledY = ScalerGui.scaleHeight(y);
        int scaledWidth = ScalerGui.scaleWidth(width);
        int scaledHeight = ScalerGui.scaleHeight(height);

        this.drawTexture(scaledX,
                scaledY,
                depth,
                scaledWidth,
                scaledHeight);

        GL11.glPopMatrix();
    }

    public void drawString(FontRenderer fontRenderer, String text, SColor color, int x, int y, int depth, int width, int height) {
        GL11.glPushMatrix();
        GL11.glColor4f(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
        // A texture is generated only on a cache miss; later draws of the same text and box size
        // reuse it.
        TextTexture texture = textTextureCache.computeIfAbsent(text + "_" + width + "_" + height, k -> TextTexture.builder()
                .width(width)
                .height(height).textureId(fontRenderer.generateTexture(text, width, height))
                .build());
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getTextureId());
        int scaledX = ScalerGui.scaleWidth(x);
        int scaledY = ScalerGui.scaleHeight(y);
        int scaledWidth = ScalerGui.scaleWidth(width);
        int scaledHeight = ScalerGui.scaleHeight(height);

        this.drawTexture(scaledX,
                scaledY,
                depth,
                scaledWidth,
                scaledHeight);

        GL11.glPopMatrix();
    }

    public void drawRect(SColor color, int x, int y, int z, int width, int height) {
        GL11.glDisable(GL11.GL_LIGHTING);
        int scaledX = ScalerGui.scaleWidth(x);
        int scaledY = ScalerGui.scaleHeight(y);
        // Thin lines never vanish after rounding: width 1 at ratio 1/3 rounds to 0 and is raised
        // to 1.
        int scaledWidth = Math.max(1, ScalerGui.scaleWidth(width));
        int scaledHeight = Math.max(1, ScalerGui.scaleHeight(height));
        field_73735_i = z;
        this.func_73733_a(scaledX, scaledY, scaledX + scaledWidth, scaledY + scaledHeight, color.asInt(), color.asInt());
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    public void drawItem(ItemStack stack, int x, int y, int z, int itemSize, boolean showCount) {
        GL11.glPushMatrix();
        int scaledX = ScalerGui.scaleWidth(x);
        int scaledY = ScalerGui.scaleHeight(y);
        RenderHelper.func_74520_c();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable( GL11.GL_COLOR_MATERIAL );
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPushMatrix();
        // Items render at 16 units, so e.g. itemSize 32 at ratio 1/3 scales by 2 * 1/3 = 0.667;
        // translating first makes the item draw at the scaled position from origin (0, 0).
        float scaleRatio = (itemSize / 16f) * ScalerGui.scaleRatio();
        GL11.glTranslatef(scaledX, scaledY, 0);
        GL11.glScalef(scaleRatio, scaleRatio, 1);
        try {
            itemRender.field_77023_b = z;
            itemRender.func_82406_b(null, mc.func_110434_K(), stack, 0, 0);
        } catch (Exception e) {
            // If rendering the stack throws, a fixed stack of 64 is drawn in its place.
            itemRender.func_82406_b(null, mc.func_110434_K(), new ItemStack(Items.field_151164_bB, 64), 0, 0);
        }
        GL11.glDisable(GL11.GL_COLOR_MATERIAL);
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        RenderHelper.func_74518_a();
        GL11.glPopMatrix();
        GL11.glPopMatrix();
        itemRender.field_77023_b = 0;
    }

    public void drawPlayerModel(int x, int y, int size) {
        int scaledX = ScalerGui.scaleWidth(x);
        int scaledY = ScalerGui.scaleHeight(y);
        EntityClientPlayerMP player = mc.field_71439_g;
        // Size uses the same width ratio as the position.
        GuiInventory.func_147046_a(scaledX, scaledY, ScalerGui.scaleWidth(size), 0.0F, 0.0F, player);
    }
}
