/*
 * A reward of a money amount, held as a double next to Reward's name and rarity. getGuiElement
 * returns an unbuilt image builder with the fixed money icon; neither the amount nor the rarity
 * changes it.
 */
package ru.ixtavo.mwmenu.network.common.reward;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import ru.ixtavo.mwmenu.gui.elements.SBasicElement;
import ru.ixtavo.mwmenu.gui.elements.SImage;

/**
 * Gives money; shown as the money icon.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@ToString
public final class MoneyReward extends Reward {

    private final double amount;

    public MoneyReward(String name, RewardRare rare, double amount) {
        super(name, rare);
        this.amount = amount;
    }

    @Override
    public SBasicElement.SBasicElementBuilder<?,?> getGuiElement() {
        return SImage.builder().texture("textures/gui/common/asset/money.png");
    }
}
