/*
 * Composes GUI textures by chaining edits onto one wrapped BufferedImage. Each draw method hands
 * the wrapped image to ImageUtil, which paints onto it in place, and then returns this so calls
 * can be chained. Text and rectangle methods first render into a separate transparent image of the
 * given width and height, then paste that at x, y. Calls run in order, so anything drawn before
 * scale is resized with the image and anything drawn after is not. The chain ends with
 * toResourceLocation or toTextureMapping, which upload the pixels as they stand at that moment.
 */
package ru.ixtavo.mwmenu.util;

import java.awt.image.BufferedImage;

import net.minecraft.util.ResourceLocation;

import ru.ixtavo.mwmenu.gui.font.FontRenderer;
import ru.ixtavo.mwmenu.gui.utils.SColor;
import ru.ixtavo.mwmenu.gui.utils.TextureMapping;

/**
 * This class adds ability to transform BufferedImage to TextureMapping type via chain methods.
 */
public class BakedImage {
    /**
     * Mutable: the draw calls paint into this image, and scale swaps it for a new image.
     */
    private BufferedImage image;

    public BakedImage(BufferedImage base) {
        this.image = base;
    }

    /**
     * The old image is left untouched and replaced by a bilinear-resized copy, so drawing done so
     * far carries over into the new size.
     */
    public BakedImage scale(int width, int height) {
        image = ImageUtil.scaleBufferedImage(image, width, height);
        return this;
    }

    /**
     * Reads the other image's current pixels through getImage, so later edits to that other
     * BakedImage do not reach this one.
     */
    public BakedImage drawCenteredImage(BakedImage another) {
        ImageUtil.drawCenteredImage(image, another.getImage());
        return this;
    }

    public BakedImage drawCenteredImage(BufferedImage another) {
        ImageUtil.drawCenteredImage(image, another);
        return this;
    }

    public BakedImage drawCenteredImageAtY(BufferedImage another, int y) {
        ImageUtil.drawCenteredImageAtY(image, another, y);
        return this;
    }

    public BakedImage drawCenteredImageAtY(BakedImage another, int y) {
        ImageUtil.drawCenteredImageAtY(image, another.getImage(), y);
        return this;
    }

    public BakedImage drawCenteredImageAtX(BufferedImage another, int x) {
        ImageUtil.drawCenteredImageAtX(image, another, x);
        return this;
    }

    public BakedImage drawCenteredImageAtX(BakedImage another, int x) {
        ImageUtil.drawCenteredImageAtX(image, another.getImage(), x);
        return this;
    }

    public BakedImage drawImageAt(BufferedImage another, int x, int y) {
        ImageUtil.drawImageAt(image, another, x, y);
        return this;
    }

    public BakedImage drawImageAt(BakedImage another, int x, int y) {
        ImageUtil.drawImageAt(image, another.getImage(), x, y);
        return this;
    }

    /**
     * The text is centred inside a width by height box whose top-left corner is at x, y; text that
     * goes past the box is clipped.
     */
    public BakedImage drawCentredTextAt(String text, FontRenderer fR, SColor color, int x, int y, int width, int height) {
        ImageUtil.drawImageAt(
                image,
                ImageUtil.createCentredTextImage(text, fR.getFont(), color.asColor(), width, height).getImage(),
                x, y);
        return this;
    }

    public BakedImage drawMultilineTextAt(String text, FontRenderer fR, SColor color, int x, int y, int width, int height) {
        ImageUtil.drawImageAt(
                image,
                ImageUtil.createMultilineText(text, fR.getFont(), color.asColor(), width, height).getImage(),
                x, y);
        return this;
    }

    public BakedImage drawTextAt(String text, FontRenderer fR, SColor color, int x, int y, int width, int height) {
        ImageUtil.drawImageAt(
                image,
                ImageUtil.createTextImage(text, fR.getFont(), color.asColor(), width, height).getImage(),
                x, y);
        return this;
    }

    public BakedImage drawRectAt(int x, int y, int width, int height, SColor color) {
        ImageUtil.drawImageAt(
                image,
                ImageUtil.createRect(width, height, color.asColor()).getImage(),
                x, y);
        return this;
    }

    /**
     * Each call builds and registers a new dynamic texture, so calling it again for the same image
     * gives a separate registration.
     */
    public ResourceLocation toResourceLocation() {
        return ImageUtil.transformToMinecraft(image);
    }

    public TextureMapping toTextureMapping() {
        return new TextureMapping(ImageUtil.transformToMinecraft(image));
    }

    public static BakedImage load(String path) {
        return new BakedImage(ImageUtil.loadBufferedImage(path));
    }

    public BufferedImage getImage() {
        return image;
    }
}
