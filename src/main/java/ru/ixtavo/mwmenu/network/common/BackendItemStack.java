/*
 * Immutable description of an item: id, amount, metadata and NBT text, built through a builder.
 */
package ru.ixtavo.mwmenu.network.common;

import lombok.Value;

@Value
@lombok.Builder
public class BackendItemStack {

    String itemId;

    int amount;

    int metadata;

    String nbt;
}
