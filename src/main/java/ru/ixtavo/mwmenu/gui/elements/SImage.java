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
public class SImage extends SBasicElement {

	/**
	 * Stretched over the whole box; null draws nothing.
	 */
	protected TextureMapping texture;

	@Override
	public void draw(RenderContext context, boolean isHovered) {
		if (texture != null) {
			context.drawTexture(texture, x, y, width, height, getDepth());
		}
	}

	public void setTexture(TextureMapping texture) {
		this.texture = texture;
	}

	public void setTexture(String texture) {
		this.texture = new TextureMapping(texture);
	}

	/**
	 * The builder accepts a path or a ready mapping, matching the two setters. A null path leaves
	 * the image without a texture.
	 */
	public static abstract class SImageBuilder<C extends SImage, B extends SImageBuilder<C, B>> extends SBasicElement.SBasicElementBuilder<C, B> {

		public B texture(String path) {
			this.texture = path == null ? null : new TextureMapping(path);
			return self();
		}

		public B texture(TextureMapping texture) {
			this.texture = texture;
			return self();
		}

	}

}
