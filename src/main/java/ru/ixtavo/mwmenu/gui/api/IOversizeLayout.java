package ru.ixtavo.mwmenu.gui.api;

/**
 * Layouts whose content can be taller than the visible layout area.
 */
public interface IOversizeLayout {

	public abstract int getContentHeight(); // Высота содержимого

	public abstract int getLayoutHeight(); // Высота лэйаута

}
