/*
 * An image that draws hoverTexture while the element is hovered and a hover texture is set,
 * otherwise its base texture; with no base texture nothing is drawn, even when hovered. The hover
 * texture can be set after construction or through the builder, given either as a path wrapped in
 * a new TextureMapping or as a ready mapping.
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
public class SHoverImage extends SImage {

	protected TextureMapping hoverTexture;

	@Override
	public void draw(RenderContext context, boolean isHovered) {
		if (texture != null) {
			context.drawTexture(isHovered && hoverTexture != null ? hoverTexture : texture, x, y, width, height, getDepth());
		}
	}

	public void setHoverTexture(TextureMapping hoverTexture) {
		this.hoverTexture = hoverTexture;
	}

	public void setHoverTexture(String hoverTexture) {
		this.hoverTexture = new TextureMapping(hoverTexture);
	}

	public static abstract class SHoverImageBuilder<C extends SHoverImage, B extends SHoverImageBuilder<C, B>> extends SImage.SImageBuilder<C, B> {

		// The texture may be given as a path or as a ready mapping
		public B hoverTexture(String path) {
			this.hoverTexture = new TextureMapping(path);
			return self();
		}

		public B hoverTexture(TextureMapping texture) {
			this.hoverTexture = texture;
			return self();
		}

	}

}
