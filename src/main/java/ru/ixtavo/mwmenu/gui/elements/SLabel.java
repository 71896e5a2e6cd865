package ru.ixtavo.mwmenu.gui.elements;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.font.FontRenderer;
import ru.ixtavo.mwmenu.gui.utils.RenderContext;
import ru.ixtavo.mwmenu.gui.utils.SColor;
import ru.ixtavo.mwmenu.gui.utils.SColors;

/**
 * One line of text, vertically centred in the label's box and cut off at its right edge.
 */
@SuperBuilder
@Data
@EqualsAndHashCode(callSuper = true)
public class SLabel extends SBasicElement {
    protected String text;
    /**
     * The builder uses white unless a color is given.
     */
    @Builder.Default
    protected SColor color = defaultColor();
    protected FontRenderer fontRenderer;

    @Override
    public void draw(RenderContext context, boolean isHovered) {
        context.drawString(fontRenderer, text, color, x, y, depth, width, height);
    }

    /**
     * Resizes the label to its measured text and returns itself for chaining. fontRenderer must be
     * set first.
     */
    public SLabel fit() {
        this.width = fontRenderer.getTextWidth(text);
        this.height = fontRenderer.getTextHeight(text);
        return this;
    }

    private static SColor defaultColor() {
        return SColors.WHITE;
    }
}
