package ru.ixtavo.mwmenu.gui.elements;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import ru.ixtavo.mwmenu.gui.utils.RenderContext;
import ru.ixtavo.mwmenu.gui.utils.ScalerGui;

/**
 * An item stack drawn centred over a (hover) background image.
 */
@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
public class SItemRender extends SHoverImage {

	/**
	 * Null draws only the background.
	 */
	protected ItemStack itemStack;

	/**
	 * Edge of the drawn item in virtual units; items render at 16, so 32 doubles them.
	 */
	protected int itemSize;

	protected boolean showCount;

	@Override
	public void draw(RenderContext context, boolean isHovered) {
		super.draw(context, isHovered);
		if (itemStack != null) {
			// Centred in the box, e.g. a 64 item in a 102 box sits 19 in from the edges.
			context.drawItem(itemStack, x + (width - itemSize) / 2, y + (height - itemSize) / 2, getDepth(), itemSize, showCount);
			if (isHovered) {
				// The screen draws in scaled units, the context's mouse is in virtual ones; 300 lifts the
				// tooltip over the neighbouring boxes and their items, and a scrolled layout's scissor
				// is lifted so the tooltip may reach past its edges.
				GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
				GL11.glDisable(GL11.GL_SCISSOR_TEST);
				context.getExtendedGui().drawItemTooltip(itemStack, ScalerGui.scaleWidth(context.getMouseX()), ScalerGui.scaleHeight(context.getMouseY()), 300);
				GL11.glPopAttrib();
			}
		}
	}

}
