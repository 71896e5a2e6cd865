/*
 * Animates a case opening: the builder fills a strip of 100 randomly drawn rewards with the won
 * reward planted at a slot from 60 to 89, createComponents lays them out left to right, and each
 * draw scrolls them leftward with easing until the scrolled distance reaches rewardSlotX. On
 * arrival, or when the close button is pressed before that, a GetCaseRewardRequest goes to the
 * server, and claimed keeps the draw loop from sending it twice. Drawing is clipped to the
 * widget's bounds.
 */
package ru.ixtavo.mwmenu.gui.widget.cases;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Consumer;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.elements.SImageButton;
import ru.ixtavo.mwmenu.gui.layout.SDefaultLayout;
import ru.ixtavo.mwmenu.gui.utils.RenderContext;
import ru.ixtavo.mwmenu.network.cases.CaseReward;
import ru.ixtavo.mwmenu.network.cases.GetCaseRewardRequest;
import ru.ixtavo.mwmenu.network.common.reward.Reward;

@Getter
@ToString
@SuperBuilder
@EqualsAndHashCode(callSuper = false)
public class CaseSpinWidget extends SDefaultLayout {
    protected final Consumer<CaseSpinWidget> close;
    protected final Reward reward;
    protected final int rewardSlot;
    @Setter
    protected int currentSpinX;
    protected final int rewardSlotX;
    protected final List<Reward> shuffledRewards;
    protected final int totalRounds = ThreadLocalRandom.current().nextInt(5) + 3;
    protected static final int MAX_SEQUENCE_LENGTH = 100;
    protected static final int MIN_REWARD_SLOT = 60;
    protected static final int MAX_REWARD_SLOT = 90;
    protected static final int REWARD_WIDGET_SIZE = 72;
    /**
     * Integer division gives 16,666,666 ns, the minimum gap between two spin steps.
     */
    protected static final long FRAME_TIME = 1_000_000_000L / 60; // 60 FPS in nanoseconds

    @Setter @Builder.Default
    protected boolean claimed = false;
    @Setter @Builder.Default
    protected long lastUpdateTime = System.nanoTime();

    @Override
    public void init() {
        super.init();
    }

    /**
     * Moves only the reward tiles, not the close button, and adds the absolute shift to
     * currentSpinX, so progress grows although draw passes negative values.
     */
    public void spin(int spinX) {
        content.forEach(component -> {
            if (component instanceof CaseRewardWidget) {
                component.pos(component.getX() + spinX, component.getY());
            }
        });
        currentSpinX += Math.abs(spinX);
    }

    @Override
    public void createComponents() {
        super.createComponents();

        addComponent(
                SImageButton.builder()
                        .id("case-button-close")
                        .texture("textures/gui/menu/case/widget/spin/close.png")
                        .onClick(b -> {
                            // Closing before the spin reaches its target still sends the reward
                            // request; claimed is not changed here.
                            if (!claimed) {
                                new GetCaseRewardRequest().sendToServer();
                            }
                            close.accept(this);
                        })
                        .size(94, 33)
                        .at(390, 133)
                        .depth(getDepth() + 2)
                        .build()
        );

        // Tiles are placed 72 px apart starting at x = -24; with their default 64 px size this
        // leaves an 8 px gap between neighbours.
        int xOffset = -(REWARD_WIDGET_SIZE / 3);
        int rewardIndex = 0;

        for (Reward reward : shuffledRewards) {
            addComponent(
                    CaseRewardWidget.builder()
                            .id("case-widget-spin_reward" + rewardIndex++)
                            .at(xOffset, 36)
                            .reward(reward)
                            .build()
            );

            xOffset += REWARD_WIDGET_SIZE;
        }
    }

    @Override
    public void draw(RenderContext context, boolean isHovered) {
        context.enableScissor(x, y, width, height);
        super.draw(context, isHovered);

        long currentTime = System.nanoTime();
        long deltaTime = currentTime - lastUpdateTime;

        // At most one step per draw call, and only after more than FRAME_TIME has passed since the
        // last step, so a faster render rate does not speed up the spin.
        if (deltaTime > FRAME_TIME && currentSpinX < rewardSlotX) {
            // The step shrinks as progress grows: at 0 the ratio is clamped to 0.1, giving 10 x 3
            // = 30 px; halfway it is 2 x 3 = 6 px; near the target it is 4 px, and the last step
            // can carry currentSpinX past rewardSlotX.
            double easingFactor = 1.0 / Math.max(0.1, currentSpinX / (double) rewardSlotX);
            int increment = (int) Math.ceil(easingFactor * 3.0);

            spin(-increment);
            lastUpdateTime = currentTime;
        }

        // Sends once: claimed stays true afterwards, and the close button checks it too.
        if (!claimed && currentSpinX >= rewardSlotX) {
            new GetCaseRewardRequest().sendToServer();
            claimed = true;
        }

        context.disableScissor();
    }

    public abstract static class CaseSpinWidgetBuilder<C extends CaseSpinWidget, B extends CaseSpinWidgetBuilder<C, B>> extends SDefaultLayoutBuilder<C, B> {

        {
            // Defaults set when the builder is created; later backgroundPath or size calls
            // override them.
            backgroundPath("textures/gui/menu/case/widget/spin/background.png");
            size(874, 175);
        }

        private Consumer<CaseSpinWidget> close;
        private Reward reward;
        private int rewardSlot;
        private int currentSpinX;
        private int rewardSlotX;
        private List<Reward> shuffledRewards;

        /**
         * Each of the 100 entries is drawn independently from the given list, so rewards may
         * repeat and the list must not be empty. The won reward overwrites the chosen slot, and
         * rewardSlotX is that slot times 72 minus 432: slot 60 gives 3888, slot 89 gives 5976.
         */
        public B shuffledRewards(List<CaseReward> shuffledRewards, Reward reward) {
            ArrayList<Reward> randomRewards = new ArrayList<Reward>(MAX_SEQUENCE_LENGTH);
            for (int i = 0; i < MAX_SEQUENCE_LENGTH; i++) {
                randomRewards.add(shuffledRewards
                        .get(ThreadLocalRandom.current().nextInt(shuffledRewards.size()))
                        .getReward()
                );
            }

            int resultSlot = ThreadLocalRandom.current().nextInt(MIN_REWARD_SLOT, MAX_REWARD_SLOT);
            randomRewards.set(resultSlot, reward);

            this.shuffledRewards = randomRewards;
            this.rewardSlotX = (resultSlot * REWARD_WIDGET_SIZE) - 432;
            this.rewardSlot = resultSlot;
            this.reward = reward;

            return self();
        }

        public B close(Consumer<CaseSpinWidget> close) {
            this.close = close;
            return self();
        }

        public B reward(Reward reward) {
            this.reward = reward;
            return self();
        }

        public B rewardSlot(int rewardSlot) {
            this.rewardSlot = rewardSlot;
            return self();
        }

        /**
         * Sets only the progress counter; tile positions come from createComponents regardless.
         */
        public B currentSpinX(int currentSpinX) {
            this.currentSpinX = currentSpinX;
            return self();
        }

        public B rewardSlotX(int rewardSlotX) {
            this.rewardSlotX = rewardSlotX;
            return self();
        }

        /**
         * Устанавливает статус получения награды.
         *
         * @param claimed Значение.
         */
        public B claimed(boolean claimed) {
            // Writes Lombok's default-tracking pair directly so build() uses this value instead of
            // the false default.
            this.claimed$value = claimed;
            this.claimed$set = true;

            return self();
        }

        /**
         * Устанавливает время последнего обновления.
         *
         * @param lastUpdateTime Значение.
         */
        public B lastUpdateTime(long lastUpdateTime) {
            // Marking it set stops build() from taking System.nanoTime() as the start time.
            this.lastUpdateTime$value = lastUpdateTime;
            this.lastUpdateTime$set = true;

            return self();
        }
    }
}
