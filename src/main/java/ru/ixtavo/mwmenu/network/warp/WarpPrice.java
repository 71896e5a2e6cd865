/*
 * Carries three nullable Integer prices; Lombok generates the accessors, the builder and the
 * all-args constructor.
 */
package ru.ixtavo.mwmenu.network.warp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Builder
@Data
@AllArgsConstructor
public class WarpPrice {
    Integer priceTP;
    Integer priceWarp;
    Integer pricePWarp;
}
