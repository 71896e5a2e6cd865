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
public class SItemRenderButton extends SItemRender {

	/**
	 * Fired with this button on a press of any mouse button; null does nothing.
	 */
	protected Consumer<SItemRenderButton> onClick;

	@Override
	public void onMousePressed(int mouseX, int mouseY, int mouseButton) {
		if (onClick != null) {
			onClick.accept(this);
		}
	}

}
