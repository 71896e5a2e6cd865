/*
 * Shows the warp list screen and the detail panel for the selected warp. init asks the server for
 * warps, and the list layout is only built when handleWarps is called with a new list; each row's
 * click calls createWarpInfo. createWarpInfo builds the detail widgets on the first selection,
 * then updates them and stores the warp in selectedWarp, which the teleport, edit and remove
 * callbacks read when they fire. handleTPResponse and handleWarpRemoval react to server replies,
 * and the currency listener keeps the header labels and GuiCache in step.
 */
package ru.ixtavo.mwmenu.gui.menu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.Alignment;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SImageButton;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.elements.SMultilineLabel;
import ru.ixtavo.mwmenu.gui.layout.SDefaultLayout;
import ru.ixtavo.mwmenu.gui.layout.SVerticalScrolledLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.gui.utils.SColors;
import ru.ixtavo.mwmenu.gui.widget.common.MessageWidget;
import ru.ixtavo.mwmenu.gui.widget.warp.MoneyWidget;
import ru.ixtavo.mwmenu.gui.widget.warp.WarpBackgroundWidget;
import ru.ixtavo.mwmenu.gui.widget.warp.WarpInfoWidget;
import ru.ixtavo.mwmenu.gui.widget.warp.WarpRemoveWidget;
import ru.ixtavo.mwmenu.gui.widget.warp.WarpTPWidget;
import ru.ixtavo.mwmenu.listener.ICurrencyListener;
import ru.ixtavo.mwmenu.network.warp.FetchWarpRequest;
import ru.ixtavo.mwmenu.network.warp.RemoveWarpRequest;
import ru.ixtavo.mwmenu.network.warp.TPWarpRequest;
import ru.ixtavo.mwmenu.network.warp.Warp;
import ru.ixtavo.mwmenu.util.GuiCache;
import ru.ixtavo.mwmenu.util.PlayerUtil;

public class WarpListMenu extends SDefaultLayout implements ICurrencyListener {

    // child
    protected SLabel moneyLabel, mythLabel;

    // data
    protected Warp selectedWarp;
    /**
     * Copy of the last list given to handleWarps; createWarpLayout iterates it, and it is the
     * baseline for the equality check that skips rebuilds.
     */
    protected final java.util.List<Warp> warps = new ArrayList<>();
    /**
     * Row widgets keyed by warp name, so a repeated name replaces the earlier entry.
     */
    protected Map<String, WarpInfoWidget> warpsWidget = new HashMap<>();

    // warp info
    protected MoneyWidget warpMoneyWidget;
    /**
     * These three are created once by createWarpInfo and then retargeted on every later selection.
     */
    protected SMultilineLabel warpDescLabel;
    protected WarpBackgroundWidget warpBackgroundWidget;

    public WarpListMenu() {
        super(SDefaultLayout.builder()
                .backgroundPath("textures/gui/menu/warp/background.png")
                .size(1076, 588));
    }

    @Override
    public void init() {
        super.init();

        // The list layout is not built here; it appears only when handleWarps is called with the
        // server's warps.
        new FetchWarpRequest().sendToServer();
    }

    @Override
    public void onMoneyChanged(double money) {
        // Writes the balance into the shared cache, which screens built later read for their
        // labels, then shows it truncated to an int, so 1234.99 is shown as "1234".
        GuiCache.getInstance().setMoneyCount(money);
        moneyLabel.setText(String.valueOf((int)money));
    }

    @Override
    public void onMythChanged(double myth) {
        // Same pattern as money: cache first, then the truncated value in the label.
        GuiCache.getInstance().setMythCount(myth);
        mythLabel.setText(String.valueOf((int)myth));
    }

    @Override
    public void createComponents() {
        super.createComponents();

        addComponent(
                SImage.builder()
                        .id("warp-banner-name")
                        .texture("textures/gui/menu/warp/list/banner/name.png")
                        .size(82, 33)
                        .at(81, 32)
                        .depth(getDepth() + 1)
                        .build()
        );

        addComponent(
                SImageButton.builder()
                        .id("warp-button-list")
                        .texture("textures/gui/menu/warp/list/button/create.png")
                        .onClick(b -> MenuProvider.open(new WarpCreationMenu()))
                        .size(131, 33)
                        .at(179, 32)
                        .depth(getDepth() + 1)
                        .build()
        );

        addComponent(
                SImageButton.builder()
                        .id("warp-button-back")
                        .texture("textures/gui/common/button/back.png")
                        .onClick(b -> MenuProvider.open(new MainMenu()))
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
        // Starts from the cached string; later changes arrive through onMythChanged and
        // onMoneyChanged.
        mythLabel = SLabel.builder     ()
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

    public SVerticalScrolledLayout createWarpLayout() {
        // Placed at x 538, right of the detail panel, which spans x 32 to 516.
        SVerticalScrolledLayout warpsLayout = SVerticalScrolledLayout.builder()
                .id("warp-layout-warps")
                .padding(8)
                .size(448, 402)
                .at(538, 102)
                .depth(2)
                .build();

        // One row per warp in list order; each click lambda captures its own warp, so the row
        // selects that warp.
        for (Warp warp : warps) {
            WarpInfoWidget warpWidget = WarpInfoWidget.builder()
                    .id("warp-widget-" + warp.getName())
                    .onClick(w -> createWarpInfo(warp))
                    .warpName(warp.getName())
                    .ownerName(warp.getOwnerName())
                    .warpVisitCount(warp.getVisitCount())
                    .iconId(warp.getIconId())
                    .build();
            warpsLayout.addComponent(
                    warpWidget
            );
            warpsWidget.put(
                    warp.getName(),
                    warpWidget
            );
        }

        return warpsLayout;
    }

    public void createWarpInfo(Warp warp) {
        // The tp button's id marks that the detail panel exists, so the widgets are built only on
        // the first selection and later calls go straight to the updates below.
        if (!hasComponent("warp-button-tp")){
            addComponent(
                    SImageButton.builder()
                            .id("warp-button-tp")
                            .texture("textures/gui/menu/warp/list/button/tp.png")
                            .onClick(b -> {

                                // selectedWarp is read when the button is clicked, not when it was
                                // built, so it teleports to the warp chosen most recently.
                                if (selectedWarp != null) {
                                    // A confirmation widget is shown only when the price's int
                                    // value is above zero and the owner differs from the local
                                    // player's display name; a price of 0.5 gives intValue 0, so
                                    // it teleports at once, as does a player's own priced warp.
                                    if (selectedWarp.getPrice().intValue() > 0 && !selectedWarp.getOwnerName().equals(Minecraft.func_71410_x().field_71439_g.getDisplayName())){
                                        addComponent(
                                                WarpTPWidget.builder()
                                                        .id("warp-widget-tp")
                                                        .accept(w -> tpPlayerToWarp(selectedWarp))
                                                        .close(this::removeComponent)
                                                        .build(), Alignment.CENTERED
                                        );
                                    } else {
                                        tpPlayerToWarp(selectedWarp);
                                    }
                                }
                            })
                            .size(199, 36)
                            .at(229, 519)
                            .depth(getDepth() + 2)
                            .build()
            );
            warpMoneyWidget = MoneyWidget.builder()
                    .id("warp-widget-price")
                    .size(109, 36)
                    .at(119, 519)
                    .depth(getDepth() + 3)
                    .build();
            addComponent(
                    warpMoneyWidget
            );
            warpBackgroundWidget = WarpBackgroundWidget.builder()
                    .id("warp-widget-background")
                    .backgroundId(warp.getBackgroundId())
                    .ownerName(warp.getOwnerName())
                    .size(484, 402)
                    .at(32, 102)
                    .depth(getDepth() + 1)
                    .build();
            addComponent(
                    warpBackgroundWidget
            );
            // Its depth is set well above the background's +1 and the buttons' +2.
            warpDescLabel = SMultilineLabel.builder()
                    .id("warp-label-description")
                    .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                    .color(SColors.WHITE)
                    .text(warp.getDescription())
                    .size(452, 370)
                    .at(48, 118)
                    .depth(getDepth() + 20)
                    .build();
            addComponent(
                    warpDescLabel
            );
        }

        // These updates run on every selection; the widget fields are non-null here because the
        // first call built them.
        warpDescLabel.setText(warp.getDescription());
        warpMoneyWidget.setPrice(warp.getPrice());
        warpBackgroundWidget.setTextureId(warp.getBackgroundId());
        selectedWarp = warp;

        // Edit and remove appear only for the owner; the else branch removes them, so moving from
        // an own warp to another's hides them again.
        if (selectedWarp.getOwnerName().equals(PlayerUtil.getName())){
            addComponent(
                    SImageButton.builder()
                            .id("warp-button-edit")
                            .texture("textures/gui/menu/warp/list/button/edit.png")
                            .onClick(b -> openEditWarpMenu(selectedWarp))
                            .size(36, 36)
                            .at(78, 519)
                            .depth(getDepth() + 2)
                            .build()
            );
            addComponent(
                    SImageButton.builder()
                            .id("warp-button-remove")
                            .texture("textures/gui/menu/warp/list/button/remove.png")
                            .onClick(b -> openRemoveWidget(selectedWarp))
                            .size(36, 36)
                            .at(435, 519)
                            .depth(getDepth() + 2)
                            .build()
            );
        } else {
            removeComponent("warp-button-edit");
            removeComponent("warp-button-remove");
        }
    }

    public void handleWarps(java.util.List<Warp> warps){
        // List.equals compares element by element, so an unchanged reply leaves the current layout
        // in place.
        if (this.warps.equals(warps)) return;

        this.warps.clear();
        this.warps.addAll(warps);

        // The previous layout is removed by its id before the rebuilt one is added.
        removeComponent("warp-layout-warps");
        addComponent(createWarpLayout());
    }

    private void tpPlayerToWarp(Warp warp){
        new TPWarpRequest(warp.getName()).sendToServer();
    }

    private void removeWarp(Warp warp){
        RemoveWarpRequest.builder().warpName(warp.getName()).build().sendToServer();
    }

    private void openEditWarpMenu(Warp warp){
        // Opens the creation screen in edit mode, prefilled from the warp.
        WarpCreationMenu menu = new WarpCreationMenu(true);
        menu.setBackgroundId(warp.getBackgroundId());
        menu.setIconId(warp.getIconId());
        menu.setWidgetColor(warp.getWidgetColor());

        // Name, description and price are set only after the menu is opened, while background,
        // icon and colour are set before; openStashedMenu uses the same order.
        MenuProvider.open(menu);

        menu.setWarpName(warp.getName());
        menu.setWarpDesc(warp.getDescription());
        menu.setWarpTPPrice(warp.getPrice());
    }

    private void openRemoveWidget(Warp warp){
         // Removal goes to the server only when the widget's accept fires; close just removes the
         // widget.
         addComponent(
                 WarpRemoveWidget.builder()
                         .id("warp-widget-remove")
                         .accept(w -> removeWarp(warp))
                         .close(this::removeComponent)
                         .build(), Alignment.CENTERED
         );
    }

    public void handleTPResponse(boolean isOk, String message){
        // On success the whole menu closes; on failure the server's message is shown centred and
        // this screen stays open.
        if (isOk){
            MenuProvider.close();
        }else {
            addComponent(
                    MessageWidget.builder()
                            .id("warp-widget-message")
                            .depth(getDepth())
                            .close(this::removeComponent)
                            .message(message)
                            .build(), Alignment.CENTERED
            );
        }
    }

    public void handleWarpRemoval(boolean isOk, String message){
        // A fresh list menu replaces this one whatever isOk is, carrying the server's message, and
        // its init requests the warp list again when it runs.
        WarpListMenu menu = new WarpListMenu();
        menu.addComponent(
                MessageWidget.builder()
                        .id("warp-widget-message")
                        .depth(getDepth())
                        .close(m -> menu.removeComponent(m))
                        .message(message)
                        .build(), Alignment.CENTERED
        );

        MenuProvider.open(menu);
    }
}
