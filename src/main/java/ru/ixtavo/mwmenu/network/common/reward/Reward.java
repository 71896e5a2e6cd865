/*
 * Base for rewards, holding a name and a RewardRare, plus a builder for the GUI element each
 * subtype draws.
 */
package ru.ixtavo.mwmenu.network.common.reward;

import lombok.Data;

import ru.ixtavo.mwmenu.gui.elements.SBasicElement;

@Data
public abstract class Reward {
    private final String name;
    private final RewardRare rare;

    abstract public SBasicElement.SBasicElementBuilder<?,?> getGuiElement();
}
