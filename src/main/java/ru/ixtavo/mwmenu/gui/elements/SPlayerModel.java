/*
 * Draws the player model at the element's x and y with a size that defaults to 200.
 */
package ru.ixtavo.mwmenu.gui.elements;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.utils.RenderContext;

@SuperBuilder
@Data
@EqualsAndHashCode(callSuper = true)
public class SPlayerModel extends SBasicElement {

    /**
     * The builder applies 200 when it does not set size.
     */
    @Builder.Default protected final int size = defaultSize();

    @Override
    public void draw(RenderContext context, boolean isHovered) {
        context.drawPlayerModel(x, y, size);
    }

    private static int defaultSize() {
        return 200;
    }
}
