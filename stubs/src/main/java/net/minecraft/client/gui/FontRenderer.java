// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.FontRenderer: only a parameter type; the mod passes null.
package net.minecraft.client.gui;

public class FontRenderer {
}
