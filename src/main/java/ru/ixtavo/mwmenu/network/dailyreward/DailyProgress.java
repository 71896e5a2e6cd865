/*
 * Holds a current day number and a last-received time, the time kept as an ISO local date-time
 * string.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DailyProgress {
    private int currentDay;
    private String lastReceived;

    /**
     * Throws DateTimeParseException if the stored string is not in ISO local date-time form.
     */
    public LocalDateTime getLastReceivedAsTime() {
        return LocalDateTime.parse(lastReceived, DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }
}
