/*
 * Renders text with an AWT font into an ARGB image, either as one vertically centred line or
 * wrapped at whitespace to the image width. The image goes to TextureUtil, and the int it returns
 * is returned. Every constructor ends in the Font constructor, which starts with an empty
 * character map and both sizes at -1. Measurement uses an identity transform with antialiasing and
 * fractional metrics. That is separate from the image graphics, which prepareImageGraphics sets up
 * with the font, white colour and quality hints.
 */
package ru.ixtavo.mwmenu.gui.font;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lombok.Data;
import net.minecraft.client.renderer.texture.TextureUtil;

@Data
public class FontRenderer {

    protected final HashMap<Character, FontCharacter> characters;
    /**
     * AWT font
     */
    protected final Font font;

    protected int fontHeight;
    protected int fontWidth;

    public FontRenderer(InputStream font, int size) throws IOException, FontFormatException {
        this(Font.createFont(Font.TRUETYPE_FONT, font).deriveFont((float) size));
    }

    public FontRenderer(File font, int size) throws IOException, FontFormatException {
        this(Font.createFont(Font.TRUETYPE_FONT, font).deriveFont((float) size));
    }

    public FontRenderer(String fontName, int size) {
        this(new Font(fontName, Font.PLAIN, size).deriveFont((float) size));
    }

    public FontRenderer(Font font) {
        this.characters = new HashMap<>();
        this.fontHeight = -1;
        this.fontWidth = -1;
        this.font = font;
    }

    /**
     * Measures the text plus one trailing space, so the result includes a space's advance; the
     * bounds are truncated to int.
     */
    public int getTextWidth(String text) {
        FontRenderContext frc = new FontRenderContext(new AffineTransform(),
                true, true);

        return (int) font.getStringBounds(text + " ", frc).getWidth();
    }

    public int getTextHeight(String text) {
        FontRenderContext frc = new FontRenderContext(new AffineTransform(),
                true, true);

        return (int) font.getStringBounds(text + " ", frc).getHeight();
    }

    /**
     * Greedy wrap: each line is the longest prefix that fits maxWidth, cut just after its last
     * whitespace, and it keeps that trailing whitespace. With one unit per character and maxWidth
     * 5, "aa bb cc" becomes "aa " and "bb cc".
     */
    private List<String> splitText(String text, FontMetrics fm, int maxWidth) {
        final ArrayList<String> lines = new ArrayList<>();
        int start = 0;
        int end, lastValid;

        while (start < text.length()) {
            end = start;
            lastValid = start;

            if (fm.stringWidth(text.substring(start)) <= maxWidth) {
                lines.add(text.substring(start));
                break;
            }

            // Grows end while text[start..end] still fits; on exit, end is the first index that
            // would overflow, or the text length.
            while (end < text.length() && fm.stringWidth(text.substring(start, end + 1)) <= maxWidth) {
                if (Character.isWhitespace(text.charAt(end))) {
                    lastValid = end;
                }
                end++;
            }

            // always take at least one character so the loop advances
            if (start == lastValid) {
                // No whitespace after start: cut at the longest fitting prefix, or at a single
                // character when even the first one overflows maxWidth.
                lastValid = Math.max(end - 1, start);
            }

            lines.add(text.substring(start, lastValid + 1));
            start = lastValid + 1;
        }

        return lines;
    }

    /**
     * Генерируем текстуру для текста предварительно разбив текст на отдельные строки
     */
    public int generateMultilineTexture(String text, int width, int height) {
        BufferedImage fontImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

        Graphics2D gt = prepareImageGraphics(fontImage);

        FontMetrics fm = gt.getFontMetrics();
        int lineHeight = fm.getHeight();

        // Baselines sit at whole multiples of the line height starting from one line, so the first
        // line's ascent stays inside the image; lines past the image height are clipped.
        int currentOffset = 1;
        for (String part : splitText(text, fm, width)) {
            gt.drawString(part, 0, currentOffset * lineHeight);
            currentOffset++;
        }

        gt.dispose();

        return TextureUtil.func_110987_a(TextureUtil.func_110996_a(), fontImage);
    }

    public Graphics2D prepareImageGraphics(BufferedImage image) {
        // The caller owns the returned graphics and must dispose it, as both generate methods do
        // after drawing.
        Graphics2D gt = (Graphics2D) image.getGraphics();
        gt.setFont(font);
        gt.setColor(Color.WHITE);

        gt.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        gt.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
        gt.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        gt.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        gt.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        gt.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);

        return gt;
    }

    public int generateTexture(String text, int width, int height) {
        BufferedImage fontImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

        Graphics2D gt = prepareImageGraphics(fontImage);

        FontMetrics fm = gt.getFontMetrics();
        // Centres the font's line box vertically and converts that to a baseline; e.g. height 20,
        // line height 14, ascent 11 gives 3 + 11 = 14. The text is not wrapped, so anything wider
        // than the image is clipped.
        int y = ((height - fm.getHeight()) / 2) + fm.getAscent();
        gt.drawString(text, 0, y);
        gt.dispose();

        return TextureUtil.func_110987_a(TextureUtil.func_110996_a(), fontImage);
    }

}
