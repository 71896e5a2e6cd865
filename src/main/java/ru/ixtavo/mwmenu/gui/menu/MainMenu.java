/*
 * Builds the fixed-size main menu screen and keeps its two currency labels in step with the
 * client-side cache. createComponents places every widget at absolute coordinates inside the
 * 1060×923 layout, each at a depth relative to getDepth(). It reads the server name and currency
 * values from the GuiCache singleton. The ICurrencyListener callbacks write new values into that
 * cache and into the two label fields, which are assigned only in createComponents. A callback
 * arriving before createComponents has run would therefore call setText on a null field.
 * updateBanner swaps the server banner by its component id.
 */
package ru.ixtavo.mwmenu.gui.menu;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.elements.SHoverImageButton;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SImageButton;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.elements.SPlayerModel;
import ru.ixtavo.mwmenu.gui.layout.SDefaultLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.gui.utils.SColors;
import ru.ixtavo.mwmenu.listener.ICurrencyListener;
import ru.ixtavo.mwmenu.network.common.FetchServerPropertiesRequest;
import ru.ixtavo.mwmenu.util.GuiCache;
import ru.ixtavo.mwmenu.util.URLOpener;

/**
 * Acts as a currency listener so money and myth changes reach this screen's labels as well as the
 * shared cache.
 */
public class MainMenu extends SDefaultLayout implements ICurrencyListener {

    // ================================================================================
    // Constructor
    // ================================================================================

    public MainMenu() {
        // Every .at() position below uses this 1060×923 space. For example, the close button at x
        // 1008, 20 wide, ends 32 pixels from the right edge, matching the 32-pixel left margin of
        // the banners.
        super((SDefaultLayout.builder()
                .backgroundPath("textures/gui/menu/main/background.png")
                .size(1_060, 923)));
    }

    @Override
    public void init() {
        super.init();
        // Sent on every init, so each time this menu is initialized it issues a fresh
        // server-properties request.
        new FetchServerPropertiesRequest().sendToServer();
    }

    // ================================================================================
    // General
    // ================================================================================

    @Override
    public void onMoneyChanged(double money) {
        // The cache is updated first so a menu built later starts from this value through
        // getMoneyCountAsString. The (int) cast truncates toward zero, so 1234.99 shows as "1234".
        GuiCache.getInstance().setMoneyCount(money);
        moneyLabel.setText(String.valueOf((int) money));
    }

    @Override
    public void onMythChanged(double myth) {
        // Same order as onMoneyChanged. The cast drops the fraction, so 7.8 myth is shown as "7".
        GuiCache.getInstance().setMythCount(myth);
        mythLabel.setText(String.valueOf((int) myth));
    }

    // ================================================================================
    // Initialization
    // ================================================================================

    @Override
    public void createComponents() {
        // Depths are offsets from this layout's depth. The nick label at +3 sits over the top
        // banner at +1, which covers x 32–249, y 40–73. The player model at +2 is drawn over the
        // user banner at +1.
        super.createComponents();

        // Close Button

        addComponent(SImageButton.builder()
                .id("main-button-close")
                .texture("textures/gui/common/button/close.png")
                .onClick(b -> MenuProvider.close())
                .size(20, 20)
                .at(1_008, 45)
                .depth(getDepth() + 1)
                .build());

        // Nick Label

        addComponent(SLabel.builder()
                .id("main-label-nick")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(Minecraft.func_71410_x().field_71439_g.getDisplayName())
                .size(144, 17)
                .at(48, 45)
                .depth(getDepth() + 3)
                .build());

        // Top Banner

        addComponent(SImageButton.builder()
                .id("main-banner-top")
                .texture("textures/gui/menu/main/banner/top.png")
                .onClick(b -> URLOpener.open("https://game-portal.example/lk"))
                .size(217, 33)
                .at(32, 40)
                .depth(getDepth() + 1)
                .build());

        // Player Model

        addComponent(SPlayerModel.builder()
                .id("main-model-user")
                .at(165, 785)
                .size(165)
                .depth(getDepth() + 2)
                .build());

        // User Banner

        addComponent(SImage.builder()
                .id("main-banner-user")
                .texture("textures/gui/menu/main/banner/user.png")
                .size(256, 382)
                .at(32, 441)
                .depth(getDepth() + 1)
                .build());

        // Mythic Asset

        addComponent(SImage.builder()
                .id("main-asset-mythic")
                .texture("textures/gui/common/asset/mythic.png")
                .size(20, 20)
                .at(677, 45)
                .depth(getDepth() + 1)
                .build());

        // Money Asset

        addComponent(SImage.builder()
                .id("main-asset-money")
                .texture("textures/gui/common/asset/money.png")
                .size(20, 20)
                .at(796, 45)
                .depth(getDepth() + 1)
                .build());

        // Server Banner

        if (!GuiCache.getInstance().getServerName().isEmpty()) {
            // Added only when a server name is cached. The texture file name is the lowercased
            // name, so "Alpha" loads banner/alpha.png. The id "main-button-banner" is the one
            // updateBanner removes and re-adds.
            addComponent(SImageButton.builder()
                    .id("main-button-banner")
                    .texture("textures/gui/menu/main/banner/" + GuiCache.getInstance().getServerName().toLowerCase() + ".png")
                    .onClick(b -> URLOpener.open("https://game-portal.example/"))
                    .size(996, 304)
                    .at(32, 106)
                    .depth(getDepth() + 1)
                    .build());
        }

        // Buttons

        addComponent(SHoverImageButton.builder()
                .id("main-button-kits")
                .texture("textures/gui/menu/main/button/kits.png")
                .hoverTexture("textures/gui/menu/main/button/kits_hover.png")
                .onClick((b) -> MenuProvider.open(new KitMenu()))
                .size(160, 218)
                .at(320, 440)
                .depth(getDepth() + 1)
                .build());

        // The six tiles form a 4+2 grid of 160×218 cells with a 16-pixel gap. Column x values step
        // by 176 (320, 496, 672, 848), and the second row starts at 440 + 218 + 16 = 674.
        addComponent(SHoverImageButton.builder()
                .id("main-button-daily")
                .texture("textures/gui/menu/main/button/daily.png")
                .hoverTexture("textures/gui/menu/main/button/daily_hover.png")
                .onClick((b) -> MenuProvider.open(new DailyRewardMenu()))
                .size(160, 218)
                .at(496, 440)
                .depth(getDepth() + 1)
                .build());

        addComponent(SHoverImageButton.builder()
                .id("main-button-donate")
                .texture("textures/gui/menu/main/button/donate.png")
                .hoverTexture("textures/gui/menu/main/button/donate_hover.png")
                .onClick((b) -> MenuProvider.open(new DonateMenu()))
                .size(160, 218)
                .at(672, 440)
                .depth(getDepth() + 1)
                .build());

        addComponent(SHoverImageButton.builder()
                .id("main-button-cases")
                .texture("textures/gui/menu/main/button/cases.png")
                .hoverTexture("textures/gui/menu/main/button/cases_hover.png")
                .onClick((b) -> MenuProvider.open(new CaseMenu()))
                .size(160, 218)
                .at(848, 440)
                .depth(getDepth() + 1)
                .build());

        addComponent(SHoverImageButton.builder()
                .id("main-button-pass")
                .texture("textures/gui/menu/main/button/pass.png")
                .hoverTexture("textures/gui/menu/main/button/pass_hover.png")
                .onClick((b) -> MenuProvider.open())
                .size(160, 218)
                .at(320, 674)
                .depth(getDepth() + 1)
                .build());

        addComponent(SHoverImageButton.builder()
                .id("main-button-warp")
                .texture("textures/gui/menu/main/button/warp.png")
                .hoverTexture("textures/gui/menu/main/button/warp_hover.png")
                .onClick((b) -> MenuProvider.open(new WarpListMenu()))
                .size(160, 218)
                .at(496, 674)
                .depth(getDepth() + 1)
                .build());

        // The lambda reads the server name from the cache at click time, not at build time. Unlike
        // the banner texture, the name is appended in its original case.
        addComponent(SImageButton.builder()
                .id("main-button-status")
                .texture("textures/gui/menu/main/button/status.png")
                .onClick(b -> URLOpener.open("https://game-portal.example/donate/" + GuiCache.getInstance().getServerName()))
                .size(256, 52)
                .at(32, 839)
                .depth(getDepth() + 1)
                .build());

        // Value Labels

        mythLabel = SLabel.builder()
                .id("main-label-myth")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(GuiCache.getInstance().getMythCountAsString())
                .size(70, 20)
                .at(705, 45)
                .depth(getDepth() + 1)
                .build();
        // Kept in a field so onMythChanged can change its text later. The starting text comes from
        // the cache, so reopening the menu shows the last value received.
        addComponent(mythLabel);

        // Placed 28 pixels right of the money icon at x 796, the same offset the myth label has
        // from its icon (677 → 705).
        moneyLabel = SLabel.builder()
                .id("main-label-money")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(GuiCache.getInstance().getMoneyCountAsString())
                .size(70, 20)
                .at(824, 45)
                .depth(getDepth() + 1)
                .build();
        addComponent(moneyLabel);
    }

    // ================================================================================
    // Variables
    // ================================================================================

    protected SLabel moneyLabel, mythLabel;

    // ================================================================================
    // Methods
    // ================================================================================

    public void updateBanner(String serverName) {
        // The banner is removed before a new one is added so this id is not left on two
        // components. The new banner repeats the size, position, depth and link used in
        // createComponents.
        removeComponent("main-button-banner");
        // The banner is built from the argument rather than from GuiCache, and the cache is not
        // updated here. A null serverName throws at toLowerCase().
        addComponent(SImageButton.builder()
                .id("main-button-banner")
                .texture("textures/gui/menu/main/banner/" + serverName.toLowerCase() + ".png")
                .onClick(b -> URLOpener.open("https://game-portal.example/"))
                .size(996, 304)
                .at(32, 106)
                .depth(getDepth() + 1)
                .build());
    }

}
