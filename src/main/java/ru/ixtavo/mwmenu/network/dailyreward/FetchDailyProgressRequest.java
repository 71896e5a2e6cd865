/*
 * Client-to-server request carrying the client's current time, stored as an ISO local date-time
 * string so the serializer can send it as text.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import net.minecraft.entity.player.EntityPlayerMP;

@ElegantPacket
@AllArgsConstructor
@NoArgsConstructor
public class FetchDailyProgressRequest implements ClientToServerPacket {
    /**
     * Package-private so the serializer can fill it directly after using the no-args constructor.
     */
    String clientTime;

    /**
     * No zone or offset is kept; getClientTime parses the same format back.
     */
    public FetchDailyProgressRequest(LocalDateTime currentTime) {
        this.clientTime = currentTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    public LocalDateTime getClientTime() {
        return LocalDateTime.parse(clientTime, DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    @Override
    public void onReceive(EntityPlayerMP player) {

    }
}
