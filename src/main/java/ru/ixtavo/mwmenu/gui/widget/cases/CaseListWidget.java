/*
 * Builds one row of the case list: a hoverable background, an icon whose path, size and position
 * come from per-case config entries, and the case name as a white label. createComponents must run
 * before setSelected, which swaps the texture on the background it stores, and a mouse press hands
 * the widget to onClick, leaving selection to the caller.
 */
package ru.ixtavo.mwmenu.gui.widget.cases;

import java.util.function.Consumer;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.MWMenu;
import ru.ixtavo.mwmenu.gui.elements.SHoverImage;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SBasicLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.SColors;

/**
 * Виджет списка кейсов.
 */
@Getter
@Setter
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
@ToString
public class CaseListWidget extends SBasicLayout {
    protected final Consumer<CaseListWidget> onClick;
    protected final String name;
    /**
     * Starts false; for a boolean named isSelected Lombok would generate setSelected, so the
     * handwritten setSelected below takes its place and also updates the background.
     */
    protected @Builder.Default boolean isSelected = false;

    protected SHoverImage backgroundImage;

    @Override
    public void createComponents() {
        super.createComponents();

        // The config is opened before the reads below and closed at the end of this method, so
        // every lookup happens inside that pair.
        MWMenu.CONFIG.open();

        // Задний фон
        this.backgroundImage = SHoverImage.builder()
                .id("case-image-background")
                .texture("textures/gui/menu/case/widget/background.png")
                .hoverTexture("textures/gui/menu/case/widget/background_hover.png")
                .depth(getDepth())
                .at(0, 0)
                .size(getWidth(), getHeight())
                .build();
        addComponent(backgroundImage);

        // Иконка
        String upperName = this.name.toUpperCase();
        // Keys come from the upper-cased name, so a case named "gold" reads CASE_GOLD_ICON_PATH
        // and its size and position keys under the GOLD group, falling back to the shared icon
        // texture.
        String caseIconPath =
                MWMenu.CONFIG.getString(
                        "CASE_" + upperName + "_ICON_PATH",
                        upperName,
                        "textures/gui/menu/case/widget/icon.png",
                        "Icon for case " + this.name
                );
        int caseIconWidth =
                MWMenu.CONFIG.getInt("CASE_" + upperName + "_ICON_WIDTH", upperName, 64, 0, 100, "");
        int caseIconHeight =
                MWMenu.CONFIG.getInt("CASE_" + upperName + "_ICON_HEIGHT", upperName, 64, 0, 100, "");
        int caseIconX =
                MWMenu.CONFIG.getInt("CASE_" + upperName + "_ICON_X", upperName, 8, 0, 239, "");
        int caseIconY =
                MWMenu.CONFIG.getInt("CASE_" + upperName + "_ICON_Y", upperName, 0, 0, 100, "");

        // The icon sits at depth +3, over the label at +2 and the background at the widget's own
        // depth.
        addComponent(
                SImage.builder()
                        .id("case-image-icon")
                        .texture(caseIconPath)
                        .size(caseIconWidth, caseIconHeight)
                        .at(caseIconX, caseIconY)
                        .depth(getDepth() + 3)
                        .build()
        );

        // Label with name
        int caseNameX = MWMenu.CONFIG.getInt("CASE_NAME_X", "GUI", 85, 0, 239, "");

        // The name's X comes from one GUI-wide entry shared by every case, while Y is fixed at 22.
        addComponent(
                SLabel.builder()
                        .id("case-label-name")
                        .fontRenderer(FontRenderers.MONSERAT_SEMIBOLD)
                        .color(SColors.WHITE)
                        .text(name)
                        .at(caseNameX, 22)
                        .depth(getDepth() + 2)
                        .build()
                        .fit()
        );

        MWMenu.CONFIG.close();
    }

    /**
     * A selected row shows the texture the background uses on hover; backgroundImage is only
     * assigned in createComponents, so that must have run first.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;

        backgroundImage.setTexture(isSelected ? "textures/gui/menu/case/widget/background_hover.png"
                : "textures/gui/menu/case/widget/background.png");
    }

    @Override
    public void onMousePressed(int mouseX, int mouseY, int mouseButton) {
        onClick.accept(this);
    }

    public abstract static class CaseListWidgetBuilder<C extends CaseListWidget, B extends CaseListWidgetBuilder<C, B>> extends SBasicLayoutBuilder<C, B> {

        {
            // Runs when the builder is created, so 239x61 is only the default and a later size()
            // call overrides it.
            size(239, 61);
        }
    }
}
