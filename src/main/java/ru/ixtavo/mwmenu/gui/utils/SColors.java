/*
 * Shared colour constants; WHITE has every channel, alpha included, at 1.
 */
package ru.ixtavo.mwmenu.gui.utils;

public class SColors {
    public static final SColor WHITE = SColor.of(1, 1, 1, 1);
}
