package ru.ixtavo.mwmenu.gui.widget.warp;

import lombok.Builder.Default;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SBasicLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.SColors;

/**
 * Виджет для рендера фоновой текстуры для варпа
 */
@Data
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
public class WarpBackgroundWidget extends SBasicLayout {

    // id текстуры
    @Default
    protected int backgroundId = 0;
    // имя владельца на баннере
    protected String ownerName;
    // элемент отображения текстуры
    protected SImage warpBackgroundImage;

    // Создаёт список компонентов: текстуру и подпись с владельцем
    @Override
    public void createComponents() {
        super.createComponents();

        // Фоновое изображение
        warpBackgroundImage = SImage.builder()
                .id("warp-image-background")
                .texture("textures/gui/menu/warp/backgrounds/background" + backgroundId + ".png")
                .size(getWidth(), getHeight())
                .depth(getDepth() + 1)
                .build();

        // backgroundId selects the file name directly, so id 3 loads background3.png. No range is
        // checked.
        addComponent(warpBackgroundImage);


        ////////////////////////// RENDER OWNER NAME //////////////////////////

        int textWidth = FontRenderers.MONSERAT_MEDIUM.getTextWidth(ownerName);
        FontRenderers.MONSERAT_MEDIUM.getTextHeight(ownerName);

        // The second at() replaces (0, 0). The right edge ends half a text width short of the
        // widget edge: width 300 and text 80 give x 180 and a right edge at 260. A long name makes
        // x negative.
        addComponent(SLabel.builder()
                .id("warp-label-name")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(ownerName)
                .at(0, 0)
                .size(textWidth, 20)
                .at(getWidth() - (int) (textWidth * 1.50), getHeight() - 40)
                .depth(getDepth() + 50)
                .build());
    }

    /**
     * Changes the image and backgroundId, so rebuilt components show the same texture. This needs
     * createComponents() to have run first.
     */
    public void setTextureId(int backgroundId) {
        this.backgroundId = backgroundId;
        warpBackgroundImage.setTexture("textures/gui/menu/warp/backgrounds/background" + backgroundId + ".png");
    }
}
