package ru.ixtavo.mwmenu.util;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens links in the system browser.
 */
public final class URLOpener {

    /**
     * Runs in click handlers, so a failure is printed, never thrown.
     */
    public static void open(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
            } else {
                new ProcessBuilder("xdg-open", url).start();
            }
        } catch (Exception e) {
            System.err.println("Could not open " + url + ": " + e);
        }
    }

    private URLOpener() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
