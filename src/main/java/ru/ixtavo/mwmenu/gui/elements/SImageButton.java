package ru.ixtavo.mwmenu.gui.elements;

import java.util.function.Consumer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
public class SImageButton extends SImage {

	/**
	 * Fired with this button on a press of any mouse button; null does nothing. The layout calls it
	 * while iterating a copy of its children, so it may add or remove components.
	 */
	protected Consumer<SImageButton> onClick;

	@Override
	public void onMousePressed(int mouseX, int mouseY, int mouseButton) {
		if (onClick != null) {
			onClick.accept(this);
		}
	}

}
