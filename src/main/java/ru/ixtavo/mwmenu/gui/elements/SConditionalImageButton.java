/*
 * An image button that draws conditionTexture while the condition supplier returns true and a
 * condition texture is set, otherwise its base texture; with a null base texture nothing is drawn.
 * Lombok generates the accessors and builder, and the builder gains a conditionTexture(String)
 * overload that wraps a path in a new TextureMapping.
 */
package ru.ixtavo.mwmenu.gui.elements;

import java.util.function.BooleanSupplier;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import ru.ixtavo.mwmenu.gui.utils.RenderContext;
import ru.ixtavo.mwmenu.gui.utils.TextureMapping;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
public class SConditionalImageButton extends SImageButton {

	protected TextureMapping conditionTexture;

	protected BooleanSupplier condition;

	@Override
	public void draw(RenderContext context, boolean isHovered) {
		if (texture != null) {
			// The condition is queried on every draw, before the conditionTexture null check, so a
			// condition must be set whenever a base texture is.
			context.drawTexture(condition.getAsBoolean() && conditionTexture != null ? conditionTexture : texture, x, y, width, height, getDepth());
		}
	}

	public static abstract class SConditionalImageButtonBuilder<C extends SConditionalImageButton, B extends SConditionalImageButtonBuilder<C, B>> extends SImageButton.SImageButtonBuilder<C, B> {

		// The texture is given as a path
		public B conditionTexture(String path) {
			this.conditionTexture = new TextureMapping(path);
			return self();
		}

	}

}
