/*
 * Immutable pairing of a Reward with a float chance, as held in CaseDto's list of rewards.
 */
package ru.ixtavo.mwmenu.network.cases;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

import ru.ixtavo.mwmenu.network.common.reward.Reward;

@Value
@Builder
@AllArgsConstructor
public class CaseReward {

    Reward reward;

    float chance;

}
