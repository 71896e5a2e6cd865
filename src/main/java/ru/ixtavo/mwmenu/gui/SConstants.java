package ru.ixtavo.mwmenu.gui;

/**
 * Pixel sizes shared by GUI elements; the scroll bars and their layouts use this as the bars' thickness.
 */
public class SConstants {

	// Ширина скран-бара
	public static final int SCROLLBAR_WIDTH = 4;

}
