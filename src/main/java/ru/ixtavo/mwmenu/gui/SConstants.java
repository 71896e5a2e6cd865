package ru.ixtavo.mwmenu.gui;

/**
 * Pixel sizes shared by GUI elements; the horizontal scroll bar uses this as its height.
 */
public class SConstants {

	// Ширина скран-бара
	public static final int SCROLLBAR_WIDTH = 4;

}
