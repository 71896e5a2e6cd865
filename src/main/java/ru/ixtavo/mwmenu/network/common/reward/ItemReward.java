/*
 * A reward that carries one BackendItemStack next to Reward's name and rarity. getGuiElement
 * converts the stack with ItemMapper on every call and returns an unbuilt SItemRender builder,
 * which the caller positions and builds.
 */
package ru.ixtavo.mwmenu.network.common.reward;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import ru.ixtavo.mwmenu.gui.elements.SBasicElement;
import ru.ixtavo.mwmenu.gui.elements.SItemRender;
import ru.ixtavo.mwmenu.mapper.ItemMapper;
import ru.ixtavo.mwmenu.network.common.BackendItemStack;

/**
 * Gives an item stack; shown as the stack over its rarity background.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@ToString
public final class ItemReward extends Reward {

    private final BackendItemStack item;

    public ItemReward(String name, RewardRare rare, BackendItemStack item) {
        super(name, rare);
        this.item = item;
    }

    @Override
    public SBasicElement.SBasicElementBuilder<?,?> getGuiElement() {
        // Both backgrounds come from the rarity, with its hover path used while pointed at.
        // itemSize 32 draws the stack at twice its 16-unit size, centred in whatever box the
        // caller gives, with the count shown.
        return SItemRender.builder()
                .texture(getRare().getBackgroundPath())
                .hoverTexture(getRare().getHoverBackgroundPath())
                .itemStack(ItemMapper.toItemStack(item))
                .itemSize(32)
                .showCount(true);
    }
}
