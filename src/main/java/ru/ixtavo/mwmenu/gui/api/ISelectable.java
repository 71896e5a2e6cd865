/*
 * Contract for elements that store and report a selected flag.
 */
package ru.ixtavo.mwmenu.gui.api;

public interface ISelectable {

	public abstract void setSelected(boolean selected);

	public abstract boolean isSelected();

}
