/*
 * Shows one warp's details on a fixed background panel: its name, owner, visit count and icon. Any
 * mouse press is passed on to the onClick callback. createComponents builds the labels and the
 * icon image from the field values at that moment. setWarpName and setIconId update both the field
 * and the child that is already built, so they need createComponents to have run first. ownerName
 * and warpVisitCount are read only when the components are created.
 */
package ru.ixtavo.mwmenu.gui.widget.warp;

import java.util.function.Consumer;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SDefaultLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.SColors;

@Data
@EqualsAndHashCode(callSuper = false)
@SuperBuilder
public class WarpInfoWidget extends SDefaultLayout {

    protected String warpName;
    protected String ownerName;
    protected int warpVisitCount;

    @Builder.Default
    protected int iconId = 0;
    protected SImage currentIcon;

    protected SLabel warpNameLabel;

    @Builder.Default
    protected Consumer<WarpInfoWidget> onClick = w -> {};

    @Override
    public void createComponents() {
        super.createComponents();

        // Every child sits one depth level above the layout, so it draws over the panel
        // background.
        this.warpNameLabel = SLabel.builder()
                .id("warp-label-name")
                .fontRenderer(FontRenderers.MONSERAT_BIG)
                .color(SColors.WHITE)
                .text(this.warpName)
                .size(200, 20)
                .at(16, 16)
                .depth(this.getDepth() + 1)
                .build();
        this.addComponent(this.warpNameLabel);

        // The owner name is added to a fixed prefix when the label is built. A later change to
        // ownerName does not reach this label, because no reference to it is kept.
        SLabel ownerLabel = SLabel.builder()
                .id("warp-label-owner")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text("Создатель варпа: " + this.ownerName)
                .size(250, 17)
                .at(16, 37)
                .depth(this.getDepth() + 1)
                .build();
        this.addComponent(ownerLabel);

        // Like the owner label, this one is not stored in a field, so the visit count it shows is
        // the value at creation.
        SLabel visitCountLabel = SLabel.builder()
                .id("warp-label-coordinates")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text("Посещения: " + this.warpVisitCount)
                .size(300, 17)
                .at(16, 54)
                .depth(this.getDepth() + 1)
                .build();
        this.addComponent(visitCountLabel);

        // The 53-pixel icon at x 359 ends at x 412, which leaves a 16-pixel right margin on the
        // 428-wide panel, matching the labels' 16-pixel left inset.
        this.currentIcon = SImage.builder()
                .id("warp-image-icon")
                .texture("textures/gui/menu/warp/icons/icon" + this.iconId + ".png")
                .size(53, 53)
                .at(359, 16)
                .depth(this.getDepth() + 1)
                .build();
        this.addComponent(this.currentIcon);

    }

    @Override
    public void onMousePressed(int mouseX, int mouseY, int mouseButton) {
        // Every press fires the callback, whatever the button or position, and passes this widget
        // so the handler can read its warp fields.
        this.onClick.accept(this);
    }

    public void setWarpName(String warpName) {
        this.warpName = warpName;
        // The label is updated together with the field so the displayed name stays in step.
        this.warpNameLabel.setText(warpName);
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
        // The path follows the same icons/iconN.png pattern used by the icon tiles.
        this.currentIcon.setTexture("textures/gui/menu/warp/icons/icon" + iconId + ".png");
    }

    public abstract static class WarpInfoWidgetBuilder<C extends WarpInfoWidget, B extends WarpInfoWidgetBuilder<C, B>>
            extends SDefaultLayout.SDefaultLayoutBuilder<C, B> {

        // Default background and size of a warp entry
        public WarpInfoWidgetBuilder() {
            // These defaults come from the builder constructor, so later builder calls can replace
            // the background or size.
            backgroundPath("textures/gui/menu/warp/widget/background.png");
            size(428, 85);
        }
    }

}
