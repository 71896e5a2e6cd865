/*
 * Builds the ban screen: a back button, a banner, currency icons and labels, a row of up to three
 * recent bans, and a scrollable grid of all bans with nine per row. init asks the server for bans.
 * setBans refills the shared static list, with enchantment bans wrapped as enchanted books with a
 * translated name, then removes both ban layouts by id and rebuilds them. Clicking a grid item
 * adds a detail widget centred above the menu. Currency callbacks store the new amount in the
 * shared cache and show it truncated in the labels.
 */
package ru.ixtavo.mwmenu.gui.menu;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import net.minecraft.util.StatCollector;

import ru.ixtavo.mwmenu.gui.Alignment;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SImageButton;
import ru.ixtavo.mwmenu.gui.elements.SItemRenderButton;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SDefaultLayout;
import ru.ixtavo.mwmenu.gui.layout.SHorizontalLayout;
import ru.ixtavo.mwmenu.gui.layout.SVerticalScrolledLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.gui.utils.SColors;
import ru.ixtavo.mwmenu.gui.widget.ban.BanWidget;
import ru.ixtavo.mwmenu.gui.widget.ban.SmallBanWidget;
import ru.ixtavo.mwmenu.listener.ICurrencyListener;
import ru.ixtavo.mwmenu.network.ban.BannedEnchantment;
import ru.ixtavo.mwmenu.network.ban.BannedItem;
import ru.ixtavo.mwmenu.network.ban.FetchBansRequest;
import ru.ixtavo.mwmenu.util.GuiCache;
import ru.ixtavo.mwmenu.util.ItemUtil;

public class BanMenu extends SDefaultLayout implements ICurrencyListener {

    protected SLabel moneyLabel;
    protected SLabel mythLabel;

    /**
     * Static, so every BanMenu instance shares it. A new menu's createComponents shows the
     * previous list until setBans replaces it.
     */
    protected static List<BannedItemDecorator> bannedItems = new ArrayList<>();

    private static final String ENCHANTMENT_BOOK_ID = "minecraft:enchanted_book";

    /**
     * Fixed 1046 by 569 size; the child coordinates below are laid out for it.
     */
    public BanMenu() {
        super(SDefaultLayout.builder()
                .backgroundPath("textures/gui/menu/ban/background.png")
                .size(1046, 569));
    }

    @Override
    public void init() {
        super.init();

        // Bans arrive later through setBans; until then the layouts reflect whatever the static
        // list holds.
        new FetchBansRequest().sendToServer();
    }

    public void setBans(List<BannedItem> bannedItems, List<BannedEnchantment> bannedEnchantments) {
        // Cleared first so repeated calls do not duplicate entries. Items are added before
        // enchantments, so the recent-bans row takes the first three plain items when there are
        // that many.
        BanMenu.bannedItems.clear();

        for(BannedItem bannedItem : bannedItems) {
            BanMenu.bannedItems.add(BannedItemDecorator.wrapBannedItem(bannedItem));
        }

        for(BannedEnchantment bannedEnchantment : bannedEnchantments) {
            BanMenu.bannedItems.add(BannedItemDecorator.wrapBannedEnchantment(bannedEnchantment));
        }

        // Removed by the ids that createLastBans and createBans assign, so re-adding them leaves
        // one copy of each.
        this.removeComponent("ban-layout-last");
        this.removeComponent("ban-layout-scroll");

        this.addComponent(this.createLastBans());
        this.addComponent(this.createBans());
    }

    @Override
    public void onMoneyChanged(double money) {
        GuiCache.getInstance().setMoneyCount(money);

        // The cast drops the fraction, so 12.9 is shown as "12".
        this.moneyLabel.setText(String.valueOf((int) money));
    }

    @Override
    public void onMythChanged(double myth) {
        GuiCache.getInstance().setMythCount(myth);

        this.mythLabel.setText(String.valueOf((int) myth));
    }

    @Override
    public void createComponents() {
        super.createComponents();

        this.addComponent(SImageButton.builder()
                .id("ban-button-back")
                .texture("textures/gui/common/button/back.png")
                .onClick(b -> MenuProvider.open(new MainMenu()))
                .size(33, 33)
                .at(32, 32)
                .depth(this.getDepth() + 1)
                .build());

        this.addComponent(SImage.builder()
                .id("ban-widget-name")
                .texture("textures/gui/menu/ban/banner/name.png")
                .size(217, 33)
                .at(81, 32)
                .depth(this.getDepth() + 1)
                .build());

        this.addComponent(SImage.builder()
                .id("ban-asset-mythic")
                .texture("textures/gui/common/asset/mythic.png")
                .size(20, 20)
                .at(694, 45)
                .depth(this.getDepth() + 1)
                .build());
        this.addComponent(SImage.builder()
                .id("ban-asset-money")
                .texture("textures/gui/common/asset/money.png")
                .size(20, 20)
                .at(788, 45)
                .depth(this.getDepth() + 1)
                .build());

        // Kept as fields so the currency callbacks can change their text later.
        this.mythLabel = SLabel.builder()
                .id("ban-label-myth")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(GuiCache.getInstance().getMythCountAsString())
                .size(70, 20)
                .at(722, 45)
                .depth(this.getDepth() + 1)
                .build();
        this.addComponent(this.mythLabel);

        this.moneyLabel = SLabel.builder()
                .id("ban-label-money")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text(GuiCache.getInstance().getMoneyCountAsString())
                .size(70, 20)
                .at(816, 45)
                .depth(this.getDepth() + 1)
                .build();
        this.addComponent(this.moneyLabel);

        // last and default bans

        this.addComponent(this.createLastBans());
        this.addComponent(this.createBans());
    }

    public SHorizontalLayout createLastBans() {
        // Capped at three. An empty list gives an empty row, and two bans give two widgets.
        final int lastBansSize = Math.min(3, bannedItems.size());
        final SHorizontalLayout lastBansLayout = SHorizontalLayout.builder()
                .id("ban-layout-last")
                .padding(8)
                .at(32, 110)
                .size(982, 89)
                .build();
        for(int i = 0; i < lastBansSize; i++) {
            lastBansLayout.addComponent(SmallBanWidget.builder()
                    .id("ban-widget-small" + i)
                    .bannedItem(bannedItems.get(i))
                    .depth(this.getDepth() + 1)
                    .build());
        }
        return lastBansLayout;
    }

    public SVerticalScrolledLayout createBans() {
        final SVerticalScrolledLayout scrollLayout = SVerticalScrolledLayout.builder()
                .id("ban-layout-scroll")
                .padding(8)
                .at(32, 215)
                .size(1000, 322)
                .depth(this.getDepth() + 1)
                .build();
        // nine items per row, rounded up so a partial last row is shown
        final int rowCount = Math.max(1, (bannedItems.size() + 8) / 9);
        // For example, 20 bans give (20 + 8) / 9 = 3 rows; 0 bans still give one empty row because
        // of the max.
        for(int i = 0; i < rowCount; i++) {
            final SHorizontalLayout banLayout = SHorizontalLayout.builder()
                    .id("ban-layout-ban" + i)
                    .padding(8)
                    .size(982, 102)
                    .depth(this.getDepth() + 2)
                    .build();

            // Row i covers indices i*9 up to, but not including, end. With 20 bans, row 2 holds
            // indices 18 and 19.
            int start = i * 9;
            int end = Math.min(start + 9, bannedItems.size());

            for (int index = start; index < end; index++) {
                // Final local so the click lambda captures this row's entry rather than the loop
                // index.
                final BannedItemDecorator bannedItem = bannedItems.get(index);

                // Ids use the global index, so they stay unique across rows. The click adds a
                // BanWidget 100 depth levels above the menu, and its close callback removes it
                // through removeComponent.
                banLayout.addComponent(SItemRenderButton.builder()
                        .id("ban-item-" + index)
                        .texture("textures/gui/common/asset/item.png")
                        .hoverTexture("textures/gui/common/asset/item_hover.png")
                        .itemStack(ItemUtil.getStackById(bannedItem.getBannedItem().getItemId(), bannedItem.getBannedItem().getDurability()))
                        .onClick(b ->
                                this.addComponent(BanWidget.builder()
                                        .id("ban-widget-main")
                                        .bannedItem(bannedItem)
                                        .close(this::removeComponent)
                                        .depth(this.getDepth() + 100)
                                        .build(), Alignment.CENTERED))
                        .itemSize(64)
                        .size(102, 102)
                        .depth(this.getDepth() + 3)
                        .build());
            }

            scrollLayout.addComponent(banLayout);
        }
        return scrollLayout;
    }

    @Builder
    @Getter
    @ToString
    @EqualsAndHashCode
    public static final class BannedItemDecorator {

        /**
         * Every entry holds a BannedItem, including wrapped enchantments, so the grid can build an
         * item stack from any entry.
         */
        private final BannedItem bannedItem;
        /**
         * Left empty for plain items; only wrapped enchantments set it.
         */
        @Builder.Default
        private final String customName = "";

        /**
         * An enchantment ban becomes a BannedItem for the enchanted book id with durability 0,
         * copying the reason and who banned it. Its customName is the StatCollector string for a
         * value taken from the enchantment found by its id.
         */
        public static BannedItemDecorator wrapBannedEnchantment(BannedEnchantment bannedEnchantment) {
            return BannedItemDecorator.builder()
                    .bannedItem(new BannedItem(ENCHANTMENT_BOOK_ID, 0, bannedEnchantment.getReason(), bannedEnchantment.getBannedBy()))
                    .customName(StatCollector.func_74838_a(ItemUtil.getEnchantmentByName(bannedEnchantment.getEnchantmentId()).func_77320_a()))
                    .build();
        }

        /**
         * Wraps the item unchanged, with the default empty customName.
         */
        public static BannedItemDecorator wrapBannedItem(BannedItem bannedItem) {
            return BannedItemDecorator.builder()
                    .bannedItem(bannedItem)
                    .build();
        }

    }
}
