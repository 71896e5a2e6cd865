package ru.ixtavo.mwmenu.util;

import lombok.Data;

/**
 * An GuiCache class built to store some items values to let GUI application to interact with some server-side objects.
 */
@Data
public class GuiCache {
    /**
     * Shared instance, created when the class loads.
     */
    private static GuiCache instance = new GuiCache();

    private double moneyCount = 0;
    private double mythCount = 0;
    private double warpCreationPrice = 0;
    private double privateWarpCreationPrice = 0;

    private String serverName = "";

    /**
     * The cast truncates toward zero: 12.9 gives "12", -0.5 gives "0".
     */
    public String getMoneyCountAsString() {
        return String.valueOf((int) moneyCount);
    }

    public String getMythCountAsString() {
        return String.valueOf((int) mythCount);
    }

    public static GuiCache getInstance() {
        return instance;
    }
}
