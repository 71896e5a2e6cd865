// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.Gui: gradient rectangles and a plain text helper, GL11 immediate mode.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureUtil;
import org.lwjgl.opengl.GL11;

public class Gui {
    /** Host text: textures of white text, keyed by text: {texture id, pixel width, pixel height}. */
    private static final Map<String, int[]> TEXTS = new HashMap<>();
    private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 24);
    /** Height of host text in scaled units. */
    protected static final int TEXT_HEIGHT = 10;

    protected float field_73735_i;

    /** drawGradientRect: colours are ARGB, c1 at the top edge, c2 at the bottom edge. */
    protected void func_73733_a(int left, int top, int right, int bottom, int c1, int c2) {
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_CURRENT_BIT | GL11.GL_LIGHTING_BIT | GL11.GL_COLOR_BUFFER_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        color(c1);
        GL11.glVertex3f(right, top, field_73735_i);
        GL11.glVertex3f(left, top, field_73735_i);
        color(c2);
        GL11.glVertex3f(left, bottom, field_73735_i);
        GL11.glVertex3f(right, bottom, field_73735_i);
        GL11.glEnd();
        GL11.glPopAttrib();
    }

    /** Host text: width in scaled units of text drawn by drawPlainText. */
    protected static int plainTextWidth(String text) {
        int[] t = textTexture(text);
        return t[1] * TEXT_HEIGHT / t[2];
    }

    /** Host text: draws text TEXT_HEIGHT units high with its top left at x, y in an ARGB colour. */
    protected void drawPlainText(String text, int x, int y, int argb) {
        int[] t = textTexture(text);
        int w = plainTextWidth(text);
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_CURRENT_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_TEXTURE_BIT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, t[0]);
        color(argb);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0, 0);
        GL11.glVertex3f(x, y, field_73735_i);
        GL11.glTexCoord2f(0, 1);
        GL11.glVertex3f(x, y + TEXT_HEIGHT, field_73735_i);
        GL11.glTexCoord2f(1, 1);
        GL11.glVertex3f(x + w, y + TEXT_HEIGHT, field_73735_i);
        GL11.glTexCoord2f(1, 0);
        GL11.glVertex3f(x + w, y, field_73735_i);
        GL11.glEnd();
        GL11.glPopAttrib();
    }

    protected static void color(int argb) {
        GL11.glColor4f((argb >> 16 & 255) / 255F, (argb >> 8 & 255) / 255F, (argb & 255) / 255F, (argb >>> 24) / 255F);
    }

    private static int[] textTexture(String text) {
        return TEXTS.computeIfAbsent(text, key -> {
            Graphics2D probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
            FontMetrics fm = probe.getFontMetrics(FONT);
            probe.dispose();
            BufferedImage image = new BufferedImage(Math.max(1, fm.stringWidth(key)), fm.getHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(FONT);
            g.setColor(Color.WHITE);
            g.drawString(key, 0, fm.getAscent());
            g.dispose();
            int id = TextureUtil.func_110987_a(TextureUtil.func_110996_a(), image);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
            return new int[] {id, image.getWidth(), image.getHeight()};
        });
    }
}
