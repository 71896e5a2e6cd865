/*
 * Shows a price banner: createComponents adds a background image filling the widget and a
 * horizontally centered white label reading "0", and setPrice swaps that label for one showing the
 * new amount. The current label is kept in priceLabel so that setPrice can remove it before adding
 * its replacement, which means createComponents has to run before setPrice. Each label's width and
 * x position come from measuring the price's decimal text in the big font against the widget
 * width.
 */
package ru.ixtavo.mwmenu.gui.widget.warp;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SBasicLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.SColors;

/**
 * Рендерит баннер с суммой
 */
@Data
@SuperBuilder
@EqualsAndHashCode(callSuper = false)
public class MoneyWidget extends SBasicLayout {

    // Надпись с ценой
    protected SLabel priceLabel;

    // Создание фоновой картинки и надписи с текущей ценой
    @Override
    public void createComponents() {
        super.createComponents();


        ////////////////////////// RENDER MONEY //////////////////////////
        /////////////////////// BANNER WITH PRICE ////////////////////////

        // Фоновая текстура
        addComponent(SImage.builder()
                .id("warp-image-price")
                .texture("textures/gui/menu/warp/list/banner/price.png")
                .size(width, height)
                .at(0, 0)
                .depth(getDepth() + 2)
                .build());

        // Установка цены
        priceLabel = SLabel.builder()
                .id("warp-label-price")
                .depth(getDepth() + 10)
                .fontRenderer(FontRenderers.MONSERAT_BIG)
                .color(SColors.WHITE)
                .text("0")
                .size(getTextWidth(0) * 2, 20)
                .at(calculateTextX(0), 8)
                .build();

        addComponent(priceLabel);

    }
    // Устанавливает полученное значение
    public void setPrice(int price) {
        // The old label is removed and a new one is built because the text, width and x position
        // all change with the price.
        removeComponent(priceLabel);
        priceLabel = SLabel.builder()
                .id("warp-label-price")
                .depth(getDepth() + 10)
                .fontRenderer(FontRenderers.MONSERAT_BIG)
                .color(SColors.WHITE)
                .text(Integer.toString(price))
                .size(getTextWidth(price), 20)
                .at(calculateTextX(price), 8)
                .build();

        addComponent(priceLabel);
    }

    // Возвращает ширину цены
    public int getTextWidth(int price) {
        // The price is measured as its decimal string, so a negative price also counts the width
        // of its minus sign.
        return FontRenderers.MONSERAT_BIG.getTextWidth(Integer.toString(price));
    }

    // Вычисляет X-координату надписи, чтобы она была по центру
    public int calculateTextX(int price) {
        // With a widget 100 wide and text 31 wide, x = (100 - 31) / 2 = 34, since integer division
        // drops the half. Text wider than the widget gives a negative x.
        return (this.width - getTextWidth(price)) / 2;
    }
}
