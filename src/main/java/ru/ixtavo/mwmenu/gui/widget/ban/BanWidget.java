/*
 * Builds a 404x182 panel describing one banned item. On component creation it first adds the base
 * layout's components, then adds a close button, an item render and five text labels, but only if
 * the item id resolves to a known item. Clicking the close button passes this widget to the close
 * consumer given at build time, so the owner decides how to remove it. Default background and size
 * come from the builder's instance initializer.
 */
package ru.ixtavo.mwmenu.gui.widget.ban;

import java.util.function.Consumer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.elements.SImageButton;
import ru.ixtavo.mwmenu.gui.elements.SItemRender;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SDefaultLayout;
import ru.ixtavo.mwmenu.gui.menu.BanMenu;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.SColors;
import ru.ixtavo.mwmenu.util.ItemUtil;

@ToString
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
@Getter
public class BanWidget extends SDefaultLayout {
    /**
     * Called with this widget when the close button is clicked; it is invoked directly, so a
     * builder must supply it whenever the button can be clicked.
     */
    protected final Consumer<BanWidget> close;

    /**
     * Source of every shown value: item id and durability for the render, the custom name, the
     * reason and the banning player's name.
     */
    protected final BanMenu.BannedItemDecorator bannedItem;

    @Override
    public void createComponents() {
        // Runs first so the base layout's components exist even when the check below returns
        // early.
        super.createComponents();

        // An id with no matching item leaves only what the base layout created, instead of showing
        // labels for an unknown item.
        if (ItemUtil.getItemById(bannedItem.getBannedItem().getItemId()) == null) {
            return;
        }

        // Sits one depth level above the layout, below the item render and labels at two. Its top,
        // y=134, is under the item slot, which spans y=16 to 118.
        this.addComponent(SImageButton.builder()
                .id("ban-button-item")
                .texture("textures/gui/menu/ban/button/close.png")
                .onClick(b -> close.accept(this))
                .size(94, 33)
                .at(20, 134)
                .depth(getDepth() + 1)
                .build());

        // Builds the stack from both id and durability, so items that differ only by durability
        // render as the banned variant. The 64px item is drawn inside a 102x102 framed slot.
        this.addComponent(SItemRender.builder()
                .id("ban-item-main")
                .texture("textures/gui/menu/ban/asset/item.png")
                .itemStack(ItemUtil.getStackById(bannedItem.getBannedItem().getItemId(), bannedItem.getBannedItem().getDurability()))
                .itemSize(64)
                .size(102, 102)
                .at(16, 16)
                .depth(getDepth() + 2)
                .build());

        // An empty custom name falls back to the name looked up by item id; any non-empty custom
        // name is shown as is.
        this.addComponent(SLabel.builder()
                .id("ban-label-name")
                .fontRenderer(FontRenderers.MONSERAT_SEMIBOLD)
                .color(SColors.WHITE)
                .text(bannedItem.getCustomName().isEmpty() ? ItemUtil.getNameById(bannedItem.getBannedItem().getItemId()) : bannedItem.getCustomName())
                .size(254, 20)
                .at(134, 16)
                .depth(getDepth() + 2)
                .build());

        // The text column starts at x=134, which is 16px right of the slot's edge at 16+102=118.
        // Rows at y=40, 61, 82 and 103 are 21px apart.
        this.addComponent(SLabel.builder()
                .id("ban-label-bandate")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text("Дата запрета: 07.08.2024 г.")
                .size(250, 20)
                .at(134, 40)
                .depth(getDepth() + 2)
                .build());

        this.addComponent(SLabel.builder()
                .id("ban-label-unbandate")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text("Дата разблокировки: 07.08.2025 г.")
                .size(250, 20)
                .at(134, 61)
                .depth(getDepth() + 2)
                .build());

        this.addComponent(SLabel.builder()
                .id("ban-label-reason")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text("Причина: " + bannedItem.getBannedItem().getReason())
                .size(250, 20)
                .at(134, 82)
                .depth(getDepth() + 2)
                .build());

        this.addComponent(SLabel.builder()
                .id("ban-label-bannedby")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text("Заблокировал: " + bannedItem.getBannedItem().getBannedBy())
                .size(250, 20)
                .at(134, 103)
                .depth(getDepth() + 2)
                .build());
    }

    /**
     * Lombok generates the concrete builder from this class. The initializer block runs when a
     * builder is created, before any caller chains its calls, so an explicit size() or
     * backgroundPath() replaces these defaults.
     */
    public static abstract class BanWidgetBuilder<C extends BanWidget, B extends BanWidgetBuilder<C, B>> extends SDefaultLayout.SDefaultLayoutBuilder<C, B> {
        {
            backgroundPath("textures/gui/menu/ban/widget/background.png");
            size(404, 182);
        }
    }
}
