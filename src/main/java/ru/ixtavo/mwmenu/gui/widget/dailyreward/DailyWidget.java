/*
 * Builds one day tile: a 74 by 74 background whose texture marks the current day, the reward's own
 * GUI element in its centre, an overlay when the day is claimed, and a caption with the day number
 * below. The builder defaults to 74 by 105, which leaves room under the tile for the caption.
 */
package ru.ixtavo.mwmenu.gui.widget.dailyreward;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SBasicLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.SColors;
import ru.ixtavo.mwmenu.network.common.reward.Reward;

@SuperBuilder
@ToString
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class DailyWidget extends SBasicLayout {
    @Builder.Default
    protected int day = 0;
    @Builder.Default
    protected boolean isClaimed = false;
    @Builder.Default
    protected boolean isCurrentDay = false;
    /**
     * Optional: when null, the tile shows no reward element.
     */
    protected Reward reward;

    @Override
    public void createComponents() {
        super.createComponents();

        addComponent(SImage.builder()
                .id("daily-image-background")
                .texture(isCurrentDay ? "textures/gui/menu/dailyreward/widget/current_background.png" : "textures/gui/menu/dailyreward/widget/default_background.png")
                .size(74, 74)
                .at(0, 0)
                .depth(getDepth() + 1)
                .build());

        // The reward element is centred: (74-40)/2 = 17 on both axes. The reward supplies its own
        // builder, and only the id, size, position and depth are set here.
        if(reward != null)
            addComponent(reward.getGuiElement()
                    .id("daily-image-reward")
                    .size(40, 40)
                    .at(17, 17)
                    .depth(getDepth() + 2)
                    .build());

        // The claimed overlay uses depth +200, above the reward at +2, so it covers the whole
        // tile.
        if(isClaimed)
            addComponent(SImage.builder()
                    .id("daily-image-claimed")
                    .texture("textures/gui/menu/dailyreward/widget/claimed.png")
                    .size(74, 74)
                    .at(0, 0)
                    .depth(getDepth() + 200)
                    .build());

        String text = "День " + day;
        // The caption is centred on the measured text width against getWidth(), not on the label's
        // fixed width of 100. At y 84 it sits below the 74-high tile, inside the 105 height.
        int textWidth = FontRenderers.MONSERAT_MEDIUM.getTextWidth(text);

        addComponent(SLabel.builder()
                .id("daily-label-name")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text("День " + day)
                .size(100, 20)
                .at((getWidth() - textWidth)/2, 84)
                .depth(getDepth() + 2)
                .build());
    }

    public static abstract class DailyWidgetBuilder<C extends DailyWidget, B extends DailyWidgetBuilder<C, B>> extends SBasicLayoutBuilder<C, B> {
        {
            this.size(74, 105);
        }
    }
}
