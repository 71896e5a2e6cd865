// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.Tessellator: collects textured quads, draws them in GL11 immediate mode.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    private final List<double[]> vertices = new ArrayList<>();

    /** startDrawingQuads */
    public void func_78382_b() {
        vertices.clear();
    }

    /** addVertexWithUV */
    public void func_78374_a(double x, double y, double z, double u, double v) {
        vertices.add(new double[] {x, y, z, u, v});
    }

    /** draw: the quads in the current GL colour and texture. */
    public void func_78381_a() {
        GL11.glBegin(GL11.GL_QUADS);
        for (double[] v : vertices) {
            GL11.glTexCoord2d(v[3], v[4]);
            GL11.glVertex3d(v[0], v[1], v[2]);
        }
        GL11.glEnd();
        vertices.clear();
    }
}
