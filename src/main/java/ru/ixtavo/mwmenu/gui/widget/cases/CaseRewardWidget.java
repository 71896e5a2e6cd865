/*
 * Draws one reward tile: a hover background chosen by the reward's rarity and, above it, the
 * reward's own GUI element. With no reward it adds nothing beyond the base layout.
 */
package ru.ixtavo.mwmenu.gui.widget.cases;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.elements.SHoverImage;
import ru.ixtavo.mwmenu.gui.layout.SBasicLayout;
import ru.ixtavo.mwmenu.network.common.reward.Reward;

@Getter
@Setter
@ToString
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
public class CaseRewardWidget extends SBasicLayout {
    protected Reward reward;

    @Override
    public void createComponents() {
        super.createComponents();

        if (reward == null) return;

        addComponent(
                SHoverImage.builder()
                        .id("case-image-background")
                        .texture(reward.getRare().getBackgroundPath())
                        .hoverTexture(reward.getRare().getHoverBackgroundPath())
                        .size(64, 64)
                        .at(0, 0)
                        .depth(getDepth() + 1)
                        .build()
        );

        // A 40x40 element at (12,12) leaves a 12 px margin on each side of the default 64x64 tile,
        // and depth +10 keeps it over the background at +1.
        addComponent(
                reward.getGuiElement()
                        .id("case-image-reward")
                        .size(40, 40)
                        .at(12, 12)
                        .depth(getDepth() + 10)
                        .build()
        );
    }

    public abstract static class CaseRewardWidgetBuilder<C extends CaseRewardWidget, B extends CaseRewardWidgetBuilder<C, B>> extends SBasicLayoutBuilder<C, B> {

        {
            size(64, 64);
        }

        /**
         * Sets both dimensions to one value, while the background and reward element keep their
         * fixed 64 and 40 px sizes and positions.
         */
        public B widgetSize(int widgetSize) {
            size(widgetSize, widgetSize);
            return (B) this;
        }

        private Reward reward;

        public B reward(Reward reward) {
            this.reward = reward;
            return self();
        }
    }
}
