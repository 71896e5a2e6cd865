/*
 * Reward subtype that also holds a pex string; its GUI form is a small-font multi-line label of
 * the name.
 */
package ru.ixtavo.mwmenu.network.common.reward;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import ru.ixtavo.mwmenu.gui.elements.SBasicElement;
import ru.ixtavo.mwmenu.gui.elements.SMultilineLabel;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;

@EqualsAndHashCode(callSuper = true)
@Getter
@ToString
public final class PrivilegeReward extends Reward {

    private final String pex;

    public PrivilegeReward(String name, RewardRare rare, String pex) {
        super(name, rare);
        this.pex = pex;
    }

    /**
     * Returns the unbuilt builder so the caller can add its own settings; the pex string does not
     * appear in the label.
     */
    @Override
    public SBasicElement.SBasicElementBuilder<?,?> getGuiElement() {
        return SMultilineLabel.builder().fontRenderer(FontRenderers.MONSERAT_SMALL).text(getName());
    }
}
