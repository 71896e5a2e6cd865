// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.TextureUtil: GL texture ids and image upload.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class TextureUtil {
    /** glGenTextures */
    public static int func_110996_a() {
        return GL11.glGenTextures();
    }

    /** uploadTextureImage: binds id, uploads the image as RGBA (nearest filtering), returns id. */
    public static int func_110987_a(int id, BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
        IntBuffer buffer = BufferUtils.createIntBuffer(argb.length);
        buffer.put(argb).flip();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
        return id;
    }
}
