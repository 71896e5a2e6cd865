/*
 * Shows the player's two currency balances and a grid of ten rank banners. Each banner is a
 * hover-image button that opens a store page in the browser for the current server and that rank.
 * All components are built once in createComponents. After that, the currency callbacks keep the
 * cache and the two balance labels in step. The back button opens a new main menu, and the close
 * button closes the menu through MenuProvider.
 */
package ru.ixtavo.mwmenu.gui.menu;

import ru.ixtavo.mwmenu.gui.elements.SHoverImageButton;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SImageButton;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SDefaultLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.gui.utils.SColors;
import ru.ixtavo.mwmenu.listener.ICurrencyListener;
import ru.ixtavo.mwmenu.util.GuiCache;
import ru.ixtavo.mwmenu.util.URLOpener;

/**
 * Implements ICurrencyListener only to refresh the two balance labels; apart from those label
 * references it keeps no state of its own.
 */
public class DonateMenu extends SDefaultLayout implements ICurrencyListener {
    /**
     * Kept as fields because the currency callbacks must reach these labels after createComponents
     * builds them; both are null until then.
     */
    protected SLabel moneyLabel;
    protected SLabel mythLabel;

    public DonateMenu() {
        // The panel is 888 by 520; every position below is measured inside it, and the banner grid
        // and corner buttons keep a 32-pixel margin from its edges.
        super(SDefaultLayout.builder()
                .backgroundPath("textures/gui/menu/donate/background.png")
                .size(888, 520)
        );
    }

    @Override
    public void onMoneyChanged(double money) {
        // The cache is written before the label so any label built later reads the new value; the
        // int cast drops the fraction, so 99.99 shows as "99".
        GuiCache.getInstance().setMoneyCount(money);
        moneyLabel.setText(String.valueOf((int) money));
    }

    @Override
    public void onMythChanged(double myth) {
        // Same order as for money: cache first, then the label built in createComponents, with the
        // fraction truncated.
        GuiCache.getInstance().setMythCount(myth);
        mythLabel.setText(String.valueOf((int) myth));
    }

    @Override
    public void createComponents() {
        // The base layout is set up first; every element here then uses getDepth() + 1, one depth
        // level above the menu itself.
        super.createComponents();

        addComponent(SImage.builder()
                .id("donate-banner-name")
                .texture("textures/gui/menu/donate/banner/name.png")
                .size(126, 33)
                .at(81, 32)
                .depth(this.getDepth() + 1)
                .build()
        );

        // At x 836 the close button leaves a 32-pixel right margin (888 - 32 - 20), matching the
        // back button's 32-pixel left margin.
        addComponent(SImageButton.builder()
                .id("donate-button-close")
                .texture("textures/gui/common/button/close.png")
                .onClick(b -> MenuProvider.close())
                .size(20, 20)
                .at(836, 45)
                .depth(this.getDepth() + 1)
                .build()
        );

        addComponent(SImageButton.builder()
                .id("donate-button-back")
                .texture("textures/gui/common/button/back.png")
                .onClick(b -> MenuProvider.open(new MainMenu()))
                .size(33, 33)
                .at(32, 32)
                .depth(this.getDepth() + 1)
                .build()
        );

        // Each 20-pixel currency icon has its 70-wide label 28 pixels to its right (536 to 564
        // here, 630 to 658 for money), and the two pairs sit 94 pixels apart.
        addComponent(SImage.builder()
                .id("donate-asset-mythic")
                .texture("textures/gui/common/asset/mythic.png")
                .size(20, 20)
                .at(536, 45)
                .depth(this.getDepth() + 1)
                .build()
        );

        addComponent(SImage.builder()
                .id("donate-asset-money")
                .texture("textures/gui/common/asset/money.png")
                .size(20, 20)
                .at(630, 45)
                .depth(this.getDepth() + 1)
                .build()
        );

        mythLabel = SLabel.builder()
                .id("donate-label-myth")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(GuiCache.getInstance().getMythCountAsString())
                .size(70, 20)
                .at(564, 45)
                .depth(this.getDepth() + 1)
                .build();

        addComponent(mythLabel);

        moneyLabel = SLabel.builder()
                .id("donate-label-money")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(GuiCache.getInstance().getMoneyCountAsString())
                .size(70, 20)
                .at(658, 45)
                .depth(this.getDepth() + 1)
                .build();

        addComponent(moneyLabel);

        // The banners form a grid of five columns and two rows: x steps by 168 (152 wide plus a 16
        // gap) from 32 to 704, so the last column ends at 856, 32 pixels inside the 888 width.
        addComponent(SHoverImageButton.builder()
                .id("donate-button-vip")
                .texture("textures/gui/menu/donate/banner/vip.png")
                .hoverTexture("textures/gui/menu/donate/banner/vip_hover.png")
                .onClick(b -> URLOpener.open("https://shop.example/donate/" + GuiCache.getInstance().getServerName() + "/VIP"))
                .size(152, 185)
                .at(32, 91)
                .depth(this.getDepth() + 1)
                .build()
        );

        addComponent(SHoverImageButton.builder()
                .id("donate-button-vip-plus")
                .texture("textures/gui/menu/donate/banner/vip_plus.png")
                .hoverTexture("textures/gui/menu/donate/banner/vip_plus_hover.png")
                .onClick(b -> URLOpener.open("https://shop.example/donate/" + GuiCache.getInstance().getServerName() + "/VIPPLUS"))
                .size(152, 185)
                .at(200, 91)
                .depth(this.getDepth() + 1)
                .build()
        );

        // Middle column at x 368, 168 pixels after the previous banner, like every step across a
        // row.
        addComponent(SHoverImageButton.builder()
                .id("donate-button-premium")
                .texture("textures/gui/menu/donate/banner/premium.png")
                .hoverTexture("textures/gui/menu/donate/banner/premium_hover.png")
                .onClick(b -> URLOpener.open("https://shop.example/donate/" + GuiCache.getInstance().getServerName() + "/PREMIUM"))
                .size(152, 185)
                .at(368, 91)
                .depth(this.getDepth() + 1)
                .build()
        );

        addComponent(SHoverImageButton.builder()
                .id("donate-button-platinum")
                .texture("textures/gui/menu/donate/banner/platinum.png")
                .hoverTexture("textures/gui/menu/donate/banner/platinum_hover.png")
                .onClick(b -> URLOpener.open("https://shop.example/donate/" + GuiCache.getInstance().getServerName() + "/PLATINUM"))
                .size(152, 185)
                .at(536, 91)
                .depth(this.getDepth() + 1)
                .build()
        );

        // Last banner of the top row, ending at y 276 (91 + 185), which leaves the 16-pixel gap
        // before the second row.
        addComponent(SHoverImageButton.builder()
                .id("donate-button-luxury")
                .texture("textures/gui/menu/donate/banner/luxury.png")
                .hoverTexture("textures/gui/menu/donate/banner/luxury_hover.png")
                .onClick(b -> URLOpener.open("https://shop.example/donate/" + GuiCache.getInstance().getServerName() + "/LUXURY"))
                .size(152, 185)
                .at(704, 91)
                .depth(this.getDepth() + 1)
                .build()
        );

        // The second row starts here at y 292, 201 pixels below the first (185 tall plus a 16
        // gap), and reuses the same five x positions.
        addComponent(SHoverImageButton.builder()
                .id("donate-button-ancient")
                .texture("textures/gui/menu/donate/banner/ancient.png")
                .hoverTexture("textures/gui/menu/donate/banner/ancient_hover.png")
                .onClick(b -> URLOpener.open("https://shop.example/donate/" + GuiCache.getInstance().getServerName() + "/ANCIENT"))
                .size(152, 185)
                .at(32, 292)
                .depth(this.getDepth() + 1)
                .build()
        );

        addComponent(SHoverImageButton.builder()
                .id("donate-button-divine")
                .texture("textures/gui/menu/donate/banner/divine.png")
                .hoverTexture("textures/gui/menu/donate/banner/divine_hover.png")
                .onClick(b -> URLOpener.open("https://shop.example/donate/" + GuiCache.getInstance().getServerName() + "/DIVINE"))
                .size(152, 185)
                .at(200, 292)
                .depth(this.getDepth() + 1)
                .build()
        );

        // As in every banner, only the texture names and the rank code at the end of the link
        // differ from its neighbours.
        addComponent(SHoverImageButton.builder()
                .id("donate-button-mod")
                .texture("textures/gui/menu/donate/banner/mod.png")
                .hoverTexture("textures/gui/menu/donate/banner/mod_hover.png")
                .onClick(b -> URLOpener.open("https://shop.example/donate/" + GuiCache.getInstance().getServerName() + "/MOD"))
                .size(152, 185)
                .at(368, 292)
                .depth(this.getDepth() + 1)
                .build()
        );

        addComponent(SHoverImageButton.builder()
                .id("donate-button-elite")
                .texture("textures/gui/menu/donate/banner/elite.png")
                .hoverTexture("textures/gui/menu/donate/banner/elite_hover.png")
                .onClick(b -> URLOpener.open("https://shop.example/donate/" + GuiCache.getInstance().getServerName() + "/ELITE"))
                .size(152, 185)
                .at(536, 292)
                .depth(this.getDepth() + 1)
                .build()
        );

        // The last cell, at (704, 292), ends at y 477, 43 pixels above the panel's 520-pixel
        // bottom edge.
        addComponent(SHoverImageButton.builder()
                .id("donate-button-admin")
                .texture("textures/gui/menu/donate/banner/admin.png")
                .hoverTexture("textures/gui/menu/donate/banner/admin_hover.png")
                .onClick(b -> URLOpener.open("https://shop.example/donate/" + GuiCache.getInstance().getServerName() + "/ADMIN"))
                .size(152, 185)
                .at(704, 292)
                .depth(this.getDepth() + 1)
                .build()
        );
    }
}
