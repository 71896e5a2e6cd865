/*
 * Shows a 30-day daily reward calendar with a countdown to the next reward, the player's two
 * currency balances and a button that asks the server to redeem the current day. On init it
 * requests progress and the reward list from the server. setDailyProgress and setDailyRewards
 * store those values in static fields shared by every instance. They then rebuild the affected
 * components by removing them by id and adding fresh ones. After a redeem result it shows a
 * centered result widget and requests progress again so the calendar can catch up.
 */
package ru.ixtavo.mwmenu.gui.menu;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;

import ru.ixtavo.mwmenu.gui.Alignment;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SImageButton;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SDefaultLayout;
import ru.ixtavo.mwmenu.gui.layout.SHorizontalScrolledLayout;
import ru.ixtavo.mwmenu.gui.layout.SVerticalLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.gui.utils.SColors;
import ru.ixtavo.mwmenu.gui.widget.dailyreward.DailyRedeemWidget;
import ru.ixtavo.mwmenu.gui.widget.dailyreward.DailyWidget;
import ru.ixtavo.mwmenu.listener.ICurrencyListener;
import ru.ixtavo.mwmenu.network.common.reward.Reward;
import ru.ixtavo.mwmenu.network.dailyreward.DailyProgress;
import ru.ixtavo.mwmenu.network.dailyreward.FetchDailyProgressRequest;
import ru.ixtavo.mwmenu.network.dailyreward.FetchDailyRewardsRequest;
import ru.ixtavo.mwmenu.network.dailyreward.RedeemDailyProgressRequest;
import ru.ixtavo.mwmenu.util.GuiCache;

public class DailyRewardMenu extends SDefaultLayout implements ICurrencyListener {
    protected SLabel moneyLabel;
    protected SLabel mythLabel;
    /**
     * Static, so a newly opened menu starts from the last values set; before any are set it shows
     * day 1 as current and a last-received time of now, which makes the countdown read 24 hours.
     */
    protected static DailyProgress dailyProgress = DailyProgress.builder()
            .lastReceived(LocalDateTime.now().toString())
            .currentDay(1)
            .build();
    /**
     * Keyed by day number 1 to 30 as read in createWidgets; it starts empty, so every widget gets
     * a null reward until a map is set.
     */
    protected static HashMap<Integer, Reward> rewards = new HashMap<>();

    public DailyRewardMenu() {
        super(SDefaultLayout.builder()
                .backgroundPath("textures/gui/menu/dailyreward/background.png")
                .size(1060, 478));
    }

    @Override
    public void init() {
        super.init();
        // Both requests go out on every init, after super.init has built the components from the
        // static values; the setters below replace those components once new data is handed in.
        new FetchDailyProgressRequest(LocalDateTime.now()).sendToServer();
        new FetchDailyRewardsRequest().sendToServer();
    }

    public void setDailyRewards(HashMap<Integer, Reward> rewards) {
        DailyRewardMenu.rewards = rewards;
        // Removal has to come before the add because the new layout reuses the id
        // "daily-layout-widgets"; a reward change leaves the time label as it is.
        removeComponent("daily-layout-widgets");
        addComponent(createWidgets());
    }

    @Override
    public void onMoneyChanged(double money) {
        // The cache is written before the label so labels built later read the new value; the int
        // cast truncates, so 1234.9 shows as "1234". moneyLabel is only assigned in
        // createComponents.
        GuiCache.getInstance().setMoneyCount(money);
        moneyLabel.setText(String.valueOf((int) money));
    }

    @Override
    public void onMythChanged(double myth) {
        GuiCache.getInstance().setMythCount(myth);
        mythLabel.setText(String.valueOf((int) myth));
    }

    @Override
    public void createComponents() {
        super.createComponents();

        // The time label is its own component so setDailyProgress can swap it by id without
        // touching the rest.
        addComponent(createTimeLabel());

        addComponent(SImage.builder()
                .id("daily-banner-name")
                .texture("textures/gui/menu/dailyreward/banner/name.png")
                .size(195, 33)
                .at(81, 32)
                .depth(getDepth() + 1)
                .build()
        );

        // The close button at x 1008 leaves a 32-pixel right margin (1060 - 32 - 20), matching the
        // back button's 32-pixel left margin.
        addComponent(SImageButton.builder()
                .id("daily-button-close")
                .texture("textures/gui/common/button/close.png")
                .onClick(b -> MenuProvider.close())
                .size(20, 20)
                .at(1008, 45)
                .depth(getDepth() + 1)
                .build()
        );

        addComponent(SImageButton.builder()
                .id("daily-button-back")
                .texture("textures/gui/common/button/back.png")
                .onClick(b -> MenuProvider.open(new MainMenu()))
                .size(33, 33)
                .at(32, 32)
                .depth(getDepth() + 1)
                .build()
        );

        addComponent(SImage.builder()
                .id("daily-asset-mythic")
                .texture("textures/gui/common/asset/mythic.png")
                .size(20, 20)
                .at(708, 45)
                .depth(getDepth() + 1)
                .build()
        );

        addComponent(SImage.builder()
                .id("daily-asset-money")
                .texture("textures/gui/common/asset/money.png")
                .size(20, 20)
                .at(802, 45)
                .depth(getDepth() + 1)
                .build()
        );

        mythLabel = SLabel.builder()
                .id("daily-label-myth")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(GuiCache.getInstance().getMythCountAsString())
                .size(70, 20)
                .at(736, 45)
                .depth(getDepth() + 1)
                .build();

        addComponent(mythLabel);

        moneyLabel = SLabel.builder()
                .id("daily-label-money")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(GuiCache.getInstance().getMoneyCountAsString())
                .size(70, 20)
                .at(830, 45)
                .depth(getDepth() + 1)
                .build();

        addComponent(moneyLabel);

        // This button uses a fixed depth of 2 instead of getDepth() + 1 like the other elements.
        addComponent(SImageButton.builder()
                .id("daily-button-get")
                .texture("textures/gui/menu/dailyreward/button/get.png")
                .onClick(b -> {
                    // Sending the request changes nothing locally; this menu reacts to the result
                    // in handleRedeemResponse.
                    new RedeemDailyProgressRequest().sendToServer();
                })
                .size(210, 36)
                .at(425, 415)
                .depth(2)
                .build()
        );

        addComponent(createWidgets());
    }

    /**
     * Builds 15 columns of two days each, covering days 1 to 30, inside a horizontally scrolling
     * strip 976 wide; each call makes a new layout, so callers must remove the old one by id
     * first.
     */
    public SHorizontalScrolledLayout createWidgets() {
        SHorizontalScrolledLayout layout = SHorizontalScrolledLayout.builder()
                .id("daily-layout-widgets")
                .at(32, 138)
                .size(976, 250)
                .depth(getDepth() + 1)
                .padding(8)
                .build();

        // Each column holds day i on top and day i + 15 below it
        for (int i = 1; i < 16; i++) {
            SVerticalLayout verticalLayout = SVerticalLayout.builder()
                    .id("daily-layout-widget" + i)
                    .size(74, 236)
                    .at(0, 0)
                    .depth(getDepth() + 1)
                    .padding(26)
                    .build();

            verticalLayout.addComponent(DailyWidget.builder()
                    .id("daily-widget-day" + i)
                    .reward(rewards.get(i))
                    .day(i)
                    .at(0, 0)
                    .depth(getDepth() + 1)
                    .isClaimed(i < dailyProgress.getCurrentDay())
                    .isCurrentDay(i == dailyProgress.getCurrentDay())
                    .build()
            );

            // The bottom widget sits 131 pixels lower in the same column, so column 15 holds days
            // 15 and 30.
            int bottomIndex = i + 15;

            verticalLayout.addComponent(DailyWidget.builder()
                    .id("daily-widget-day" + bottomIndex)
                    .reward(rewards.get(bottomIndex))
                    .day(bottomIndex)
                    .at(0, 131)
                    .depth(getDepth() + 1)
                    .isClaimed(bottomIndex < dailyProgress.getCurrentDay())
                    .isCurrentDay(bottomIndex == dailyProgress.getCurrentDay())
                    .build()
            );

            layout.addComponent(verticalLayout);
        }

        return layout;
    }

    public SLabel createTimeLabel() {
        // ChronoUnit.HOURS.between counts whole hours, dropping the remainder, so 5 hours 40
        // minutes since the last reward gives 24 - 5 = 19; 24 or more elapsed hours give 0 or less
        // and switch to the available text. The value is fixed when built and only changes when
        // setDailyProgress rebuilds the label.
        long hours = 24 - ChronoUnit.HOURS.between(dailyProgress.getLastReceivedAsTime(), LocalDateTime.now());

        return SLabel.builder()
                .id("daily-label-time")
                .text(hours <= 0 ? "Награда доступна!" : "До следующей награды осталось часов: " + hours)
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .at(32, 102)
                .size(450, 20)
                .depth(getDepth() + 1)
                .build();
    }

    public void setDailyProgress(DailyProgress dailyProgress) {
        // Rebuilds only when the new progress differs by equals, so an answer that repeats the
        // current progress leaves the components alone.
        if (!DailyRewardMenu.dailyProgress.equals(dailyProgress)) {
            DailyRewardMenu.dailyProgress = dailyProgress;
            // Both components are removed before being re-added because the replacements reuse the
            // same ids.
            removeComponent("daily-layout-widgets");
            removeComponent("daily-label-time");
            addComponent(createWidgets());
            addComponent(createTimeLabel());
        }
    }

    public void handleRedeemResponse(boolean isOk) {
        // The result widget is laid over the menu, centered, and receives removeComponent as its
        // close callback so it can remove itself from this menu.
        addComponent(DailyRedeemWidget.builder()
                        .id("daily-widget-redeem")
                        .isOk(isOk)
                        .depth(getDepth() + 1)
                        .close(this::removeComponent)
                        .build(),
                Alignment.CENTERED
        );

        // Progress is fetched again so the calendar and countdown can reflect the state after the
        // redeem attempt once that answer reaches setDailyProgress.
        new FetchDailyProgressRequest(LocalDateTime.now()).sendToServer();
    }
}
