/*
 * Draws a vertical scroll track and thumb for an IOversizeLayout and keeps a pixel scroll offset,
 * deriving the thumb's size and position from the layout's content and visible heights. A mouse
 * press jumps the offset to the cursor and arms dragging. Drags keep updating the offset until
 * release, and the wheel moves it by a scaled step. Press, drag and wheel handlers keep the offset
 * between zero and getScrollable(), and each returns how many pixels the offset changed.
 */
package ru.ixtavo.mwmenu.gui.elements;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.SConstants;
import ru.ixtavo.mwmenu.gui.api.IOversizeLayout;
import ru.ixtavo.mwmenu.gui.utils.RenderContext;
import ru.ixtavo.mwmenu.gui.utils.TextureMapping;

@SuperBuilder
@EqualsAndHashCode(callSuper = true)
@Data
public class SVerticalScrollBar extends SBasicElement {

    /**
     * Instance of scrollable layout.
     */
    private IOversizeLayout layout;

    /**
     * How much content currently is scrolled (in pixels).
     * In the top of content = 0
     */
    protected int scrolled;

    /**
     * Multiplier applied to the mouse wheel amount on one scroll.
     */
    @Builder.Default
    protected float scrollFactor = 0.5f;

    /**
     * False if scroll bar is not anyhow pressed by user.
     * True if is pressed by user (= mouse dragged).
     */
    protected boolean mousePressed;

    @Override
    public void draw(RenderContext context, boolean isHovered) {
        // The track spans the element's full height; the thumb is drawn over it, offset from the
        // top by getScrollBarPosition().
        context.drawTexture(
                new TextureMapping("textures/gui/common/asset/scrolltrace_vertical.png"),
                x, y, SConstants.SCROLLBAR_WIDTH, height,
                getDepth()
        );

        context.drawTexture(
                new TextureMapping("textures/gui/common/asset/scrollbar_vertical.png"),
                x, y + getScrollBarPosition(), SConstants.SCROLLBAR_WIDTH, getScrollBarHeight(),
                getDepth()
        );
    }

    public int getScrollable() {
        return layout.getContentHeight() - layout.getLayoutHeight();
    }

    /**
     * Thumb height is the element height scaled by the visible fraction of the content, rounded
     * up; e.g. height 100 over content 400 gives 25, and when the content fits, the thumb fills
     * the whole height.
     */
    public int getScrollBarHeight() {
        return (int) Math.ceil(
                1f * height * height / Math.max(layout.getContentHeight(), layout.getLayoutHeight())
        );
    }

    public int getScrollBarPosition() {
        // Maps the scroll offset linearly onto the free track length; e.g. height 100, thumb 25,
        // scrolled 150 of 300 gives 75 * 0.5 = 37.5, truncated to 37.
        return (int) ((height - getScrollBarHeight()) * (1f * scrolled / getScrollable()));
    }

    /**
     * Returns true if scroll bar should be rendered, false otherwise
     */
    public boolean shouldRender() {
        return getScrollable() > 0;
    }

    public int onMousePressed(int mouseX, int mouseY) {
        // Puts the thumb's centre under the cursor and clamps it to the track ends; e.g. y 0,
        // height 100, thumb 25, mouseY 50 gives (50 - 12.5) / 75 = 0.5, so scrolled becomes half
        // of getScrollable().
        float f = ((mouseY - y) - (getScrollBarHeight() / 2f)) / (getHeight() - getScrollBarHeight());

        if (f > 1f) {
            f = 1f;
        } else if (f < 0f) {
            f = 0f;
        }

        int prevScrolled = getScrolled();
        scrolled = (int) (getScrollable() * f);

        mousePressed = true;
        return this.scrolled - prevScrolled;
    }

    public void onMouseReleased(int mouseX, int mouseY) {
        mousePressed = false;
    }

    public int onMouseDragged(double mouseX, double mouseY) {
        if (mousePressed) {
            // Same mapping as onMousePressed, except the cursor offset is truncated to whole
            // pixels before the thumb half-height is subtracted.
            float f = (((int) (mouseY - y)) - (getScrollBarHeight() / 2f)) / (getHeight() - getScrollBarHeight());

            if (f > 1f) {
                f = 1f;
            } else if (f < 0f) {
                f = 0f;
            }

            int prevScrolled = getScrolled();
            scrolled = (int) (getScrollable() * f);

            return this.scrolled - prevScrolled;
        }

        return 0;
    }

    public int onMouseScroll(double amountScrolled) {
        // The wheel amount is negated, scaled and truncated toward zero, so with the default
        // factor 0.5 an amount of 1 moves nothing and 10 moves the offset 5 pixels toward the top.
        int scrolledVertical = (int) (-amountScrolled * scrollFactor);

        int scrollable = getScrollable();
        int scrolled = getScrolled() + scrolledVertical;
        int prevScrolled = getScrolled();
        // Clamp to [0, scrollable] so the offset never runs past either end of the content.
        if (scrolled < 0) {
            scrolled = 0;
        } else if (scrolled > scrollable) {
            scrolled = scrollable;
        }

        this.scrolled = scrolled;
        return scrolled - prevScrolled;
    }

}
