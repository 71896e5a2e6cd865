// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.TextureManager: textures by location, loaded from the classpath.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;
import org.lwjgl.opengl.GL11;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();

    /** bindTexture: loads /assets/domain/path from the classpath once (a magenta and black square when missing), then binds it. */
    public void func_110577_a(ResourceLocation location) {
        // A failed load is cached too, so later binds reuse the placeholder without retrying.
        DynamicTexture texture = textures.get(location);
        if (texture == null) {
            texture = new DynamicTexture(load(location));
            textures.put(location, texture);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getGlTextureId());
    }

    /** getDynamicTextureLocation: registers the texture under a new location "dynamic/name_N". */
    public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
        int n = counters.merge(name, 1, Integer::sum);
        ResourceLocation location = new ResourceLocation("minecraft", "dynamic/" + name + "_" + n);
        textures.put(location, texture);
        return location;
    }

    private static BufferedImage load(ResourceLocation location) {
        // Reads straight from the classpath, so resource packs play no part, unlike Minecraft,
        // which loads textures through its resource manager.
        String path = "/assets/" + location.getDomain() + "/" + location.getPath();
        try (InputStream in = TextureManager.class.getResourceAsStream(path)) {
            BufferedImage image = in == null ? null : ImageIO.read(in);
            if (image != null) return image;
            System.err.println("Missing texture " + path);
        } catch (IOException e) {
            System.err.println("Unreadable texture " + path + ": " + e);
        }
        BufferedImage missing = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
        missing.setRGB(0, 0, 0xFFFF00FF);
        missing.setRGB(1, 1, 0xFFFF00FF);
        missing.setRGB(1, 0, 0xFF000000);
        missing.setRGB(0, 1, 0xFF000000);
        return missing;
    }
}
