package ru.ixtavo.mwmenu.network.ban;

import java.io.Serializable;

import lombok.Value;

/**
 * Simple class with info about banned enchantments
 */
@Value
public class BannedEnchantment implements Serializable {

    /**
     * Immutable; the serializer builds it through the all-args constructor in this field order.
     * Reordering fields changes what that constructor reads.
     */
    String enchantmentId;
    String reason;
    String bannedBy;

}
