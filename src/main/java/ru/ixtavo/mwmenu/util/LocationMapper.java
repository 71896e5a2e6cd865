/*
 * Copies a player's world, dimension, coordinates and view angles into a network Location through
 * its builder.
 */
package ru.ixtavo.mwmenu.util;

import net.minecraft.entity.player.EntityPlayer;

import ru.ixtavo.mwmenu.network.warp.Location;

public final class LocationMapper {
    /**
     * Reads the player's live position fields, so the result is a snapshot taken at the moment of
     * the call.
     */
    public static Location toLocation(EntityPlayer player) {
        return Location.builder()
                .world(player.func_130014_f_().field_73011_w.func_80007_l())
                .dimensionId(player.field_71093_bK)
                .x(player.field_70165_t)
                .y(player.field_70163_u)
                .z(player.field_70161_v)
                .pitch(player.field_70125_A)
                .yaw(player.field_70177_z)
                .build();
    }

    private LocationMapper() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
