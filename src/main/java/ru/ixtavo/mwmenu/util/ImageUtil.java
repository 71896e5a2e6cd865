/*
 * Static AWT helpers behind BakedImage: loading PNG-style assets, resizing, pasting one image onto
 * another, and drawing text or rectangles into new transparent ARGB images. The paste helpers work
 * out an offset and all end in drawImageAt, which paints into the target image in place. The text
 * helpers share one set of font, colour and quality hints, set up by prepareImageGraphics or
 * written out inline. transformToMinecraft turns the finished pixels into a registered game
 * texture.
 */
package ru.ixtavo.mwmenu.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import lombok.SneakyThrows;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;

public class ImageUtil {
    /**
     * SneakyThrows lets the IOException from reading or closing escape without a throws clause;
     * try-with-resources closes the stream on both paths.
     */
    @SneakyThrows
    public static BufferedImage loadBufferedImage(String texturePath) {
        try (InputStream stream = ResourceUtil.getResourceAsStream("/assets/mwmenu/" + texturePath)) {
            return ImageIO.read(stream);
        }
    }

    public static BufferedImage scaleBufferedImage(BufferedImage image, int newWidth, int newHeight) {
        BufferedImage resized = new BufferedImage(newWidth, newHeight, image.getType());
        Graphics2D g = resized.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, newWidth, newHeight, 0, 0, image.getWidth(), image.getHeight(), null);
        g.dispose();
        return resized;
    }

    public static void drawCenteredImage(BufferedImage image, BufferedImage centerImage) {
        // Integer division rounds the offset down: a 30 px overlay on a 100 px base gives x = 35.
        // A larger overlay gives a negative offset and is cropped on both sides.
        int centerX = (image.getWidth() - centerImage.getWidth()) / 2;
        int centerY = (image.getHeight() - centerImage.getHeight()) / 2;
        drawImageAt(image, centerImage, centerX, centerY);
    }

    public static void drawCenteredImageAtY(BufferedImage image, BufferedImage anotherImage, int y) {
        int centerX = (image.getWidth() - anotherImage.getWidth()) / 2;
        drawImageAt(image, anotherImage, centerX, y);
    }

    public static void drawCenteredImageAtX(BufferedImage image, BufferedImage anotherImage, int x) {
        int centerY = (image.getHeight() - anotherImage.getHeight()) / 2;
        drawImageAt(image, anotherImage, x, centerY);
    }

    public static void drawImageAt(BufferedImage image, BufferedImage anotherImage, int x, int y) {
        // The Graphics is disposed right after the single draw, so nothing holds it between calls.
        Graphics imageGraphics = image.getGraphics();
        imageGraphics.drawImage(anotherImage, x, y, null);
        imageGraphics.dispose();
    }

    public static ResourceLocation transformToMinecraft(BufferedImage image) {
        // Wraps the pixels in a new DynamicTexture and registers it under the mwmenu prefix,
        // returning the location to bind.
        return Minecraft.func_71410_x().func_110434_K().func_110578_a("mwmenu", new DynamicTexture(image));
    }

    public static BakedImage createCentredTextImage(String text, Font font, Color color, int width, int height) {
        BufferedImage textImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D gt = (Graphics2D) textImage.getGraphics();

        gt.setFont(font);
        gt.setColor(color);

        gt.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        gt.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
        gt.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        gt.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        gt.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        gt.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);

        FontMetrics fm = gt.getFontMetrics();
        // Lines split on newline characters. The first baseline sits one full font height down,
        // and each line is centred on its own: a 40 px line in a 100 px box starts at x = 30.
        String[] lines = text.split("\\n");
        int y = fm.getHeight();
        for (String line : lines) {
            int x = (width - fm.stringWidth(line)) / 2;
            gt.drawString(line, x, y);
            y += fm.getHeight();
        }
        gt.dispose();
        return new BakedImage(textImage);
    }

    /**
     * Greedy word wrap. When the rest fits in maxWidth it becomes the last line. Otherwise the
     * line grows while it still fits and breaks after the last whitespace found; with 10 px
     * characters and maxWidth 40, "aa bb" becomes "aa " and "bb". With no whitespace after start,
     * the line breaks hard at the last character that fits. Empty text gives an empty list.
     */
    private static List<String> splitText(String text, FontMetrics fm, int maxWidth) {
        List<String> lines = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            int end = start;
            int lastValid = start;
            if (fm.stringWidth(text.substring(start)) <= maxWidth) {
                lines.add(text.substring(start));
                return lines;
            }
            while (end < text.length() && fm.stringWidth(text.substring(start, end + 1)) <= maxWidth) {
                if (Character.isWhitespace(text.charAt(end))) {
                    lastValid = end;
                }
                end++;
            }
            // A whitespace character at index start also leaves lastValid equal to start, so that
            // case breaks hard as well.
            if (start == lastValid) {
                lastValid = end - 1;
            }
            // The breaking whitespace stays at the end of this line rather than starting the next
            // one.
            lines.add(text.substring(start, lastValid + 1));
            start = lastValid + 1;
        }
        return lines;
    }

    /**
     * The caller owns the returned Graphics2D and has to dispose it after drawing.
     */
    public static Graphics2D prepareImageGraphics(BufferedImage image, Font font, Color color) {
        Graphics2D gt = (Graphics2D) image.getGraphics();

        gt.setFont(font);
        gt.setColor(color);

        gt.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        gt.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
        gt.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        gt.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        gt.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        gt.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);

        return gt;
    }

    public static BakedImage createMultilineText(String text, Font font, Color color, int width, int height) {
        BufferedImage fontImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D gt = prepareImageGraphics(fontImage, font, color);

        FontMetrics fm = gt.getFontMetrics();
        // Baselines fall at 1, 2, 3 times the line height, left-aligned at x = 0; lines past the
        // image height are clipped.
        int currentOffset = 1;
        int lineHeight = fm.getHeight();

        for (String part : splitText(text, fm, width)) {
            gt.drawString(part, 0, currentOffset * lineHeight);
            currentOffset++;
        }

        gt.dispose();
        return new BakedImage(fontImage);
    }

    public static BakedImage createTextImage(String text, Font font, Color color, int width, int height) {
        BufferedImage textImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D gt = prepareImageGraphics(textImage, font, color);

        FontMetrics fm = gt.getFontMetrics();
        // Centres the text box vertically and then drops to the baseline: height 20, font height
        // 12, ascent 9 gives y = 4 + 9 = 13. Long text is clipped at the right edge.
        gt.drawString(text, 0, (height - fm.getHeight()) / 2 + fm.getAscent());

        gt.dispose();
        return new BakedImage(textImage);
    }

    public static BakedImage createRect(int width, int height, Color color) {
        BufferedImage rect = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D gt = (Graphics2D) rect.getGraphics();

        gt.setColor(color);
        // The image is ARGB, so the colour's alpha carries over into the rectangle.
        gt.fillRect(0, 0, width, height);
        gt.dispose();

        return new BakedImage(rect);
    }
}
