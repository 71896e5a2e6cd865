package ru.ixtavo.mwmenu.network.warp;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

/**
 * Where a warp stands. The constructor's argument order is the wire order the serializers read.
 */
@Value
@Builder
@AllArgsConstructor
public class Location {
    String world;
    int dimensionId;
    double x;
    double y;
    double z;
    double pitch;
    double yaw;
}
