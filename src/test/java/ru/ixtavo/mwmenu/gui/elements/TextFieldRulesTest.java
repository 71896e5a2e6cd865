/*
 * Tests drive text fields by calling onKeyPressed directly, after a render has been installed so
 * that no draw is needed. Helpers build a selected name field whose value listener appends each
 * reported value to heard. They type a string one character at a time with key code 0, or send a
 * bare key code with the character '\0'. Each test then checks the value, the cursor position, the
 * selection and the listener calls; one test routes mouse presses through a selectable layout to
 * choose which field receives keys.
 */
package ru.ixtavo.mwmenu.gui.elements;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import ru.ixtavo.mwmenu.gui.font.FontRenderer;
import ru.ixtavo.mwmenu.gui.layout.SBasicSelectableLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;

/**
 * Key handling of the warp creation form's fields, without drawing: the render a first draw would
 * make is given to each field directly.
 */
public class TextFieldRulesTest {

    /**
     * The width test measures text with this same font, so its bounds compare against what the
     * field itself measures.
     */
    private static final FontRenderer FONT = FontRenderers.MONSERAT_MEDIUM;

    /**
     * Starts empty for each test; the filter test expects one entry per accepted character, and
     * the return test clears it before checking that Enter reports nothing.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Installs a render whose function returns null, so that key handling that needs a render
     * works without a first draw; returns the same field for chaining.
     */
    private <F extends STextField> F ready(F field) {
        field.setFieldRender(new STextField.STextFieldRender(field, f -> null));
        return field;
    }

    /** The warp name field: default filter, 180 x 26. */
    private STextField nameField() {
        return ready(STextField.builder().id("name").fontRenderer(FONT).size(180, 26).selected(true)
                .valueListener(heard::add).build());
    }

    /**
     * Key code 0 means only the character decides what the field does.
     */
    private static void type(STextField field, String text) {
        for (char c : text.toCharArray()) {
            field.onKeyPressed(c, 0);
        }
    }

    /**
     * Sends the key code with the null character the given number of times; zero sends nothing.
     */
    private static void key(STextField field, int keyCode, int times) {
        for (int i = 0; i < times; i++) {
            field.onKeyPressed('\0', keyCode);
        }
    }

    @Test
    public void nameFilterTakesLettersDigitsCyrillicSpaceDashUnderscoreOnly() {
        STextField field = nameField();
        // Of eleven characters, '!', '.' and 'ё' are rejected. The eight kept ones are A, b, 1, я,
        // space, Я, dash and underscore.
        type(field, "Ab1!я Я.-ё_");
        assertEquals("Ab1я Я-_", field.getValue());
        // Eight listener calls for eight kept characters: each accepted key reports once and
        // rejected ones report nothing.
        assertEquals(8, heard.size());
        assertEquals(8, field.getCursorPos());
    }

    @Test
    public void textStopsAtTheFieldWidth() {
        STextField field = ready(STextField.builder().id("narrow").fontRenderer(FONT).size(60, 26).selected(true).build());
        type(field, "WWWWWWWWWWWW");
        String value = field.getValue();
        assertFalse(value.isEmpty());
        assertTrue(value.length() < 12);
        // Together these bound the kept text: with padding it stays under 60, while one more W
        // would reach 60. The field therefore stops taking characters at the first one that would
        // fill the width.
        assertTrue(FONT.getTextWidth(value) + field.getPadding() < 60);
        assertTrue(FONT.getTextWidth(value + "W") + field.getPadding() >= 60);
    }

    @Test
    public void cursorKeysMoveInsertionAndBackspaceDeletesBeforeTheCursor() {
        STextField field = nameField();
        type(field, "abc");
        // Two lefts from the end of "abc" leave the cursor at 1, after 'a'; the typed X is
        // inserted there and the cursor moves to 2.
        key(field, Keyboard.KEY_LEFT, 2);
        type(field, "X");
        assertEquals("aXbc", field.getValue());
        assertEquals(2, field.getCursorPos());

        // Backspace removes X, the character before the cursor, and steps the cursor back to 1.
        key(field, Keyboard.KEY_BACK, 1);
        assertEquals("abc", field.getValue());
        assertEquals(1, field.getCursorPos());

        // Three lefts from 1 clamp at 0, and a backspace at 0 changes nothing.
        key(field, Keyboard.KEY_LEFT, 3);
        assertEquals(0, field.getCursorPos());
        key(field, Keyboard.KEY_BACK, 1);
        assertEquals("abc", field.getValue());

        // Three rights from 0 reach the end at 3, so 'd' appends and backspace removes it again.
        key(field, Keyboard.KEY_RIGHT, 3);
        type(field, "d");
        assertEquals("abcd", field.getValue());
        key(field, Keyboard.KEY_BACK, 1);
        assertEquals("abc", field.getValue());
    }

    @Test
    public void returnDeselectsAndOnlyASelectedEditableFieldTakesKeys() {
        STextField field = nameField();
        type(field, "ab");
        heard.clear();
        // Enter clears the selection without a listener call; the character and backspace sent
        // afterwards are ignored, so the value stays "ab".
        key(field, Keyboard.KEY_RETURN, 1);
        assertFalse(field.isSelected());
        assertTrue(heard.isEmpty());
        type(field, "c");
        key(field, Keyboard.KEY_BACK, 1);
        assertEquals("ab", field.getValue());

        // Selected but not editable: typing leaves the value empty.
        STextField locked = ready(STextField.builder().id("locked").fontRenderer(FONT).size(180, 26)
                .selected(true).editable(false).build());
        type(locked, "x");
        assertEquals("", locked.getValue());
    }

    @Test
    public void keysOfTheFormReachOnlyThePressedField() {
        // name sits at the form's origin; price sits at y 333, 24 high, so y 340 hits only price
        // and y 10 hits only name.
        SBasicSelectableLayout form = SBasicSelectableLayout.builder().id("form").size(560, 382).build();
        STextField name = ready(STextField.builder().id("name").fontRenderer(FONT).size(180, 26).build());
        STextField price = ready(STextField.builder().id("price").fontRenderer(FONT).size(100, 24).at(0, 333)
                .maxSize(6).filter(STextField::isNumeric).build());
        form.addComponent(name);
        form.addComponent(price);

        // The press on name lets it take 'k'; the press on price moves the selection there, so '7'
        // goes to price alone.
        form.onMousePressed(10, 10, 0);
        form.onKeyPressed('k', 0);
        form.onMousePressed(10, 340, 0);
        form.onKeyPressed('7', 0);

        assertEquals("k", name.getValue());
        assertFalse(name.isSelected());
        assertEquals("7", price.getValue());
        assertTrue(price.isSelected());
    }

    @Test
    public void descriptionFieldStopsAtTwoHundredCharacters() {
        // The filter accepts any character the font can display, so 'w' passes. Of 210 typed
        // characters only 200 are kept.
        STextField desc = ready(SMultilineTextField.builder().id("desc").fontRenderer(FONT).size(560, 100)
                .filter(FONT.getFont()::canDisplay).selected(true).build());
        char[] text = new char[210];
        Arrays.fill(text, 'w');
        type(desc, new String(text));
        assertEquals(200, desc.getValue().length());
    }
}
