/*
 * A clickable image that swaps to a second texture while the pointer is over it. draw uses
 * hoverTexture when the element is hovered and hoverTexture is set, and the base texture
 * otherwise, stretched over the same box at the element's depth. A null base texture draws
 * nothing, even if a hover texture is set. Click handling is inherited unchanged from
 * SImageButton.
 */
package ru.ixtavo.mwmenu.gui.elements;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import ru.ixtavo.mwmenu.gui.utils.RenderContext;
import ru.ixtavo.mwmenu.gui.utils.TextureMapping;

@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
public class SHoverImageButton extends SImageButton {

	/**
	 * Replaces texture only while hovered; null means hovering changes nothing.
	 */
	protected TextureMapping hoverTexture;

	@Override
	public void draw(RenderContext context, boolean isHovered) {
		if (texture != null) {
			context.drawTexture(isHovered && hoverTexture != null ? hoverTexture : texture, x, y, width, height, getDepth());
		}
	}

	public static abstract class SHoverImageButtonBuilder<C extends SHoverImageButton, B extends SHoverImageButtonBuilder<C, B>> extends SImageButton.SImageButtonBuilder<C, B> {

		// The texture is given as a path
		public B hoverTexture(String path) {
			this.hoverTexture = new TextureMapping(path);
			return self();
		}

	}

}
