/*
 * Popup for the result of a daily reward claim. isOk chooses one of two fixed messages, which is
 * shown centred above a close button; clicking the button passes this widget to the close
 * callback. The builder's initializer supplies the background texture and a fixed 420 by 117 size.
 * Drawing is shifted 400 units along z, as in MessageWidget.
 */
package ru.ixtavo.mwmenu.gui.widget.dailyreward;

import java.util.function.Consumer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
import org.lwjgl.opengl.GL11;

import ru.ixtavo.mwmenu.gui.elements.SImageButton;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SDefaultLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.RenderContext;
import ru.ixtavo.mwmenu.gui.utils.SColors;

@SuperBuilder
@ToString
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class DailyRedeemWidget extends SDefaultLayout {
    protected boolean isOk;
    protected final Consumer<DailyRedeemWidget> close;

    @Override
    public void createComponents() {
        super.createComponents();

        // isOk is read only here, so changing it through the setter afterwards leaves the label
        // unchanged until the components are created again.
        String message = isOk ? "Награда успешно выдана!" : "Вы уже получили награду!";

        int textWidth = FontRenderers.MONSERAT_MEDIUM.getTextWidth(message);

        // The label is centred against the fixed width of 420: text 260 wide lands at x =
        // (420-260)/2 = 80.
        addComponent(SLabel.builder()
                .id("dailyredeem-label-message")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(message)
                .size(textWidth, 20)
                .at((getWidth()-textWidth) / 2, 35)
                .depth(getDepth() + 200)
                .build());

        addComponent(SImageButton.builder()
                .id("dailyredeem-button-close")
                .texture("textures/gui/common/messagewidget/close.png")
                .onClick(b->close.accept(this))
                .size(94, 33)
                .at((getWidth()-94)/2, 68)
                .depth(getDepth() + 200)
                .build());
    }

    @Override
    public void draw(RenderContext context, boolean isHovered) {
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0f, 0.0f, 400.0f);
        super.draw(context, isHovered);
        GL11.glPopMatrix();
    }

    public static abstract class DailyRedeemWidgetBuilder<C extends DailyRedeemWidget, B extends DailyRedeemWidgetBuilder<C, B>> extends SDefaultLayoutBuilder<C, B> {
        {
            this.backgroundPath("textures/gui/common/messagewidget/background.png");
            this.size(420, 117);
        }
    }
}
