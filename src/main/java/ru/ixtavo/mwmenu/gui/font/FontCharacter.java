package ru.ixtavo.mwmenu.gui.font;

/**
 * Value type of FontRenderer's per-character cache. Text is drawn from whole-string textures, so
 * nothing fills or reads the cache yet.
 */
public class FontCharacter {
}
