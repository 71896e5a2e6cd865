/*
 * Lets the player pick one of 15 warp backgrounds while a warp is being created or edited. It
 * keeps the WarpCreationMenu it came from and writes each selection straight into it through the
 * selector's onSelected callback. The back button opens a new WarpCreationMenu filled from that
 * stashed menu, so the chosen background and the fields typed earlier carry over. The header
 * repeats the money and myth display, kept current through the currency listener and GuiCache.
 */
package ru.ixtavo.mwmenu.gui.menu;

import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SImageButton;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SDefaultLayout;
import ru.ixtavo.mwmenu.gui.layout.STableSelectableLayout;
import ru.ixtavo.mwmenu.gui.layout.SVerticalScrolledTableLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.gui.utils.SColors;
import ru.ixtavo.mwmenu.gui.widget.warp.WarpSelectBackgroundWidget;
import ru.ixtavo.mwmenu.listener.ICurrencyListener;
import ru.ixtavo.mwmenu.util.GuiCache;

public class WarpSelectBackgroundMenu extends SDefaultLayout implements ICurrencyListener {

    // child
    protected SLabel moneyLabel, mythLabel;

    // data
    protected WarpCreationMenu stashedWarpCreationMenu;

    // components
    protected STableSelectableLayout warpBackgroundSelectorLayout;

    public WarpSelectBackgroundMenu(WarpCreationMenu warpCreationMenu) {
        super(SDefaultLayout.builder()
                .backgroundPath("textures/gui/menu/warp/background.png")
                .size(1076, 588));

        // The stashed menu is not reopened itself; it serves as a store that selections write into
        // and openStashedMenu copies from.
        this.stashedWarpCreationMenu = warpCreationMenu;
    }

    @Override
    public void onMoneyChanged(double money) {
        GuiCache.getInstance().setMoneyCount(money);
        // Caches the balance, then shows it truncated to an int, for example 57.8 as "57".
        moneyLabel.setText(String.valueOf((int)money));
    }

    @Override
    public void onMythChanged(double myth) {
        GuiCache.getInstance().setMythCount(myth);
        // Same pattern for myth: cache first, then the truncated value.
        mythLabel.setText(String.valueOf((int)myth));
    }

    @Override
    public void createComponents() {
        super.createComponents();

        addComponent(
                SImage.builder()
                        .id("warp-banner-name")
                        .texture("textures/gui/menu/warp/select_background/banner/name.png")
                        .size(124, 33)
                        .at(81, 32)
                        .depth(getDepth() + 1)
                        .build()
        );

        // The callback's cast holds because the loop below adds only WarpSelectBackgroundWidget
        // items.
        warpBackgroundSelectorLayout = SVerticalScrolledTableLayout.builder()
                .id("warp-layout-selector")
                .onSelected(s -> stashedWarpCreationMenu.setBackgroundId(((WarpSelectBackgroundWidget)s).getBackgroundId()))
                .xPadding(8)
                .yPadding(8)
                .size(1010, 397)
                .at(32, 102)
                .depth(getDepth() + 1)
                .build();

        // Ids 0 to 14 inclusive give 15 choices; a stashed id outside that range leaves nothing
        // selected.
        for (int id = 0; id <= 14; id++) {
            WarpSelectBackgroundWidget backgroundSelectorItem = WarpSelectBackgroundWidget.builder()
                    .id("warp-widget-icon" + id)
                    .backgroundId(id)
                    .selected(stashedWarpCreationMenu.getBackgroundId() == id)
                    .build();

            warpBackgroundSelectorLayout.addComponent(
                    backgroundSelectorItem
            );
            // The matching item is both built as selected and registered as the layout's selected
            // item.
            if (stashedWarpCreationMenu.getBackgroundId() == id){
                warpBackgroundSelectorLayout.setSelectedItem(backgroundSelectorItem);
            }
        }

        addComponent(
                warpBackgroundSelectorLayout
        );

        addComponent(
                SImageButton.builder()
                        .id("warp-button-back")
                        .texture("textures/gui/common/button/back.png")
                        .onClick(b -> openStashedMenu())
                        .size(33, 33)
                        .at(33, 33)
                        .depth(getDepth() + 1)
                        .build()
        );

        addComponent(
                SImageButton.builder()
                        .id("warp-button-close")
                        .texture("textures/gui/common/button/close.png")
                        .onClick(b -> MenuProvider.close())
                        .size(20, 20)
                        .at(1024, 45)
                        .depth(getDepth() + 1)
                        .build()
        );

        addComponent(
                SImage.builder()
                        .id("warp-asset-mythic")
                        .texture("textures/gui/common/asset/mythic.png")
                        .size(20, 20)
                        .at(724, 45)
                        .depth(getDepth() + 1)
                        .build()
        );
        addComponent(
                SImage.builder()
                        .id("warp-asset-money")
                        .texture("textures/gui/common/asset/money.png")
                        .size(20, 20)
                        .at(818, 45)
                        .depth(getDepth() + 1)
                        .build()
        );
        mythLabel = SLabel.builder()
                .id("warp-label-myth")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(GuiCache.getInstance().getMythCountAsString())
                .size(70, 20)
                .at(752, 45)
                .depth(getDepth() + 1)
                .build();
        addComponent(mythLabel);
        moneyLabel = SLabel.builder()
                .id("warp-label-money")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(GuiCache.getInstance().getMoneyCountAsString())
                .size(70, 20)
                .at(846, 45)
                .depth(getDepth() + 1)
                .build();
        addComponent(moneyLabel);
    }

    public void openStashedMenu(){
        // Copies the edit mode, so an edit that passed through this screen returns in edit mode.
        WarpCreationMenu menu = new WarpCreationMenu(stashedWarpCreationMenu.isEditMode());
        menu.setBackgroundId(stashedWarpCreationMenu.getBackgroundId());
        menu.setIconId(stashedWarpCreationMenu.getIconId());
        menu.setWidgetColor(stashedWarpCreationMenu.getWidgetColor());

        MenuProvider.open(menu);

        // As in WarpListMenu.openEditWarpMenu, name, description and price are set after open, and
        // the others before.
        menu.setWarpName(stashedWarpCreationMenu.getWarpName());
        menu.setWarpDesc(stashedWarpCreationMenu.getWarpDesc());
        menu.setWarpTPPrice(stashedWarpCreationMenu.getWarpPrice());
    }

}
