/*
 * A reward that carries a server command string next to the name and rarity kept by Reward.
 * getGuiElement returns an unbuilt multiline-label builder in the small Monserat font that shows
 * only the name. The caller still sets the box and builds it.
 */
package ru.ixtavo.mwmenu.network.common.reward;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import ru.ixtavo.mwmenu.gui.elements.SBasicElement;
import ru.ixtavo.mwmenu.gui.elements.SMultilineLabel;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;

/**
 * Runs a server command; the command itself is never shown, only the reward name.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@ToString
public final class CommandReward extends Reward {

    private final String command;

    public CommandReward(String name, RewardRare rare, String command) {
        super(name, rare);
        this.command = command;
    }

    @Override
    public SBasicElement.SBasicElementBuilder<?,?> getGuiElement() {
        return SMultilineLabel.builder().fontRenderer(FontRenderers.MONSERAT_SMALL).text(getName());
    }
}
