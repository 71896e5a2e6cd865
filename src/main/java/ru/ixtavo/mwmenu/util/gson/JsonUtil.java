/*
 * Builds one Gson at class load that reads and writes Reward subtypes and reads LocalDateTime
 * values; getGson returns that shared instance.
 */
package ru.ixtavo.mwmenu.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.time.LocalDateTime;

import ru.ixtavo.mwmenu.network.common.reward.Reward;

public class JsonUtil {

    public static Gson getGson() {
        return gson;
    }

    /**
     * The Reward deserializer matches only the declared Reward type, while the hierarchy
     * serializer catches every Reward subclass.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Reward.class, new RewardSerde.RewardDeserializer())
            .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeDeserializer())
            .registerTypeHierarchyAdapter(Reward.class, new RewardSerde.RewardSerializer())
            .create();
}
