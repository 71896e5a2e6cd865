/*
 * Builds a compact 322x89 variant of the ban panel. It uses the same base-components-first order
 * and the same unknown-item guard as the full panel. It then adds an item render and three labels
 * (name, ban date and reason), but no close button, so it needs no close consumer.
 */
package ru.ixtavo.mwmenu.gui.widget.ban;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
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
public class SmallBanWidget extends SDefaultLayout {
    /**
     * Supplies the item id, durability, custom name and reason shown below.
     */
    protected final BanMenu.BannedItemDecorator bannedItem;

    @Override
    public void createComponents() {
        // Base components are added before the guard, so they remain even for an unknown item.
        super.createComponents();

        // Stops before any ban content when the item id does not resolve.
        if (ItemUtil.getItemById(bannedItem.getBannedItem().getItemId()) == null) {
            return;
        }

        // A 48px item in an 82x82 slot at (4,4), built from id and durability.
        this.addComponent(SItemRender.builder()
                .id("smallban-item-main")
                .texture("textures/gui/menu/ban/asset/itemsunshine.png")
                .itemStack(ItemUtil.getStackById(bannedItem.getBannedItem().getItemId(), bannedItem.getBannedItem().getDurability()))
                .itemSize(48)
                .size(82, 82)
                .at(4, 4)
                .depth(getDepth() + 2)
                .build());

        // An empty custom name falls back to the item's looked-up name. The text column at x=91
        // starts 5px after the slot edge at 4+82=86.
        this.addComponent(SLabel.builder()
                .id("smallban-label-name")
                .fontRenderer(FontRenderers.MONSERAT_SEMIBOLD)
                .color(SColors.WHITE)
                .text(bannedItem.getCustomName().isEmpty() ? ItemUtil.getNameById(bannedItem.getBannedItem().getItemId()) : bannedItem.getCustomName())
                .size(215, 20)
                .at(91, 16)
                .depth(getDepth() + 2)
                .build());

        this.addComponent(SLabel.builder()
                .id("smallban-label-bandate")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text("Дата запрета: 07.08.2024 г.")
                .size(215, 20)
                .at(91, 35)
                .depth(getDepth() + 2)
                .build());

        // Rows at y=16, 35 and 50 keep all three 20px labels inside the 89px height.
        this.addComponent(SLabel.builder()
                .id("smallban-label-reason")
                .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
                .color(SColors.WHITE)
                .text("Причина: " + bannedItem.getBannedItem().getReason())
                .size(215, 20)
                .at(91, 50)
                .depth(getDepth() + 2)
                .build());
    }

    /**
     * Defaults set here are applied before caller calls, so callers can override the background
     * and the 322x89 size.
     */
    public static abstract class SmallBanWidgetBuilder<C extends SmallBanWidget, B extends SmallBanWidgetBuilder<C, B>> extends SDefaultLayout.SDefaultLayoutBuilder<C, B> {
        {
            backgroundPath("textures/gui/menu/ban/smallwidget/background.png");
            size(322, 89);
        }
    }
}
