// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.DynamicTexture: an image uploaded on first bind.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture {
    private final BufferedImage image;
    private int id = -1;

    public DynamicTexture(BufferedImage image) {
        this.image = image;
    }

    /** Host: the GL texture id, uploading the image the first time (GL thread only). */
    public int getGlTextureId() {
        if (id == -1) id = TextureUtil.func_110987_a(TextureUtil.func_110996_a(), image);
        return id;
    }
}
