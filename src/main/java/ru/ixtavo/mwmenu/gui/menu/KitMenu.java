/*
 * Shows a kit screen with a scrolling list of kits on the left and, for the selected kit, a table
 * of its items, its mythic price and buy and get buttons that send requests to the server. The kit
 * list is held in a static field, so every instance shares the last list received, and `setKits`
 * rebuilds the list panel only when a different list arrives. Clicking a list entry runs
 * `createKitComponents`, which builds the action buttons once and rebuilds the item table each
 * time. The currency callbacks write to the labels made in `createComponents`, so that method must
 * run before them.
 */
package ru.ixtavo.mwmenu.gui.menu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

import ru.ixtavo.mwmenu.gui.Alignment;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SImageButton;
import ru.ixtavo.mwmenu.gui.elements.SItemRender;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SDefaultLayout;
import ru.ixtavo.mwmenu.gui.layout.STableLayout;
import ru.ixtavo.mwmenu.gui.layout.SVerticalScrolledLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.gui.utils.SColors;
import ru.ixtavo.mwmenu.gui.widget.common.MessageWidget;
import ru.ixtavo.mwmenu.gui.widget.kit.KitListWidget;
import ru.ixtavo.mwmenu.listener.ICurrencyListener;
import ru.ixtavo.mwmenu.network.common.FetchCurrencyRequest;
import ru.ixtavo.mwmenu.network.kit.BuyKitRequest;
import ru.ixtavo.mwmenu.network.kit.FetchKitsRequest;
import ru.ixtavo.mwmenu.network.kit.Kit;
import ru.ixtavo.mwmenu.network.kit.KitRedeemRequest;
import ru.ixtavo.mwmenu.util.GuiCache;

public class KitMenu extends SDefaultLayout implements ICurrencyListener {

    protected SLabel moneyLabel;
    protected SLabel mythLabel;
    protected SLabel kitPriceLabel;

    /**
     * Static, so a reopened menu draws the last received kits at once, before a fresh list
     * arrives.
     */
    protected static List<Kit> kits = new ArrayList<>();
    /**
     * Maps a kit's minecraftId to its list widget so selection highlighting can be toggled; a
     * rebuild overwrites entries with the same id.
     */
    protected Map<String, KitListWidget> kitsWidget = new HashMap<>();

    protected Kit selectedKit;
    /**
     * Kit name to select once kits arrive; an empty string means none.
     */
    protected String preselectedKitName = "";

    public KitMenu() {
        super(SDefaultLayout.builder().backgroundPath("textures/gui/menu/kit/background.png").size(1076, 529));
    }

    public KitMenu(String kitName) {
        this();
        this.preselectedKitName = kitName;
    }

    @Override
    public void init() {
        super.init();

        // Asks the server for the kit list on every init, after the base components exist.
        new FetchKitsRequest().sendToServer();
    }

    @Override
    public void onMoneyChanged(double money) {
        GuiCache.getInstance().setMoneyCount(money);
        this.moneyLabel.setText(String.valueOf((int)money));
    }

    @Override
    public void onMythChanged(double myth) {
        GuiCache.getInstance().setMythCount(myth);
        this.mythLabel.setText(String.valueOf((int)myth));
    }

    /**
     * Does nothing when the incoming list equals the current one, so repeated identical replies
     * neither rebuild the panel nor reset the scroll layout.
     */
    public void setKits(List<Kit> kits) {
        if(!KitMenu.kits.equals(kits)) {
            KitMenu.kits = kits;
            // Sorts the passed list in place by numeric minecraftId; for ids "3" and "10" this
            // gives 3 before 10, not the string order. Any pair where either id is not a number
            // compares as equal.
            KitMenu.kits.sort((o1, o2) -> {
                try {
                    int k1 = Integer.parseInt(o1.getMinecraftId());
                    int k2 = Integer.parseInt(o2.getMinecraftId());
                    return k1 - k2;
                } catch (NumberFormatException e) {
                    return 0;
                }
            });

            // The old panel is removed by its id before the new one is added, so only one kit list
            // exists at a time.
            removeComponent("kit-layout-kits");
            addComponent(createKitsLayout());

            // The preselection is applied once and then cleared, so later list updates do not
            // reselect the kit.
            if(!this.preselectedKitName.isEmpty()) {
                selectKit(this.preselectedKitName);
                this.preselectedKitName = "";
            }
        }
    }

    /**
     * Builds one list widget per kit, in the current order of the static list, each wired to show
     * that kit's contents when clicked.
     */
    public SVerticalScrolledLayout createKitsLayout() {
        SVerticalScrolledLayout kitsLayout = SVerticalScrolledLayout.builder()
                .id("kit-layout-kits")
                .padding(8)
                .size(245, 395)
                .at(32, 127)
                .depth(2)
                .build();
        for (Kit kit : kits) {
            KitListWidget kitWidget = KitListWidget.builder()
                    .id("kit-widget-" + kit.getMinecraftId())
                    .name(kit.getName())
                    .onClick(w -> createKitComponents(kit))
                    .build();
            kitsLayout.addComponent(kitWidget);
            kitsWidget.put(kit.getMinecraftId(), kitWidget);
        }
        return kitsLayout;
    }

    public void handleKitRedeem(boolean isOk, String message) {
        // Shows the server's message in a centered popup whose close action removes it from this
        // layout.
        addComponent(MessageWidget.builder()
                .id("kit-widget-redeem")
                .message(message)
                .depth(getDepth())
                .close(this::removeComponent)
                .build(), Alignment.CENTERED);
    }

    @Override
    public void createComponents() {
        super.createComponents();

        // Static screen elements; the currency labels start from cached values until a callback
        // updates them.
        addComponent(SImageButton.builder()
                .id("kit-button-back")
                .texture("textures/gui/common/button/back.png")
                .onClick(b -> MenuProvider.open(new MainMenu()))
                .size(33, 33)
                .at(33, 33)
                .depth(2)
                .build());
        addComponent(SImageButton.builder()
                .id("kit-button-close")
                .texture("textures/gui/common/button/close.png")
                .onClick(b -> MenuProvider.close())
                .size(20, 20)
                .at(1000, 45)
                .depth(2)
                .build());
        addComponent(SImage.builder()
                .id("kit-banner-review")
                .texture("textures/gui/menu/kit/banner/review.png")
                .size(126, 33)
                .at(81, 32)
                .depth(2)
                .build());
        addComponent(SImage.builder()
                .id("kit-asset-mythic")
                .texture("textures/gui/common/asset/mythic.png")
                .size(20, 20)
                .at(724, 45)
                .depth(2)
                .build());
        addComponent(SImage.builder()
                .id("kit-asset-money")
                .texture("textures/gui/common/asset/money.png")
                .size(20, 20)
                .at(818, 45)
                .depth(2)
                .build());
        this.mythLabel = SLabel.builder()
                .id("kit-label-myth")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(GuiCache.getInstance().getMythCountAsString())
                .size(70, 20)
                .at(752, 45)
                .depth(2)
                .build();
        addComponent(this.mythLabel);
        this.moneyLabel = SLabel.builder()
                .id("kit-label-money")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(GuiCache.getInstance().getMoneyCountAsString())
                .size(70, 20)
                .at(846, 45)
                .depth(2)
                .build();
        addComponent(this.moneyLabel);

        // Uses the static list, which may be empty on the first opening or left over from an
        // earlier one.
        addComponent(createKitsLayout());
    }

    public void createKitComponents(Kit kit) {
        // The buy and get buttons, price banner and price label are created only on the first
        // selection; later selections reuse them and only replace the item table.
        if(!hasComponent("kit-button-get")) {
            addComponent(SImageButton.builder()
                    .id("kit-button-buy")
                    .texture("textures/gui/menu/kit/button/buy.png")
                    .onClick(b -> {
                        // Clicks do nothing while no kit is selected.
                        if(this.selectedKit != null) {
                            BuyKitRequest.builder()
                                    .kitId(this.selectedKit.getMinecraftId())
                                    .build().sendToServer();
                            // After the purchase request, the client also requests its currency so
                            // the balance can be refreshed.
                            new FetchCurrencyRequest().sendToServer();                        }
                    })
                    .size(92, 36)
                    .at(441, 461)
                    .depth(2)
                    .build());
            addComponent(SImageButton.builder()
                    .id("kit-button-get")
                    .texture("textures/gui/menu/kit/button/get.png")
                    .onClick(b -> {
                        if(this.selectedKit != null) {
                            KitRedeemRequest.builder()
                                    .kitId(selectedKit.getMinecraftId())
                                    .build().sendToServer();
                        }
                    })
                    .size(113, 36)
                    .at(931, 461)
                    .depth(2)
                    .build());
            addComponent(SImage.builder()
                    .id("kit-banner-price")
                    .texture("textures/gui/common/banner/price.png")
                    .size(111, 36)
                    .at(314, 461)
                    .depth(getDepth() + 1)
                    .build());
            this.kitPriceLabel = SLabel.builder()
                    .id("kit-label-price")
                    .fontRenderer(FontRenderers.MONSERAT_BIG)
                    .color(SColors.WHITE)
                    .text("∞")
                    .size(60, 20)
                    .at(330, 469)
                    .depth(getDepth() + 3)
                    .build();
            addComponent(kitPriceLabel);
        }
        // Clears the highlight of the previously selected kit before the new one is marked below.
        deselectKit();
        // Drops the previous kit's item table so its item ids do not collide with the new one.
        removeComponent("kit-layout-kit");
        STableLayout tableLayout = STableLayout.builder()
                .id("kit-layout-kit")
                .xPadding(8)
                .yPadding(8)
                .size(740, 400)
                .at(314, 127)
                .build();
        // The counter is shared by both loops, so ids run on without gaps; with 12 items, indices
        // 9 to 11 get ids 0 to 2 and indices 0 to 8 get ids 3 to 11.
        int idCounter = 0;
        // Items from index nine onward are placed first in the table.
        for (int i = 9; i < kit.getItems().size(); i++) {
            tableLayout.addComponent(SItemRender.builder()
                    .id("kit-item-" + idCounter++)
                    .texture("textures/gui/common/asset/item.png")
                    .hoverTexture("textures/gui/common/asset/item_hover.png")
                    .itemStack(kit.getItems().get(i))
                    .itemSize(50)
                    .showCount(true)
                    .size(74, 74)
                    .build());
        }
        // The first nine items follow the rest; `Math.min` keeps kits with fewer than nine items
        // in bounds.
        for (int i = 0; i < Math.min(9, kit.getItems().size()); i++) {
            tableLayout.addComponent(SItemRender.builder()
                    .id("kit-item-" + idCounter++)
                    .texture("textures/gui/common/asset/item.png")
                    .hoverTexture("textures/gui/common/asset/item_hover.png")
                    .itemStack(kit.getItems().get(i))
                    .itemSize(50)
                    .showCount(true)
                    .size(74, 74)
                    .build());
        }
        // Only the integer part is tested, so a price of 0.5 still shows "∞", while a price of 5
        // shows its full value as text.
        if(kit.getMythicPrice().intValue() > 0) {
            this.kitPriceLabel.setText(String.valueOf(kit.getMythicPrice()));
        } else {
            this.kitPriceLabel.setText("∞");
        }
        addComponent(tableLayout);

        // The new kit becomes current only after its table is added, and its list widget is
        // highlighted.
        this.selectedKit = kit;
        kitsWidget.get(kit.getMinecraftId()).setSelected(true);
    }

    public void deselectKit() {
        // With no previous selection there is nothing to unhighlight.
        if(this.selectedKit != null) {
            kitsWidget.get(this.selectedKit.getMinecraftId()).setSelected(false);
        }
    }

    public void selectKit(String name) {
        // Matches names ignoring case and takes the first hit in sorted list order.
        final Kit kit = kits
                .stream()
                .filter(k -> k.getName().equalsIgnoreCase(name))
                .findFirst()
                .orElse(null);
        if(kit != null) {
            createKitComponents(kit);
        } else {
            // An unknown name shows a centered error popup and leaves the current selection as it
            // was.
            addComponent(MessageWidget.builder()
                    .id("kit-widget-no_such_kit")
                    .message("Нет такого кита!")
                    .depth(getDepth())
                    .close(this::removeComponent)
                    .build(), Alignment.CENTERED);
        }
    }
}
