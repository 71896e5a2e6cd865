/*
 * Bakes an amount and a 20×20 coin icon into one cached texture. The text is drawn at xPadding,
 * vertically centered, and the icon is placed after it, at twice the padding plus the text width.
 * calculateWidgetWidth gives the width this layout needs for a given amount.
 */
package ru.ixtavo.mwmenu.gui.widget.warp;

import lombok.Builder.Default;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.SColors;
import ru.ixtavo.mwmenu.gui.utils.TextureMapping;
import ru.ixtavo.mwmenu.gui.widget.api.CachedWidget;
import ru.ixtavo.mwmenu.util.BakedImage;

@Data
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
public class MoneyWidgetDeprecated extends CachedWidget {

    @Default
    protected int money = 0;
    // Горизонтальный отступ, используемый для размещения цены и иконки
    @Default
    protected int xPadding = 0;

    // Собирает изображение с ценой и иконкой монеты
    @Override
    protected TextureMapping buildCachedImage() {
        String textMoney = String.valueOf(money);

        int textHeight = FontRenderers.MONSERAT_MEDIUM.getTextHeight(textMoney);
        int textWidth = FontRenderers.MONSERAT_MEDIUM.getTextWidth(textMoney);
        // With padding 5 and text 40 wide, the icon goes at x = 5 * 2 + 40 = 50.
        int iconStartX = xPadding * 2 + textWidth;

        BakedImage backgroundImage = BakedImage.load("")
                .scale(width, height)
                .drawCenteredImageAtX(BakedImage.load("textures/gui/common/asset/money.png")
                        .scale(20, 20), iconStartX)
                .drawTextAt(textMoney, FontRenderers.MONSERAT_MEDIUM, SColors.WHITE, xPadding, (height - textHeight) / 2, textWidth, textHeight);

        return new TextureMapping(backgroundImage.toResourceLocation());
    }

    public static int calculateWidgetWidth(int money, int xPadding) {
        int textWidth = FontRenderers.MONSERAT_MEDIUM.getTextWidth(String.valueOf(money));

        // Three paddings, the 20-pixel icon and the text: with padding 5 and text 40 wide, 15 + 20
        // + 40 = 75.
        return xPadding * 3 + 20 + textWidth;
    }
}
