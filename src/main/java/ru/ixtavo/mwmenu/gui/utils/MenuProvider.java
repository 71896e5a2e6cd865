/*
 * Static helpers that change or read the client's current screen: wrap a layout in ExtendedGui,
 * build a screen class reflectively by name, return the layout of the open ExtendedGui, or clear
 * the screen with null. Reflective failures are printed and leave the current screen as it was.
 */
package ru.ixtavo.mwmenu.gui.utils;

import java.lang.reflect.Constructor;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import ru.ixtavo.mwmenu.gui.layout.SBasicLayout;

public class MenuProvider {
    public static void open(SBasicLayout basicLayout) {
        Minecraft.func_71410_x().func_147108_a(new ExtendedGui(basicLayout));
    }

    public static void open() {
        try {
            Class<?> guiClass = Class.forName("ru.vizzi.bp.gui.GuiBattlePass");
            // Needs a public constructor taking a boolean; false is passed.
            Constructor<?> constructor = guiClass.getConstructor(boolean.class);
            Minecraft.func_71410_x().func_147108_a((GuiScreen) constructor.newInstance(false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the three listed exceptions are caught; a class that is not a GuiScreen throws
     * ClassCastException to the caller.
     */
    public static void open(String className) {
        try {
            // The class needs a public no-argument constructor.
            Minecraft.func_71410_x().func_147108_a((GuiScreen) Class.forName(className).newInstance());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty when no screen is open or the open one is not an ExtendedGui.
     */
    public static Optional<SBasicLayout> getMenu() {
        return Minecraft.func_71410_x().field_71462_r instanceof ExtendedGui ? Optional.of(((ExtendedGui) Minecraft.func_71410_x().field_71462_r).getLayout()) : Optional.empty();
    }

    public static void close() {
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
