/*
 * Horizontal scroll bar bound to an SHorizontalLayout; scrolled runs from 0 to the layout's
 * overflow, content width minus layout width. Press, drag and wheel handlers each update scrolled
 * and return the change, so the caller can shift the content by the same amount. mousePressed
 * links press, drag and release: dragging has an effect only between a press and a release.
 */
package ru.ixtavo.mwmenu.gui.elements;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import ru.ixtavo.mwmenu.gui.SConstants;
import ru.ixtavo.mwmenu.gui.layout.SHorizontalLayout;
import ru.ixtavo.mwmenu.gui.utils.RenderContext;
import ru.ixtavo.mwmenu.gui.utils.TextureMapping;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
public class SHorizontalScrollBar extends SBasicElement {

	private SHorizontalLayout layout;

	protected int scrolled;

	@Builder.Default
	protected float scrollFactor = 0.5f;

	protected boolean mousePressed;

	@Override
	public void draw(RenderContext context, boolean isHovered) {

		context.drawTexture(new TextureMapping("textures/gui/common/asset/scrolltrace_horizontal.png"), x, y, width, SConstants.SCROLLBAR_WIDTH, getDepth());
		context.drawTexture(new TextureMapping("textures/gui/common/asset/scrollbar_horizontal.png"), x + getScrollBarPosition(), y, getScrollBarWidth(), SConstants.SCROLLBAR_WIDTH, getDepth());

	}

	public int getScrollable() {
		return layout.getContentWidth() - layout.getWidth();
	}

	public int getScrollBarWidth() {
		// The thumb width matches the share of content that is visible; bar 100, layout 100 and
		// content 400 give ceil(100*100/400) = 25.
		return (int) Math.ceil((float) 1 * getWidth() * getWidth() / Math.max(layout.getContentWidth(), layout.getWidth()));
	}

	public int getScrollBarPosition() {
		// With the values above, scrollable 300 and scrolled 150 place the thumb at (100-25)*0.5 =
		// 37.
		return (int) ((getWidth() - getScrollBarWidth()) * ((float) 1 * scrolled / getScrollable()));
	}

	public boolean shouldRender() {
		return getScrollable() > 0;
	}

	public int onMousePressed(int mouseX, int mouseY) {

		// The click point is taken as the thumb's centre, so the ends of the track map to
		// fractions 0 and 1; the result is clamped into that range.
		float f = (mouseX - getX() - getScrollBarWidth() / 2.0f) / (getWidth() - getScrollBarWidth());

		if (f > 1)
			f = 1;
		else if (f < 0)
			f = 0;

		int prevScrolled = getScrolled();

		scrolled = (int) (getScrollable() * f);
		mousePressed = true;

		return scrolled - prevScrolled;

	}

	public void onMouseReleased(int mouseX, int mouseY) {
		mousePressed = false;
	}

	public int onMouseDragged(double mouseX, double mouseY) {

		if (mousePressed) {

			float f = ((int) (mouseX - getX()) - getScrollBarWidth() / 2.0f) / (getWidth() - getScrollBarWidth());

			if (f > 1)
				f = 1;
			else if (f < 0)
				f = 0;

			int prevScrolled = getScrolled();

			scrolled = (int) (getScrollable() * f);

			return scrolled - prevScrolled;

		}

		return 0;

	}

	public int onMouseScroll(double amountScrolled) {

		// A wheel amount of 120 with the default factor 0.5 scrolls left by 60; the negation means
		// a positive amount moves left, and the result is clamped to 0..scrollable.
		int scrolledHorizontal = (int) (-amountScrolled * scrollFactor);

		int scrollable = getScrollable();
		int prevScrolled = getScrolled();
		int result = getScrolled() + scrolledHorizontal;

		if (result < 0) {
			result = 0;
		} else if (result > scrollable) {
			result = scrollable;
		}

		this.scrolled = result;

		return result - prevScrolled;

	}

}
