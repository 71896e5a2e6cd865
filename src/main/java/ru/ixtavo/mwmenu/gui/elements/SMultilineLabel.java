/*
 * Draws multiline text, white unless another color is set, with its font renderer inside the
 * element's box and at its depth. The box comes from the builder or from fit, which measures the
 * current text with the renderer.
 */
package ru.ixtavo.mwmenu.gui.elements;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.font.FontRenderer;
import ru.ixtavo.mwmenu.gui.utils.RenderContext;
import ru.ixtavo.mwmenu.gui.utils.SColor;
import ru.ixtavo.mwmenu.gui.utils.SColors;

@SuperBuilder
@Data
@EqualsAndHashCode(callSuper = true)
public class SMultilineLabel extends SBasicElement{
    protected String text;
    @Builder.Default
    protected SColor color = defaultColor();
    protected FontRenderer fontRenderer;

    @Override
    public void draw(RenderContext context, boolean isHovered) {
        context.drawMultilineString(fontRenderer, text, color, x, y, depth, width, height);
    }

    /**
     * Overwrites width and height with the text's measured size and returns this, so it can be
     * chained after building; text and fontRenderer must already be set.
     */
    public SMultilineLabel fit() {
        this.width = fontRenderer.getTextWidth(text);
        this.height = this.fontRenderer.getTextHeight(text);
        return this;
    }

    /**
     * Measures like fit but leaves the element's size unchanged.
     */
    public int getFitWidth() {
        return this.fontRenderer.getTextWidth(text);
    }

    public int getFitHeight() {
        return this.fontRenderer.getTextHeight(text);
    }

    private static SColor defaultColor() {
        return SColors.WHITE;
    }
}
