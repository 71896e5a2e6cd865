package ru.ixtavo.mwmenu.network.ban;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Simple class with info about banned items
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BannedItem {

    /**
     * The serializer creates this with the no-args constructor and fills it through setters, so
     * both must stay.
     */
    private String itemId;
    private int durability;
    private String reason;
    private String bannedBy;

}
