/*
 * Immutable pair of maps from case name to an integer count, one for owned cases and one for
 * opened cases.
 */
package ru.ixtavo.mwmenu.network.cases;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

@Value
@Builder
@AllArgsConstructor
public class CaseInventory {

    Map<String, Integer> ownedCases;

    Map<String, Integer> openedCases;
}
