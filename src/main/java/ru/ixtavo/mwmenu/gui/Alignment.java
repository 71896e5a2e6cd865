/*
 * Three alignment values: centered, left and right.
 */
package ru.ixtavo.mwmenu.gui;

public enum Alignment {
	CENTERED,
	LEFT,
	RIGHT
}
