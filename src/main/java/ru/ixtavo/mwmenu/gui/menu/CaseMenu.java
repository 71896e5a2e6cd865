/*
 * Client-side case shop screen. On init it asks the server for the case list, then fills itself
 * from public methods that take server answers: the case list, buy results, won rewards, owned
 * counts and currency changes. Clicking a case calls createCaseComponents, which adds the buy,
 * open, count and price controls once, rebuilds the reward grid and asks for the owned count. The
 * handlers share selectedCase, caseCountToBuy, isMythicSelected and isSpinning. The case list is
 * static, so a new instance starts from the last list received.
 */
package ru.ixtavo.mwmenu.gui.menu;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.ixtavo.mwmenu.gui.Alignment;
import ru.ixtavo.mwmenu.gui.elements.SConditionalImageButton;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SImageButton;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SDefaultLayout;
import ru.ixtavo.mwmenu.gui.layout.SHorizontalLayout;
import ru.ixtavo.mwmenu.gui.layout.SVerticalScrolledLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.gui.utils.SColors;
import ru.ixtavo.mwmenu.gui.widget.cases.CaseListWidget;
import ru.ixtavo.mwmenu.gui.widget.cases.CaseRewardWidget;
import ru.ixtavo.mwmenu.gui.widget.cases.CaseSpinWidget;
import ru.ixtavo.mwmenu.gui.widget.common.MessageWidget;
import ru.ixtavo.mwmenu.listener.ICurrencyListener;
import ru.ixtavo.mwmenu.network.cases.BuyCaseRequest;
import ru.ixtavo.mwmenu.network.cases.CaseDto;
import ru.ixtavo.mwmenu.network.cases.CaseReward;
import ru.ixtavo.mwmenu.network.cases.FetchCaseInventoryRequest;
import ru.ixtavo.mwmenu.network.cases.FetchCaseInventoryResponse;
import ru.ixtavo.mwmenu.network.cases.FetchCaseRequest;
import ru.ixtavo.mwmenu.network.cases.OpenCaseRequest;
import ru.ixtavo.mwmenu.network.common.FetchCurrencyRequest;
import ru.ixtavo.mwmenu.network.common.reward.Reward;
import ru.ixtavo.mwmenu.util.GuiCache;

public class CaseMenu extends SDefaultLayout implements ICurrencyListener {
    protected SLabel moneyLabel;
    protected SLabel mythLabel;
    protected SLabel caseMythPriceLabel;
    protected SLabel caseMoneyPriceLabel;
    /**
     * Sent as mythSelected on purchase. Starts on mythic, flips only through the two price
     * banners, and is kept when the player switches cases.
     */
    protected boolean isMythicSelected = true;
    protected int ownedCaseCount = 0;
    protected SLabel ownedCaseCountLabel;
    /**
     * Kept between 1 and 9 by the minus and plus buttons, and reset to 1 whenever a different case
     * is picked after an earlier selection.
     */
    protected int caseCountToBuy = 1;
    protected SLabel caseCountToBuyLabel;

    /**
     * Static, so createComponents can draw the last known list right away. setCases compares
     * against it to skip needless rebuilds.
     */
    protected static List<CaseDto> cases = new ArrayList<>();
    /**
     * Keyed by case name and refilled on every list rebuild, so a rebuilt list replaces older
     * widgets under the same name.
     */
    protected Map<String, CaseListWidget> casesWidget = new HashMap<>();
    protected CaseDto selectedCase;
    /**
     * Blocks the Open button from sending a second request while one is pending or a spin is on
     * screen.
     */
    protected boolean isSpinning = false;

    public CaseMenu() {
        super(SDefaultLayout.builder()
            .backgroundPath("textures/gui/menu/case/background.png")
            .size(1063, 538));
    }

    @Override
    public void init() {
        super.init();
        // Sent after super.init so the layout exists when the answer reaches setCases.
        new FetchCaseRequest().sendToServer();
    }

    @Override
    public void onMoneyChanged(double money) {
        GuiCache.getInstance().setMoneyCount(money);
        // The cast truncates, so 12.9 shows as "12". The cached value seeds the label of the next
        // menu built.
        moneyLabel.setText(String.valueOf((int) money));
    }

    @Override
    public void onMythChanged(double myth) {
        GuiCache.getInstance().setMythCount(myth);
        mythLabel.setText(String.valueOf((int) myth));
    }

    public void setCases(List<CaseDto> cases) {
        // An equal list causes no re-sort and no rebuild. Otherwise the given list becomes the
        // static one and is sorted in place, so the caller's list is reordered too.
        if (!CaseMenu.cases.equals(cases)) {
            CaseMenu.cases = cases;
            // If either case has a positive sorting index, higher indexes come first, e.g. 5
            // before 2 and 3 before 0. Otherwise names are compared as integers ascending, so "2"
            // precedes "10". A non-numeric name makes the pair compare equal.
            CaseMenu.cases.sort((o1, o2) -> {
                try {
                    if (o1.getSortingIndex() > 0 || o2.getSortingIndex() > 0) {
                        return Comparator.comparingInt(CaseDto::getSortingIndex).reversed().compare(o1, o2);
                    } else {
                        int k1 = Integer.parseInt(o1.getName());
                        int k2 = Integer.parseInt(o2.getName());
                        return (k1 - k2);
                    }
                } catch (NumberFormatException e) {
                    return 0;
                }
            });

            // The old list layout is removed by id before the new one is added, so only one
            // "case-layout-cases" exists.
            this.removeComponent("case-layout-cases");
            this.addComponent(createCasesLayout());
        }
    }

    /**
     * Shows unit price times count. A price of 150 with count 3 gives "450". A non-positive price
     * leaves its label as set by createCaseComponents ("∞"). Needs selectedCase and the count and
     * price labels to exist, which the calling buttons guarantee.
     */
    public void updateCasePrices() {
        this.caseCountToBuyLabel.setText(String.valueOf(caseCountToBuy));
        if (this.selectedCase.getMythicPrice() > 0) {
            this.caseMythPriceLabel.setText(String.valueOf(this.selectedCase.getMythicPrice() * caseCountToBuy));
        }
        if (this.selectedCase.getMoneyPrice() > 0) {
            this.caseMoneyPriceLabel.setText(String.valueOf(this.selectedCase.getMoneyPrice() * caseCountToBuy));
        }
    }

    public void handleCaseBuyResponse(boolean isOk, String message) {
        // The message widget removes itself through the close callback.
        this.addComponent(MessageWidget.builder()
            .id("case-widget-message")
            .message(message)
            .depth(this.getDepth())
            .close(this::removeComponent)
            .build(), Alignment.CENTERED);
        // A refused open answers here and no reward follows, so Open is free again unless a spin
        // is showing.
        isSpinning = hasComponent("case-widget-spin");
        // Refreshes the owned count for the selected case. The answer is applied by
        // setSelectedCaseAmount.
        FetchCaseInventoryRequest.builder()
            .caseName(this.selectedCase.getName())
            .build()
            .sendToServer();
    }

    public void handleCaseReward(Reward reward) {
        // Currency and owned count are refetched before the spin is built, so the labels can
        // update while it plays.
        new FetchCurrencyRequest().sendToServer();
        FetchCaseInventoryRequest.builder()
            .caseName(this.selectedCase.getName())
            .build()
            .sendToServer();

        // Depth +200 keeps the spin above the menu's other components. It gets every reward of the
        // selected case plus the one actually won.
        CaseSpinWidget spinWidget = CaseSpinWidget.builder()
            .id("case-widget-spin")
            .depth(this.getDepth() + 200)
            .shuffledRewards(selectedCase.getRewards(), reward)
            .close(w -> {
                // Clearing isSpinning here is what lets Open send the next request.
                this.removeComponent(w);
                isSpinning = false;
            })
            .build();
        this.addComponent(spinWidget, Alignment.CENTERED);
    }

    public SVerticalScrolledLayout createCasesLayout() {
        SVerticalScrolledLayout casesLayout = SVerticalScrolledLayout.builder()
            .id("case-layout-cases")
            .padding(8)
            .size(245, 395)
            .at(32, 102)
            .depth(2)
            .build();

        // One row per case in the current sorted order. Each click lambda captures its own
        // caseDto.
        for (CaseDto caseDto : cases) {
            CaseListWidget caseWidget = CaseListWidget.builder()
                .id("case-widget-" + caseDto.getName())
                .name(caseDto.getName())
                .onClick(w -> createCaseComponents(caseDto))
                .build();
            casesLayout.addComponent(caseWidget);
            // Lets createCaseComponents toggle the highlight of a case by name.
            this.casesWidget.put(caseDto.getName(), caseWidget);
        }
        return casesLayout;
    }

    @Override
    public void createComponents() {
        // Super first, then decor and labels on top at depth +1.
        super.createComponents();

        this.addComponent(SImage.builder()
            .id("case-banner-name")
            .texture("textures/gui/menu/case/banner/name.png")
            .size(176, 33)
            .at(73, 33)
            .depth(this.getDepth() + 1)
            .build());

        this.addComponent(SImageButton.builder()
            .id("case-button-back")
            .texture("textures/gui/common/button/back.png")
            .onClick(b -> MenuProvider.open(new MainMenu()))
            .size(33, 33)
            .at(33, 33)
            .depth(this.getDepth() + 1)
            .build());

        this.addComponent(SImageButton.builder()
            .id("case-button-close")
            .texture("textures/gui/common/button/close.png")
            .onClick(b -> MenuProvider.close())
            .size(20, 20)
            .at(1011, 45)
            .depth(this.getDepth() + 1)
            .build());

        this.addComponent(SImage.builder()
            .id("case-asset-mythic")
            .texture("textures/gui/common/asset/mythic.png")
            .size(20, 20)
            .at(711, 45)
            .depth(this.getDepth() + 1)
            .build());

        this.addComponent(SImage.builder()
            .id("case-asset-money")
            .texture("textures/gui/common/asset/money.png")
            .size(20, 20)
            .at(805, 45)
            .depth(this.getDepth() + 1)
            .build());

        // Kept in a field so onMythChanged can update it. Its text starts from the cached value
        // until a fresh one arrives.
        this.mythLabel = SLabel.builder()
            .id("case-label-myth")
            .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
            .color(SColors.WHITE)
            .text(GuiCache.getInstance().getMythCountAsString())
            .size(70, 20)
            .at(752, 45)
            .depth(this.getDepth() + 1)
            .build();
        this.addComponent(this.mythLabel);

        this.moneyLabel = SLabel.builder()
            .id("case-label-money")
            .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
            .color(SColors.WHITE)
            .text(GuiCache.getInstance().getMoneyCountAsString())
            .size(70, 20)
            .at(846, 45)
            .depth(this.getDepth() + 1)
            .build();
        this.addComponent(moneyLabel);

        // Built from the static list, which is empty on the very first open until setCases runs.
        this.addComponent(this.createCasesLayout());
    }

    public void createCaseComponents(CaseDto caseDto) {
        // Создаем компоненты для ввода
        if (!hasComponent("case-button-buy")) {
            this.addComponent(SImageButton.builder()
                .id("case-button-buy")
                .texture("textures/gui/menu/case/button/buy.png")
                .onClick(b -> {
                    if (this.selectedCase != null) {
                        // Buys caseCountToBuy cases of the selected case in the chosen currency,
                        // then asks for the updated balance.
                        BuyCaseRequest.builder()
                            .caseName(this.selectedCase.getName())
                            .count(caseCountToBuy)
                            .mythSelected(isMythicSelected)
                            .build()
                            .sendToServer();

                        new FetchCurrencyRequest().sendToServer();
                    }
                })
                .size(92, 36)
                .at(647, 461)
                .depth(getDepth() + 1)
                .build());

            this.addComponent(SImageButton.builder()
                .id("case-button-open")
                .texture("textures/gui/menu/case/button/open.png")
                .onClick(b -> {
                    // isSpinning is set before the request goes out, so repeated clicks send only
                    // one open request. It is cleared by the spin widget's close callback in
                    // handleCaseReward, or by handleCaseBuyResponse, which answers a refused open.
                    if (this.selectedCase != null && !isSpinning) {
                        isSpinning = true;
                        OpenCaseRequest.builder()
                            .caseName(this.selectedCase.getName())
                            .build()
                            .sendToServer();
                    }
                })
                .size(115, 36)
                .at(893, 461)
                .depth(getDepth() + 2)
                .build());

            this.addComponent(SImageButton.builder()
                .id("case-button-minus")
                .texture("textures/gui/menu/case/button/minus_count.png")
                .onClick(b -> {
                    // Floor of 1: a click at 1 does nothing.
                    if (this.selectedCase != null && this.caseCountToBuy > 1) {
                        this.caseCountToBuy--;
                        this.updateCasePrices();
                    }
                })
                .size(36, 36)
                .at(303, 461)
                .depth(getDepth() + 2)
                .build());

            this.addComponent(SImageButton.builder()
                .id("case-button-plus")
                .texture("textures/gui/menu/case/button/plus_count.png")
                .onClick(b -> {
                    // Ceiling of 9: a click at 9 does nothing.
                    if (this.selectedCase != null && this.caseCountToBuy < 9) {
                        this.caseCountToBuy++;
                        this.updateCasePrices();
                    }
                })
                .size(36, 36)
                .at(365, 461)
                .depth(getDepth() + 1)
                .build());

            this.caseCountToBuyLabel = SLabel.builder()
                .id("case-label-count_to_buy")
                .fontRenderer(FontRenderers.MONSERAT_BIG)
                .color(SColors.WHITE)
                .text("1")
                .size(15, 20)
                .at(347, 469)
                .depth(getDepth() + 2)
                .build();
            this.addComponent(caseCountToBuyLabel);

            this.ownedCaseCountLabel = SLabel.builder()
                .id("case-label-count_owned")
                .fontRenderer(FontRenderers.MONSERAT_BIG)
                .color(SColors.WHITE)
                .text("0")
                .size(80, 20)
                .at(775, 469)
                .depth(getDepth() + 2)
                .build();
            this.addComponent(ownedCaseCountLabel);

            // The condition lambda picks the selected texture whenever mythic mode is on, so the
            // two banners always show opposite states.
            this.addComponent(SConditionalImageButton.builder()
                .id("case-banner-myth-price")
                .texture("textures/gui/common/banner/price.png")
                .conditionTexture("textures/gui/common/banner/price_selected.png")
                .condition(() -> this.isMythicSelected)
                .onClick(b -> {
                    if (!this.isMythicSelected) {
                        this.isMythicSelected = true;
                    }
                })
                .size(111, 36)
                .at(409, 461)
                .depth(getDepth() + 1)
                .build());

            this.addComponent(SConditionalImageButton.builder()
                .id("case-banner-money-price")
                .texture("textures/gui/common/banner/money_price.png")
                .conditionTexture("textures/gui/common/banner/money_price_selected.png")
                .condition(() -> !this.isMythicSelected)
                .onClick(b -> {
                    if (this.isMythicSelected) {
                        this.isMythicSelected = false;
                    }
                })
                .size(111, 36)
                .at(528, 461)
                .depth(getDepth() + 1)
                .build());

            this.addComponent(SImage.builder()
                .id("case-banner-case-count")
                .texture("textures/gui/menu/case/banner/case_count.png")
                .size(111, 36)
                .at(759, 461)
                .depth(getDepth() + 1)
                .build());

            // "∞" is the placeholder for a currency in which the case has no positive price.
            this.caseMythPriceLabel = SLabel.builder()
                .id("case-label-price")
                .fontRenderer(FontRenderers.MONSERAT_BIG)
                .color(SColors.WHITE)
                .text("∞")
                .size(60, 20)
                .at(425, 469)
                .depth(getDepth() + 3)
                .build();
            this.addComponent(caseMythPriceLabel);

            this.caseMoneyPriceLabel = SLabel.builder()
                .id("case-label-money-price")
                .fontRenderer(FontRenderers.MONSERAT_BIG)
                .color(SColors.WHITE)
                .text("∞")
                .size(60, 20)
                .at(544, 469)
                .depth(getDepth() + 3)
                .build();
            this.addComponent(caseMoneyPriceLabel);
        }

        // Only a previous selection needs un-highlighting and a count reset. On the first pick the
        // count is still 1 from its initializer.
        if (this.selectedCase != null) {
            this.casesWidget.get(this.selectedCase.getName()).setSelected(false);

            this.caseCountToBuy = 1;
            this.caseCountToBuyLabel.setText(String.valueOf(caseCountToBuy));
        }

        // The old reward grid is dropped by id before the new one is added, so grids never stack.
        removeComponent("case-layout-scroll-rewards");
        this.addComponent(createCaseRewardLayout(caseDto));

        // Unit prices are shown here because the count is 1 at this point.
        if (caseDto.getMoneyPrice() > 0) {
            this.caseMoneyPriceLabel.setText(String.valueOf(caseDto.getMoneyPrice()));
        } else {
            this.caseMoneyPriceLabel.setText("∞");
        }

        if (caseDto.getMythicPrice() > 0) {
            this.caseMythPriceLabel.setText(String.valueOf(caseDto.getMythicPrice()));
        } else {
            this.caseMythPriceLabel.setText("∞");
        }
        // Set before the fetch, since both the request and setSelectedCaseAmount's name check use
        // selectedCase.
        this.selectedCase = caseDto;
        this.casesWidget.get(caseDto.getName()).setSelected(true);

        FetchCaseInventoryRequest.builder()
            .caseName(this.selectedCase.getName())
            .build()
            .sendToServer();
    }

    /**
     * Lays the rewards out in rows of ten 64-pixel widgets inside a scrolled layout.
     */
    public SVerticalScrolledLayout createCaseRewardLayout(CaseDto caseDto) {
        SVerticalScrolledLayout caseRewardScrollLayout = SVerticalScrolledLayout.builder()
            .id("case-layout-scroll-rewards")
            .padding(8)
            .at(299, 102)
            .size(730, 352)
            .depth(this.getDepth() + 1)
            .build();

        // Сортируем награды по редкости
        caseDto.getRewards().sort(Comparator.comparing(r -> r.getReward().getRare()));

        // For example, 23 rewards give ceil(2.3) = 3 rows: indexes 0–9, 10–19 and 20–22. Zero
        // rewards still give one empty row.
        int rowCount = (int) Math.max(1, Math.ceil((double) caseDto.getRewards().size() / 10));

        for (int i = 0; i < rowCount; i++) {
            SHorizontalLayout caseRewardLayout = SHorizontalLayout.builder()
                .id("case-layout-reward" + i)
                .padding(8)
                .size(712, 64)
                .depth(this.getDepth() + 2)
                .build();

            int start = i * 10;
            int end = Math.min(start + 10, caseDto.getRewards().size());  // Чтобы не выйти за пределы списка

            for (int index = start; index < end; index++) {
                CaseReward caseReward = caseDto.getRewards().get(index);
                caseRewardLayout.addComponent(CaseRewardWidget.builder()
                    .id("case-widget-reward" + index)
                    .reward(caseReward.getReward())
                    .depth(this.getDepth() + 5)
                    .size(64, 64)
                    .build());
            }

            caseRewardScrollLayout.addComponent(caseRewardLayout);
        }

        return caseRewardScrollLayout;
    }

    public void setSelectedCaseAmount(FetchCaseInventoryResponse fetchCaseInventoryResponse) {
        // Answers for any other case are ignored, such as one for a case the player has since
        // switched away from. Needs a selected case.
        if (this.selectedCase.getName().equals(fetchCaseInventoryResponse.getCaseName())) {
            this.ownedCaseCount = fetchCaseInventoryResponse.getCaseAmount();
            this.ownedCaseCountLabel.setText(String.valueOf(this.ownedCaseCount));
        }
    }
}
