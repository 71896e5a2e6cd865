/*
 * Loads four font renderers from bundled TrueType files once, when the class is first used: Medium
 * at size 14 and SemiBold at 14, 10 and 16, each from its own stream. Any load failure is rethrown
 * unchecked, so the class fails to initialize and later uses of it fail too.
 */
package ru.ixtavo.mwmenu.gui.utils;

import ru.ixtavo.mwmenu.gui.font.FontRenderer;
import ru.ixtavo.mwmenu.util.ResourceUtil;

public class FontRenderers {
    public static final FontRenderer MONSERAT_MEDIUM;
    public static final FontRenderer MONSERAT_SEMIBOLD;
    public static final FontRenderer MONSERAT_SMALL;

    public static final FontRenderer MONSERAT_BIG;

    static {
        try {
            MONSERAT_MEDIUM = new FontRenderer(ResourceUtil.getResourceAsStream("/assets/mwmenu/textures/gui/common/font/Montserrat-Medium.ttf"), 14);
            MONSERAT_SEMIBOLD = new FontRenderer(ResourceUtil.getResourceAsStream("/assets/mwmenu/textures/gui/common/font/Montserrat-SemiBold.ttf"), 14);
            MONSERAT_SMALL = new FontRenderer(ResourceUtil.getResourceAsStream("/assets/mwmenu/textures/gui/common/font/Montserrat-SemiBold.ttf"), 10);

            MONSERAT_BIG = new FontRenderer(ResourceUtil.getResourceAsStream("/assets/mwmenu/textures/gui/common/font/Montserrat-SemiBold.ttf"), 16);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
