/*
 * A Gson adapter that turns a JSON string into a LocalDateTime using the ISO local format.
 */
package ru.ixtavo.mwmenu.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Reads an ISO local date-time string such as "2024-05-01T12:30:00".
 */
public class LocalDateTimeDeserializer implements JsonDeserializer<LocalDateTime> {

    @Override
    public LocalDateTime deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        try {
            // Seconds and fractions may be left out, but a zone or offset such as a trailing Z
            // fails. Parse errors are rethrown as JsonParseException; an element Gson cannot read
            // as a string throws its own exception, which is not wrapped.
            return LocalDateTime.parse(jsonElement.getAsString(), DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        } catch (DateTimeParseException e) {
            throw new JsonParseException(e);
        }
    }
}
