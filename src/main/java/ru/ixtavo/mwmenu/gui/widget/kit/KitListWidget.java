package ru.ixtavo.mwmenu.gui.widget.kit;

import java.util.function.Consumer;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.MWMenu;
import ru.ixtavo.mwmenu.gui.elements.SHoverImage;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SBasicLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.SColors;

/**
 * Виджет для отображения элемента списка наборов (китов).
 *
 * <p>Состоит из фоновой текстуры с состояниями, иконки и подписи с
 * названием набора (кита). Обработчик клика позволяет внешнему
 * коду отслеживать выбор.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@SuperBuilder
public class KitListWidget extends SBasicLayout {

    // Обратный вызов при нажатии на виджет
    protected final Consumer<KitListWidget> onClick;
    // Имя набора для отображения
    protected final String name;
    // Флаг выбранного состояния
    @Builder.Default
    protected boolean isSelected = false;
    // Компонент фоновой текстуры
    protected SHoverImage backgroundImage;

    // Создаёт фон, иконку и надпись с именем, подгружая настройки из конфигурации
    @Override
    public void createComponents() {
        super.createComponents();

        // Every config read below sits between this open() and the close() at the end, so any new
        // config read has to go inside this pair.
        MWMenu.CONFIG.open();

        // The background is only assigned here, so setSelected() relies on createComponents()
        // having run first.
        backgroundImage = SHoverImage.builder()
                .id("background")
                .texture("textures/gui/menu/kit/widget/background.png")
                .hoverTexture("textures/gui/menu/kit/widget/background_hover.png") // Текстура для состояния при наведении
                .depth(getDepth())
                .at(0, 0)
                .size(getWidth(), getHeight())
                .build();
        addComponent(backgroundImage);

        // The upper-cased name builds both the keys and the section. For example, "archer" reads
        // "KIT_ARCHER_ICON_PATH" from section "ARCHER", so names differing only by case share
        // entries.
        String upperName = name.toUpperCase();

        String kitIconPath = MWMenu.CONFIG.getString( "KIT_" + upperName + "_ICON_PATH", upperName, "textures/gui/menu/kit/widget/icon.png", "Icon for kit " + name);
        // The 239 bound on width and X equals the default widget width set in the builder.
        int kitIconWidth = MWMenu.CONFIG.getInt("KIT_" + upperName + "_ICON_WIDTH", upperName, 30, 0 , 239, "");
        int kitIconHeight = MWMenu.CONFIG.getInt("KIT_" + upperName + "_ICON_HEIGHT", upperName, 44, 0 , 100, "");

        int kitIconX = MWMenu.CONFIG.getInt("KIT_" + upperName + "_ICON_X", upperName, 29, 0 , 239, "");
        int kitIconY = MWMenu.CONFIG.getInt("KIT_" + upperName + "_ICON_Y", upperName, 8, 0 , 100, "");

        addComponent(SImage.builder()
                .id("kit-image-icon")
                .texture(kitIconPath)
                .size(kitIconWidth, kitIconHeight)
                .at(kitIconX, kitIconY)
                .depth(4)
                .build());


        // Unlike the icon keys, this one is in the shared "GUI" section, so every kit uses the
        // same name X.
        int kitNameX = MWMenu.CONFIG.getInt("KIT_NAME_X", "GUI", 130, 0 , 239, "");

        addComponent(SLabel.builder()
                .id("kit-label-name")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(name)
                .size(100, 20)
                .at(kitNameX, 22)
                .depth(3)
                .build());

        MWMenu.CONFIG.close();
    }

    /**
     * Устанавливает состояние выбора и переключает
     * текстуру фона.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        // The selected state reuses the hover texture, so a selected widget looks the same as a
        // hovered one.
        backgroundImage.setTexture(isSelected ?
                "textures/gui/menu/kit/widget/background_hover.png" :
                "textures/gui/menu/kit/widget/background.png");
    }

    // Обработчик нажатия кнопкой мыши. Вызывает функцию onClick
    @Override
    public void onMousePressed(int mouseX, int mouseY, int mouseButton) {
        // This fires for any mouse button and ignores the coordinates.
        onClick.accept(this);
    }

    public abstract static class KitListWidgetBuilder<C extends KitListWidget, B extends KitListWidgetBuilder<C, B>>
            extends SBasicLayout.SBasicLayoutBuilder<C, B> {

        // Размер виджета по умолчанию
        public KitListWidgetBuilder() {
            // This runs before the builder's setters, so an explicit size() call still overrides
            // 239x61.
            size(239, 61);
        }
    }

}
