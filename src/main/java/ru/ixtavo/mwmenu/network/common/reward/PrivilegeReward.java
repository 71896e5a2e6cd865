package ru.ixtavo.mwmenu.network.common.reward;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import ru.ixtavo.mwmenu.gui.elements.SBasicElement;

/**
 * Equality covers the name and rarity inherited from Reward as well as pex.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@ToString
public final class PrivilegeReward extends Reward {

    private final String pex;

    public PrivilegeReward(String name, RewardRare rare, String pex) {
        super(name, rare);
        this.pex = pex;
    }

    @Override
    public SBasicElement.SBasicElementBuilder<?,?> getGuiElement() {
        return null;
    }
}
