/*
 * Builds a square, selectable icon tile. Its picture is a background with the icon numbered by
 * iconId drawn centred on top. createComponents bakes two composite textures, plain and hover, and
 * wraps them in a hover image that fills the tile. setSelected later swaps that image's base
 * texture, so a selected tile looks hovered all the time. setSelected uses backgroundImage, which
 * exists only after createComponents has run.
 */
package ru.ixtavo.mwmenu.gui.widget.warp;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.api.ISelectable;
import ru.ixtavo.mwmenu.gui.elements.SHoverImage;
import ru.ixtavo.mwmenu.gui.layout.SBasicLayout;
import ru.ixtavo.mwmenu.gui.utils.TextureMapping;
import ru.ixtavo.mwmenu.util.BakedImage;

@Data
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
public class WarpIconWidget extends SBasicLayout implements ISelectable {

    @Builder.Default
    protected int iconId = 0;
    @Builder.Default
    protected boolean selected = false;

    protected SHoverImage backgroundImage;

    protected TextureMapping backgroundImageTexture;

    protected TextureMapping backgroundHoverImageTexture;

    @Override
    public void createComponents() {
        super.createComponents();

        // The icon file is picked by iconId: iconId 3 loads icons/icon3.png. It is scaled to 24x24
        // and then centred on the plain background.
        BakedImage backgroundBakedImage = BakedImage.load("textures/gui/menu/warp/icon_widget/background.png")
                .drawCenteredImage(BakedImage.load("textures/gui/menu/warp/icons/icon" + this.iconId + ".png").scale(24, 24));
        this.backgroundImageTexture = new TextureMapping(backgroundBakedImage.toResourceLocation());

        // The same icon is drawn onto the hover background, so the icon stays visible when the
        // tile is hovered or selected.
        BakedImage backgroundHoveredBakedImage = BakedImage.load("textures/gui/menu/warp/icon_widget/background_hover.png")
                .drawCenteredImage(BakedImage.load("textures/gui/menu/warp/icons/icon" + this.iconId + ".png").scale(24, 24));
        this.backgroundHoverImageTexture = new TextureMapping(backgroundHoveredBakedImage.toResourceLocation());
        // Both textures go into one hover image at the tile's origin, sized to the tile's full
        // width and height, so it covers the whole tile at the layout's own depth.
        this.backgroundImage = SHoverImage.builder()
                .id("warp_icon-image-background")
                .texture(this.backgroundImageTexture)
                .hoverTexture(this.backgroundHoverImageTexture)
                .depth(this.getDepth())
                .at(0, 0)
                .size(this.getWidth(), this.getHeight())
                .build();

        this.addComponent(this.backgroundImage);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // Selecting makes the hover texture the resting texture, and deselecting restores the
        // plain one.
        this.backgroundImage.setTexture(selected ? this.backgroundHoverImageTexture : this.backgroundImageTexture);
    }

    public abstract static class WarpIconWidgetBuilder<C extends WarpIconWidget, B extends WarpIconWidgetBuilder<C, B>>
            extends SBasicLayout.SBasicLayoutBuilder<C, B> {

        // Default size of an icon tile
        public WarpIconWidgetBuilder() {
            // The size is set in the builder constructor, so a caller can still override it by
            // calling size on the builder.
            size(38, 38);
        }
    }

}
