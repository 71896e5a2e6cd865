/*
 * Shows a message box: a background image, the message centred on one line, and a close button
 * centred below it. The builder's message setter sizes the widget from the text width, so
 * createComponents can centre its children against getWidth(). Clicking the button passes this
 * widget to the close callback. Drawing is shifted 400 units along z inside a pushed matrix.
 */
package ru.ixtavo.mwmenu.gui.widget.common;

import java.util.function.Consumer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
import org.lwjgl.opengl.GL11;

import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SImageButton;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SBasicLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.RenderContext;
import ru.ixtavo.mwmenu.gui.utils.SColors;

@SuperBuilder
@ToString
@EqualsAndHashCode(callSuper = true)
@Getter
public class MessageWidget extends SBasicLayout {
    protected final String message;
    protected final Consumer<MessageWidget> close;

    @Override
    public void createComponents() {
        super.createComponents();

        // The text width sizes the label and centres it; the builder made the widget 100 wider
        // than this. For example, text 200 wide gives a widget 300 wide and puts the label at x =
        // (300-200)/2 = 50.
        int textWidth = FontRenderers.MONSERAT_MEDIUM.getTextWidth(message);

        addComponent(SImage.builder()
                .id("message-image-background")
                .texture("textures/gui/common/messagewidget/background.png")
                .size(getWidth(), 117)
                .at(0, 0).depth(getDepth() + 1)
                .build());

        addComponent(SLabel.builder()
                .id("message-label-message")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(message)
                .size(textWidth, 20)
                .at((getWidth()-textWidth) / 2, 35)
                .depth(getDepth() + 200)
                .build());

        // Centred the same way: in a 300-wide widget the 94-wide button sits at x = (300-94)/2 =
        // 103, below the label at y 35.
        addComponent(SImageButton.builder()
                .id("message-button-close")
                .texture("textures/gui/common/messagewidget/close.png")
                .onClick(b->close.accept(this))
                .size(94, 33)
                .at((getWidth()-94)/2, 68)
                .depth(getDepth() + 200)
                .build());
    }

    @Override
    public void draw(RenderContext context, boolean isHovered) {
        // The push/pop pair keeps the z translation confined to this widget's drawing, so later
        // rendering is not shifted.
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0f, 0.0f, 400.0f);
        super.draw(context, isHovered);
        GL11.glPopMatrix();
    }

    public static abstract class MessageWidgetBuilder<C extends MessageWidget, B extends MessageWidgetBuilder<C, B>> extends SBasicLayoutBuilder<C, B> {
        // Widget width follows the message text width
        public B message(String message) {
            this.message = message;
            // Because the size is set here, a size() call made after message() replaces this
            // width, and one made before it is overwritten.
            this.size(FontRenderers.MONSERAT_MEDIUM.getTextWidth(message) + 100, 117);
            return self();
        }

        public B close(Consumer<MessageWidget> close) {
            this.close = close;
            return self();
        }
    }
}
