/*
 * A text field whose text wraps over several lines within its box. The text is drawn over the
 * scaled background texture through a render object built on the first draw call.
 */
package ru.ixtavo.mwmenu.gui.elements;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.utils.RenderContext;
import ru.ixtavo.mwmenu.util.BakedImage;

@SuperBuilder
@ToString
@EqualsAndHashCode(callSuper = true)
public class SMultilineTextField extends STextField {

    @Override
    public void draw(RenderContext context, boolean isHovered) {
        if (!init) {
            fieldRender = new STextFieldRender(this, (f) -> {
                // While editable and selected, a "|" cursor is inserted at cursorPos, for example
                // "abc" with cursorPos 1 gives "a|bc". A cursorPos past the end appends it.
                String renderText = editable && selected ? cursorPos > value.length() ? value + "|" : value.substring(0, cursorPos) + "|" + value.substring(cursorPos) : value;
                return BakedImage.load(backgroundTexture).scale(width, height).drawMultilineTextAt(renderText, fontRenderer, color, padding / 2, 0, width, height);
            });
            init = true;
        }
        fieldRender.draw(context, isHovered, x, y, width, height, depth);
    }

    @Override
    protected boolean fitsInField(final char typedChar) {
        return this.value.length() < 200;
    }

}
