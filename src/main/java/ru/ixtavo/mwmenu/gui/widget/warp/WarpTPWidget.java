/*
 * A modal confirmation dialog that asks the user to agree to a paid teleport, laid out at a fixed
 * 394x117. Confirming calls accept and then close with this widget, while declining calls only
 * close. Rendering is moved 400 units toward the viewer inside a saved matrix, so the dialog draws
 * above the menu without shifting anything drawn after it.
 */
package ru.ixtavo.mwmenu.gui.widget.warp;

import java.util.function.Consumer;

import lombok.EqualsAndHashCode;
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
@EqualsAndHashCode(callSuper = true)
@ToString
public class WarpTPWidget extends SBasicLayout {

    /**
     * Run only on confirmation. It is final with no default, so the builder must provide it before
     * Yes is clicked.
     */
    protected final Consumer<WarpTPWidget> accept;
    /**
     * Called by both buttons so the owner can remove the dialog either way.
     */
    protected final Consumer<WarpTPWidget> close;

    @Override
    public void createComponents() {
        // The base layout's setup runs first, before the dialog children are added.
        super.createComponents();
        addComponent(
                SImage.builder()
                        .id("message-image-background")
                        .texture("textures/gui/menu/warp/widget_yesorno/background.png")
                        .size(394, 117)
                        .at(0, 0)
                        .depth(getDepth() + 1)
                        .build()
        );
        // The label starts at x 24 and is 346 wide, so it ends at 370 and leaves 24 on the right
        // of the 394-wide background, which centers it.
        addComponent(
                SLabel.builder()
                        .id("yesorno-label-message")
                        .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                        .color(SColors.WHITE)
                        .text("Вы согласны на платную телепортацию?")
                        .size(346, 20)
                        .at(24, 24)
                        .depth(getDepth() + 200)
                        .build()
        );
        // The buttons span x 133 to 192 and 200 to 259, an 8-pixel gap centered near the dialog's
        // middle.
        addComponent(
                SImageButton.builder()
                        .id("yesorno-button-yes")
                        .texture("textures/gui/menu/warp/widget_yesorno/button/yes.png")
                        .onClick(b -> {
                            // The paid teleport is accepted before close runs, so the action
                            // happens even if closing discards the widget.
                            accept.accept(this);
                            close.accept(this);
                        })
                        .size(59, 33)
                        .at(133, 60)
                        .depth(getDepth() + 200)
                        .build()
        );
        // Declining skips accept entirely.
        addComponent(
                SImageButton.builder()
                        .id("yesorno-button-no")
                        .texture("textures/gui/menu/warp/widget_yesorno/button/no.png")
                        .onClick(b -> close.accept(this))
                        .size(59, 33)
                        .at(200, 60)
                        .depth(getDepth() + 200)
                        .build()
        );
    }

    @Override
    public void draw(RenderContext context, boolean isHovered) {
        // The matrix is saved before the z shift and restored after drawing, so later rendering
        // keeps its original transform.
        GL11.glPushMatrix();
        // Push the dialog forward on the z axis so it renders over the menu
        GL11.glTranslatef(0, 0, 400);
        super.draw(context, isHovered);
        GL11.glPopMatrix();
    }

    public static abstract class WarpTPWidgetBuilder<C extends WarpTPWidget, B extends WarpTPWidget.WarpTPWidgetBuilder<C, B>> extends SBasicLayoutBuilder<C, B> {
        {
            // Preset when the builder is created so the layout matches the background, unless the
            // caller sets another size.
            size(394, 117);
        }
    }
}
