/*
 * Immutable description of one case: its name, its possible rewards, two prices, a sorting index
 * and an opened total.
 */
package ru.ixtavo.mwmenu.network.cases;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

@Value
@Builder
@AllArgsConstructor
public class CaseDto {

    String name;

    List<CaseReward> rewards;

    int mythicPrice;

    int moneyPrice;

    int sortingIndex;

    int totalOpened;
}
