/*
 * Adds a vertical scroll bar to a vertical layout. The bar is built after the parent's components,
 * spans the layout's full height against its right edge, and moves with the layout when it is
 * repositioned. Drawing clips the children to the layout's bounds, then draws the bar unclipped on
 * top. Each mouse event goes to the parent first and then, only while the bar says it should
 * render, to the bar. Press, drag and scroll results from the bar are negated and applied as a
 * vertical offset to the children.
 */
package ru.ixtavo.mwmenu.gui.layout;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.SConstants;
import ru.ixtavo.mwmenu.gui.elements.SBasicElement;
import ru.ixtavo.mwmenu.gui.elements.SVerticalScrollBar;
import ru.ixtavo.mwmenu.gui.utils.RenderContext;

@SuperBuilder
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class SVerticalScrolledLayout extends SVerticalLayout {

    /**
     * Built in createComponents and null before that, which is why pos checks it; draw and the
     * mouse handlers assume it exists.
     */
    protected SVerticalScrollBar scrollBar;

    @Override
    public void createComponents() {
        super.createComponents();

        // The bar's x is the layout's right edge minus the bar width. For example, x 32 and width
        // 1000 put the bar at 1032 - SCROLLBAR_WIDTH.
        this.scrollBar = SVerticalScrollBar.builder()
                .id("scrollbar")
                .layout(this)
                .size(SConstants.SCROLLBAR_WIDTH, this.getHeight())
                .at(this.getX() + this.getWidth() - SConstants.SCROLLBAR_WIDTH, this.getY())
                .depth(this.getDepth())
                .build();
    }

    @Override
    public SBasicElement pos(int x, int y) {
        super.pos(x, y);

        // pos may run before createComponents has built the bar.
        if(this.scrollBar != null) {
            this.scrollBar.pos(this.getX() + this.getWidth() - SConstants.SCROLLBAR_WIDTH, this.getY());
        }

        return this;
    }

    @Override
    public void draw(RenderContext context, boolean isHovered) {
        // The scissor keeps children that were shifted outside the layout's rectangle from
        // showing. It is turned off before the bar is drawn so the bar is not clipped.
        context.enableScissor(this.x, this.y, this.width, this.height);

        super.draw(context, isHovered);

        context.disableScissor();

        if(this.scrollBar.shouldRender()) {
            this.scrollBar.draw(context, this.scrollBar.intersects(context.getMouseX(), context.getMouseY()));
        }
    }

    @Override
    public void onMousePressed(int mouseX, int mouseY, int mouseButton) {
        super.onMousePressed(mouseX, mouseY, mouseButton);

        // Only a press inside the bar's area moves content; other presses reach only the parent.
        if(this.scrollBar.shouldRender() && this.scrollBar.intersects(mouseX, mouseY)) {
            this.offsetComponent(0, -this.scrollBar.onMousePressed(mouseX, mouseY));
        }
    }

    @Override
    public void onMouseReleased(int mouseX, int mouseY, int mouseButton) {
        super.onMouseReleased(mouseX, mouseY, mouseButton);

        if(this.scrollBar.shouldRender()) {
            this.scrollBar.onMouseReleased(mouseX, mouseY);
        }
    }

    @Override
    public void onMouseDragged(double mouseX, double mouseY, int mouseButton, double xAmount, double yAmount) {
        super.onMouseDragged(mouseX, mouseY, mouseButton, xAmount, yAmount);

        if(this.scrollBar.shouldRender()) {
            // Negated so that moving the bar down shifts content up: a bar result of 10 offsets
            // the children by -10.
            this.offsetComponent(0, -this.scrollBar.onMouseDragged(mouseX, mouseY));
        }
    }

    @Override
    public void onMouseScrolled(int mouseX, int mouseY, double amountScrolled) {
        super.onMouseScrolled(mouseX, mouseY, amountScrolled);

        if(this.scrollBar.shouldRender()) {
            this.offsetComponent(0, -this.scrollBar.onMouseScroll(amountScrolled));
        }
    }
}
