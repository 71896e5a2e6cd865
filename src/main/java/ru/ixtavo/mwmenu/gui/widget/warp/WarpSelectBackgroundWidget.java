/*
 * A selectable tile that shows one numbered warp background and switches it to a highlighted look
 * when selected. createComponents builds two textures: the plain file for backgroundId, and a
 * composite baked in memory from the hover frame with that background drawn centered on it.
 * setSelected swaps the tile's image between these two textures. setSelected relies on
 * backgroundImage, which exists only after createComponents has run.
 */
package ru.ixtavo.mwmenu.gui.widget.warp;

import lombok.Builder.Default;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.api.ISelectable;
import ru.ixtavo.mwmenu.gui.elements.SHoverImage;
import ru.ixtavo.mwmenu.gui.layout.SBasicLayout;
import ru.ixtavo.mwmenu.gui.utils.TextureMapping;
import ru.ixtavo.mwmenu.util.BakedImage;

@SuperBuilder
@Data
@EqualsAndHashCode(callSuper = true)
public class WarpSelectBackgroundWidget extends SBasicLayout implements ISelectable {

    /**
     * The number is spliced into the file name, so the default 1 loads background1.png.
     */
    @Default
    protected int backgroundId = 1;

    /**
     * Changed through the explicit setSelected, which also updates the texture, so the flag and
     * the shown image stay in step.
     */
    @Default
    protected boolean selected = false;

    /**
     * Null until createComponents runs, and setSelected calls a method on it.
     */
    protected SHoverImage backgroundImage;
    protected TextureMapping backgroundImageTexture;
    protected TextureMapping backgroundHoverImageTexture;

    @Override
    public void createComponents() {
        super.createComponents();
        // For example, backgroundId 3 loads textures/gui/menu/warp/backgrounds/background3.png.
        backgroundImageTexture = new TextureMapping("textures/gui/menu/warp/backgrounds/background" + backgroundId + ".png");
        // Hover texture: the hover frame with the background image drawn centered on it
        BakedImage backgroundHoverImage = BakedImage.load("textures/gui/menu/warp/backgrounds/hover.png")
                .drawCenteredImage(
                        BakedImage.load("textures/gui/menu/warp/backgrounds/background" + backgroundId + ".png")
                                .scale(420, 348)
                )
                .scale(420, 348);
        // The baked composite is turned into a resource location, so it can be used like a texture
        // loaded from a file.
        backgroundHoverImageTexture = new TextureMapping(backgroundHoverImage.toResourceLocation());
        backgroundImage = SHoverImage
                .builder()
                .id("warp_background-image-background")

                .texture(backgroundImageTexture)
                .hoverTexture(backgroundHoverImageTexture)

                .depth(getDepth())

                .at(0, 0)
                .size(getWidth(), getHeight())
                .build();
        addComponent(backgroundImage);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // When selected, the hover composite stays shown whatever the mouse is doing; deselecting
        // restores the plain background.
        backgroundImage.setTexture(
                selected ? backgroundHoverImageTexture : backgroundImageTexture
        );
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public static abstract class WarpSelectBackgroundWidgetBuilder<C extends WarpSelectBackgroundWidget, B extends WarpSelectBackgroundWidget.WarpSelectBackgroundWidgetBuilder<C, B>> extends SBasicLayoutBuilder<C, B> {
        {
            // Default tile size, which an explicit size() call on the builder overrides.
            size(192, 127);
        }
    }
}
