/*
 * Lays components out in rows, left to right, starting a new row when the next one would reach the
 * layout's width. It reports its content height for oversize handling and ignores wheel scrolling.
 */
package ru.ixtavo.mwmenu.gui.layout;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.experimental.SuperBuilder;

import ru.ixtavo.mwmenu.gui.api.IOversizeLayout;
import ru.ixtavo.mwmenu.gui.elements.SBasicElement;

@Data
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
public class STableLayout extends SBasicLayout implements IOversizeLayout {
    @Builder.Default
    protected int xOffset = 0;
    @Builder.Default
    protected int yOffset = 0;
    @Builder.Default
    protected int xPadding = 0;
    @Builder.Default
    protected int yPadding = 0;
    protected int lastElementHeight;

    @Override
    public SBasicLayout addComponent(@NonNull SBasicElement component) {
        // The test uses >=, so with width 100, xOffset 60 and a component 40 wide, the component
        // wraps. The row step comes from the wrapping component's own height.
        if (xOffset + component.getWidth() >= getWidth()) {
            xOffset = 0;
            yOffset += component.getHeight() + yPadding;
        }
        component.pos(getX() + xOffset, getY() + yOffset);
        xOffset += component.getWidth() + xPadding;
        lastElementHeight = component.getHeight();
        return createComponent(component);
    }

    @Override
    public void onMouseScrolled(int mouseX, int mouseY, double amountScrolled) {}

    @Override
    public int getContentHeight() {
        // Only the last added component's height counts toward the bottom row.
        return yOffset + lastElementHeight + yPadding;
    }

    @Override
    public int getLayoutHeight() {
        return height;
    }
}
