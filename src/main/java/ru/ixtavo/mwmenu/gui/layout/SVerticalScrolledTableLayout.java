/*
 * Gives a selectable table layout a vertical scroll bar along its right edge, built after the
 * table's own components and kept aligned when the layout moves. Drawing clips the table rows to
 * the layout rectangle and then paints the bar outside that clip. Mouse press, release, drag and
 * scroll events are handled by the table first. The bar then gets them only while it reports it
 * should render. Values it returns for press, drag and scroll shift the rows vertically by their
 * negation.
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
public class SVerticalScrolledTableLayout extends STableSelectableLayout {

    /**
     * Null until createComponents runs; pos guards against that, but draw and the mouse handlers
     * do not.
     */
    protected SVerticalScrollBar scrollBar;

    @Override
    public void createComponents() {
        super.createComponents();

        // Sized to the table's height and placed at x + width - SCROLLBAR_WIDTH, so it overlaps
        // the table's rightmost strip instead of widening it.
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

        // pos can be called before the bar exists, so the bar is only moved once built.
        if(this.scrollBar != null) {
            this.scrollBar.pos(this.getX() + this.getWidth() - SConstants.SCROLLBAR_WIDTH, this.getY());
        }

        return this;
    }

    @Override
    public void draw(RenderContext context, boolean isHovered) {
        // Clipping stops offset rows from drawing outside the table. It ends before the bar is
        // drawn so the bar stays fully visible.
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

        // The bar reacts to a press only when it lies inside its bounds, unlike drag and scroll.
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
            // A bar result of 15 moves the rows by -15, so the content scrolls opposite to the
            // bar.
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
