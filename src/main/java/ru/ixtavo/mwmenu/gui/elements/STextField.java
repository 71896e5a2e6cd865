/*
 * A single-line text input element that keeps its string and a cursor index, edits them from key
 * presses, and draws itself from a cached texture. The first draw creates an inner render helper
 * that holds a function turning the field's current state into a baked background image with the
 * text. Every edit, cursor move, Enter press or selection change marks that helper for refresh, so
 * the image is rebuilt only on the next draw. Key input and setSelected use the helper, so the
 * field must be drawn once before either is called.
 */
package ru.ixtavo.mwmenu.gui.elements;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
import org.lwjgl.input.Keyboard;
import ru.ixtavo.mwmenu.gui.api.ISelectable;
import ru.ixtavo.mwmenu.gui.font.FontRenderer;
import ru.ixtavo.mwmenu.gui.utils.RenderContext;
import ru.ixtavo.mwmenu.gui.utils.SColor;
import ru.ixtavo.mwmenu.gui.utils.SColors;
import ru.ixtavo.mwmenu.gui.utils.TextureMapping;
import ru.ixtavo.mwmenu.util.BakedImage;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@SuperBuilder
public class STextField extends SBasicElement implements ISelectable {

    @Builder.Default
    protected String value = "";

    @Builder.Default
    protected int padding = 10;

    @Builder.Default
    protected int maxSize = Integer.MAX_VALUE;

    /**
     * Index in value where the next character goes; the key handler can move it one past the end,
     * and the drawing and typing code both treat that case as the end of the text.
     */
    protected int cursorPos;

    @Builder.Default
    protected boolean editable = true;

    @Builder.Default
    protected boolean selected = false;

    /**
     * Decides which typed characters are accepted; by default isValidChar, and isNumeric fits here
     * for digit-only fields.
     */
    @Builder.Default
    protected Predicate<Character> filter = STextField::isValidChar;

    @Builder.Default
    protected SColor color = SColors.WHITE;

    protected FontRenderer fontRenderer;

    /**
     * Set once the render helper exists, so later draws reuse it instead of building a new one
     * each frame.
     */
    @Builder.Default
    protected boolean init = false;

    /**
     * Left out of equals, hashCode and toString because the helper points back to this field and
     * includes it in its own equals and toString.
     */
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    protected STextFieldRender fieldRender;

    /**
     * Called with the new value after backspace, left and right arrows and accepted typing, but
     * not on Enter or setSelected.
     */
    @Builder.Default
    protected Consumer<String> valueListener = s -> {};

    @Builder.Default
    protected String backgroundTexture = "textures/gui/common/textfield/background.png";

    @Override
    public void draw(RenderContext context, boolean isHovered) {
        if (!init) {
            // The function is rerun only when the helper is marked for refresh, and it reads the
            // field's current state each time rather than values captured here.
            fieldRender = new STextFieldRender(this, f -> {
                // While editable and selected, a bar is inserted at the cursor: value "abcd" with
                // cursorPos 2 renders "ab|cd"; a cursor beyond the end puts the bar at the end.
                String renderText =
                        editable && selected ? (cursorPos > value.length() ? value + "|"
                                : value.substring(0, cursorPos) + "|" + value.substring(
                                        cursorPos)) : value;

                return BakedImage.load(backgroundTexture)
                        .scale(width, height)
                        .drawTextAt(renderText, fontRenderer, color, padding / 2, 0, width, height);
            });
            init = true;
        }
        fieldRender.draw(context, isHovered, x, y, width, height, depth);
    }

    protected boolean fitsInField(char typedChar) {
        // Measures the text with the character added at the end, whatever the cursor position,
        // plus padding, and it must stay strictly below width: with width 100 and padding 10, a
        // measured 89 fits and 90 does not.
        return fontRenderer.getTextWidth(this.value + typedChar) + padding < width;
    }

    @Override
    public void onKeyPressed(char typedChar, int keyCode) {
        // Input is ignored entirely unless the field is both editable and selected.
        if (!editable || !selected)
            return;
        switch (keyCode) {
            case Keyboard.KEY_BACK:
                // Removes the character before the cursor: "abcd" with cursor 2 becomes "acd" with
                // cursor 1; when the cursor is at or past the end, the last character is dropped.
                if (cursorPos > 0 && !value.isEmpty()){
                    if (cursorPos < value.length()){
                        value = value.substring(0, cursorPos - 1) + value.substring(cursorPos);
                    } else {
                        value = value.substring(0, value.length() - 1);
                    }
                    cursorPos--;
                }
                // Reached even when nothing was deleted, so the listener also fires at cursor 0
                // with the unchanged value.
                valueListener.accept(value);
                fieldRender.setShouldRefresh(true);
                return;

            case Keyboard.KEY_LEFT:
                if (cursorPos > 0){
                    cursorPos--;
                }
                valueListener.accept(value);
                fieldRender.setShouldRefresh(true);
                return;

            case Keyboard.KEY_RIGHT:
                // The test allows a cursor equal to the length to step once more, to length plus
                // one.
                if (cursorPos <= value.length()) {
                    cursorPos++;
                    valueListener.accept(value);
                    fieldRender.setShouldRefresh(true);
                } else {
                    // Past the end the key goes on as typed text, and an arrow types no character.
                    onKeyPressed(typedChar, Keyboard.KEY_NONE);
                }
                return;

            case Keyboard.KEY_RETURN:
                // Enter only deselects; the value stays as it is and the listener is not called.
                selected = false;
                fieldRender.setShouldRefresh(true);
                return;

            default:
                // Characters are checked in order: the filter, then the length limit, then the
                // width check, and the first failure drops the character silently.
                if (!filter.test(typedChar)) return;
                if (value.length() >= maxSize) return;
                if (!fitsInField(typedChar)) return;

                if (cursorPos < value.length()){
                    value = value.substring(0, cursorPos) + typedChar + value.substring(cursorPos);
                } else {
                    // Here the cursor is at or past the end, so both branches append the character
                    // to the value.
                    value = cursorPos <= value.length() ? value.substring(0, cursorPos) + typedChar : value + typedChar;
                }
                cursorPos++;
                valueListener.accept(value);
                fieldRender.setShouldRefresh(true);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // The helper is marked so that the cursor bar appears or disappears on the next draw.
        this.selected = selected;
        fieldRender.setShouldRefresh(true);
    }

    public static boolean isValidChar(char c) {
        // Accepts ASCII letters and digits, the Cyrillic letters within the ranges а to я and А to
        // Я, space, hyphen and underscore; every other character is rejected.
        return (c >= 'a' && c <= 'z') ||
                (c >= 'A' && c <= 'Z') ||
                (c >= '0' && c <= '9') ||
                (c >= 'а' && c <= 'я') ||
                (c >= 'А' && c <= 'Я') ||
                c == ' ' || c == '-' || c == '_';
    }

    public static boolean isNumeric(char c) {
        return Character.isDigit(c);
    }

    /**
     * Holds the texture last built for the field and rebuilds it only after shouldRefresh is set,
     * so unchanged fields reuse one texture across frames.
     */
    protected static class STextFieldRender {
        protected final STextField textField;
        /**
         * Starts true so that the first draw always builds a texture before drawTexture uses it.
         */
        protected boolean shouldRefresh = true;
        protected TextureMapping currentTexture;
        protected final Function<STextField, BakedImage> bakedImageSupplier;

        public STextFieldRender(STextField textField, Function<STextField, BakedImage> bakedImageSupplier) {
            this.textField = textField;
            this.bakedImageSupplier = bakedImageSupplier;
        }

        public void draw(RenderContext context, boolean isHovered, int x, int y, int width, int height, int depth) {
            if (shouldRefresh) {
                // Clearing the flag after the rebuild means further redraws cost one texture draw
                // until the field marks the helper again.
                currentTexture = bakedImageSupplier.apply(textField).toTextureMapping();
                shouldRefresh = false;
            }

            context.drawTexture(currentTexture, x, y, width, height, depth);
        }

        public STextField getTextField() {
            return textField;
        }

        public boolean isShouldRefresh() {
            return shouldRefresh;
        }

        public TextureMapping getCurrentTexture() {
            return currentTexture;
        }

        public Function<STextField, BakedImage> getBakedImageSupplier() {
            return bakedImageSupplier;
        }

        public void setShouldRefresh(boolean shouldRefresh) {
            this.shouldRefresh = shouldRefresh;
        }

        public void setCurrentTexture(TextureMapping currentTexture) {
            this.currentTexture = currentTexture;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof STextFieldRender)) {
                return false;
            } else {
                STextFieldRender other = (STextFieldRender) o;
                // The canEqual check lets a subclass that overrides it refuse equality with this
                // base type, keeping equals symmetric.
                if (!other.canEqual(this)) {
                    return false;
                } else if (this.isShouldRefresh() != other.isShouldRefresh()) {
                    return false;
                } else {
                    Object this$textField = this.getTextField();
                    Object other$textField = other.getTextField();
                    if (this$textField == null) {
                        if (other$textField != null) {
                            return false;
                        }
                    } else if (!this$textField.equals(other$textField)) {
                        return false;
                    }

                    Object this$currentTexture = this.getCurrentTexture();
                    Object other$currentTexture = other.getCurrentTexture();
                    if (this$currentTexture == null) {
                        if (other$currentTexture != null) {
                            return false;
                        }
                    } else if (!this$currentTexture.equals(other$currentTexture)) {
                        return false;
                    }

                    Object this$bakedImageSupplier = this.getBakedImageSupplier();
                    Object other$bakedImageSupplier = other.getBakedImageSupplier();
                    if (this$bakedImageSupplier == null) {
                        if (other$bakedImageSupplier != null) {
                            return false;
                        }
                    } else if (!this$bakedImageSupplier.equals(other$bakedImageSupplier)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        protected boolean canEqual(Object other) {
            return other instanceof STextFieldRender;
        }

        public int hashCode() {
            // Mixes the same four members as equals with multiplier 59, using 79 or 97 for the
            // flag and 43 for a null member, so equal helpers hash alike.
            int PRIME = 59;
            int result = 1;
            result = result * PRIME + (this.isShouldRefresh() ? 79 : 97);
            Object $textField = this.getTextField();
            result = result * PRIME + ($textField == null ? 43 : $textField.hashCode());
            Object $currentTexture = this.getCurrentTexture();
            result = result * PRIME + ($currentTexture == null ? 43 : $currentTexture.hashCode());
            Object $bakedImageSupplier = this.getBakedImageSupplier();
            result = result * PRIME + ($bakedImageSupplier == null ? 43 : $bakedImageSupplier.hashCode());
            return result;
        }

        public String toString() {
            // Prints the owning field, and the field's own toString skips this helper, so the
            // output does not loop.
            return "STextField.STextFieldRender(textField=" + this.getTextField() + ", shouldRefresh=" + this.isShouldRefresh() + ", currentTexture=" + this.getCurrentTexture() + ", bakedImageSupplier=" + this.getBakedImageSupplier() + ")";
        }
    }
}
