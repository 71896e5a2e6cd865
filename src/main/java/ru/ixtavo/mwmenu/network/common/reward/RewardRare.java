/*
 * Rarity tiers, each tied to a pair of texture paths: the component background and its hover
 * version.
 */
package ru.ixtavo.mwmenu.network.common.reward;

import lombok.Getter;

public enum RewardRare {
    COMMON("textures/gui/common/component/common_background.png","textures/gui/common/component/common_hover_background.png"),
    UNCOMMON("textures/gui/common/component/uncommon_background.png", "textures/gui/common/component/uncommon_hover_background.png"),
    RARE("textures/gui/common/component/rare_background.png", "textures/gui/common/component/rare_hover_background.png"),
    MEGA("textures/gui/common/component/mega_background.png", "textures/gui/common/component/mega_hover_background.png"),
    ULTRA("textures/gui/common/component/ultra_background.png","textures/gui/common/component/ultra_hover_background.png");

    @Getter
    private final String backgroundPath;
    @Getter
    private final String hoverBackgroundPath;
    /**
     * The first argument is the normal background and the second the hover one; every constant
     * follows that order, and a new tier must name both textures under
     * textures/gui/common/component.
     */
    RewardRare(String backgroundPath, String hoverBackgroundPath) {
        this.backgroundPath = backgroundPath;
        this.hoverBackgroundPath = hoverBackgroundPath;
    }
}
