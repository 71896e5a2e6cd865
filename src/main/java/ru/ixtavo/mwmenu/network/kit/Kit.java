/*
 * Plain data record for one kit. Lombok supplies getters, setters and both constructors, and
 * FetchKitsResponseSerializer moves every field over the wire.
 */
package ru.ixtavo.mwmenu.network.kit;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

@Data @AllArgsConstructor @NoArgsConstructor
public class Kit {
    private String minecraftId;
    private String name;
    private Long delay;
    private Integer mythicPrice;
    /**
     * Because this is a boxed Boolean, Lombok names its accessors getIsVisible and setIsVisible,
     * which are the names the serializer calls.
     */
    private Boolean isVisible;
    private List<ItemStack> items;
}
