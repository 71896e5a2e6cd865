package ru.ixtavo.mwmenu.gui.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.After;
import org.junit.Test;

import net.minecraft.client.Minecraft;

/**
 * The virtual 1920 x 1080 design size against the game's scaled resolution. A window of 1280 x 1024
 * scales by 4 to 320 x 256 GUI units; both axes use the width ratio 320 / 1920. Each test class
 * runs in its own JVM, so this client (no window) is the one ScalerGui keeps.
 */
public class ScalerGuiRulesTest {

    private static final Minecraft MC = new Minecraft(new File(System.getProperty("java.io.tmpdir")), "Rules", 1280, 1024);

    @After
    public void restore() {
        MC.field_71443_c = 1280;
        MC.field_71440_d = 1024;
        ScalerGui.DEFAULT_WIDTH = 1920;
    }

    @Test
    public void virtualUnitsScaleByTheWidthRatioOnBothAxesAndByTheFactorToPixels() {
        ScalerGui.updateResolution();
        assertEquals(1f / 6, ScalerGui.scaleRatio(), 1e-6);
        assertEquals(320, ScalerGui.scaleWidth(1920));
        assertEquals(180, ScalerGui.scaleHeight(1080));
        assertEquals(17, ScalerGui.scaleWidth(100));
        assertEquals(960, ScalerGui.unscaleWidth(160));
        assertEquals(600, ScalerGui.unscaleHeight(100));
        // Scissor boxes are in window pixels.
        assertEquals(4, ScalerGui.scaleFactor());
        assertEquals(640, ScalerGui.scaleWidthWithFactor(960));
        assertEquals(360, ScalerGui.scaleHeightWithFactor(540));
    }

    @Test
    public void newWindowSizeAndDesignSizeTakeEffect() {
        MC.field_71443_c = 1920;
        MC.field_71440_d = 1080;
        ScalerGui.updateResolution();
        assertEquals(480, ScalerGui.scaleWidth(1920));
        ScalerGui.DEFAULT_WIDTH = 960;
        assertEquals(480, ScalerGui.scaleWidth(960));
        assertEquals(960, ScalerGui.unscaleWidth(480));
    }
}
