package ru.ixtavo.mwmenu.network.warp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Fields are declared in wire order. The serializers fill them through the setters.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Warp {
    private String name;
    private String description;
    private Integer price;
    private Location location;
    private String ownerName;
    private Integer iconId;
    private Integer backgroundId;
    private Integer widgetColor;
    private Integer visitCount;
    private Boolean publicWarp;
}
