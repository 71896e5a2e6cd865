/*
 * A horizontal layout that adds a scroll bar along its bottom edge and clips the drawing of its
 * children to its own bounds. Mouse presses, drags and wheel scrolls go to the layout first and
 * then to the bar while the bar is visible. The layout shifts its children sideways by the
 * negation of the amount the bar returns, so the content moves opposite to the bar. The bar is
 * built in createComponents, after the inherited components.
 */
package ru.ixtavo.mwmenu.gui.layout;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

import ru.ixtavo.mwmenu.gui.SConstants;
import ru.ixtavo.mwmenu.gui.elements.SBasicElement;
import ru.ixtavo.mwmenu.gui.elements.SHorizontalScrollBar;
import ru.ixtavo.mwmenu.gui.utils.RenderContext;

@Data
@EqualsAndHashCode(callSuper = true)
@Setter
@SuperBuilder
public class SHorizontalScrolledLayout extends SHorizontalLayout {
    protected SHorizontalScrollBar scrollBar;

    @Override
    public void createComponents() {
        super.createComponents();
        // The bar spans the full width and sits flush with the bottom edge. For example, with y
        // 10, height 100 and a bar thickness of 6, the bar goes to y 104.
        scrollBar =
                SHorizontalScrollBar.builder()
                        .id("scrollbar")
                        .layout(this)
                        .size(getWidth(), SConstants.SCROLLBAR_WIDTH)
                        .at(getX(), getY() + getHeight() - SConstants.SCROLLBAR_WIDTH)
                        .depth(getDepth())
                        .build();
    }

    @Override
    public SBasicElement pos(int x, int y) {
        super.pos(x, y);
        // pos can be called before createComponents has built the bar, so the bar is only moved
        // once it exists.
        if (scrollBar!=null) {
            scrollBar.pos(getX(), getY() + getHeight() - SConstants.SCROLLBAR_WIDTH);
        }
        return this;
    }


    @Override
    public void draw(RenderContext context, boolean isHovered) {
        context.enableScissor(x, y, width, height);
        super.draw(context, isHovered);
        context.disableScissor();
        // The bar is drawn after the scissor is turned off, with its hover state taken from the
        // current mouse position.
        if (scrollBar.shouldRender()) {
            scrollBar.draw(
                    context,
                    scrollBar.intersects(context.getMouseX(), context.getMouseY()));
        }
    }

    @Override
    public void onMousePressed(int mouseX, int mouseY, int mouseButton) {
        super.onMousePressed(mouseX, mouseY, mouseButton);
        // A press only reaches the bar when it lands on it, while drags and releases are forwarded
        // whenever the bar is visible.
        if (scrollBar.shouldRender() && scrollBar.intersects(mouseX, mouseY))
            offsetComponent(-scrollBar.onMousePressed(mouseX, mouseY), 0);
    }

    @Override
    public void onMouseReleased(int mouseX, int mouseY, int mouseButton) {
        super.onMouseReleased(mouseX, mouseY, mouseButton);
        if (scrollBar.shouldRender())
            scrollBar.onMouseReleased(mouseX, mouseY);
    }

    @Override
    public void onMouseDragged(double mouseX, double mouseY, int mouseButton, double xAmount, double yAmount) {
        super.onMouseDragged(mouseX, mouseY, mouseButton, xAmount, yAmount);
        // There is no intersects check here, so a drag keeps scrolling after the pointer leaves
        // the bar.
        if (scrollBar.shouldRender())
            offsetComponent(-scrollBar.onMouseDragged(mouseX, mouseY), 0);
    }

    @Override
    public void onMouseScrolled(int mouseX, int mouseY, double amountScrolled) {
        super.onMouseScrolled(mouseX, mouseY, amountScrolled);
        if (scrollBar.shouldRender())
            offsetComponent(-scrollBar.onMouseScroll(amountScrolled), 0);
    }
}
