/*
 * Converts Reward objects to and from JSON through a "type" field naming the concrete subclass.
 * Reading looks that name up in the shared map and hands the element back to Gson with the
 * concrete class; writing emits the object's fields, then adds the name found by the map's reverse
 * lookup.
 */
package ru.ixtavo.mwmenu.util.gson;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import ru.ixtavo.mwmenu.network.common.reward.CommandReward;
import ru.ixtavo.mwmenu.network.common.reward.ItemReward;
import ru.ixtavo.mwmenu.network.common.reward.MoneyReward;
import ru.ixtavo.mwmenu.network.common.reward.MythicReward;
import ru.ixtavo.mwmenu.network.common.reward.PrivilegeReward;
import ru.ixtavo.mwmenu.network.common.reward.Reward;

public class RewardSerde {

    // Maps the JSON "type" discriminator to the concrete reward class and back
    private static final BiMap<String, Class<? extends Reward>> rewardMap = HashBiMap.create();
    /**
     * A Gson with no adapters registered; serializing through it rather than the context keeps the
     * hierarchy serializer from calling itself again for each Reward.
     */
    private static final Gson gson = new Gson();

    static {
        // Names and classes must each be unique, because a BiMap rejects a value already bound to
        // another key.
        rewardMap.put("ITEM", ItemReward.class);
        rewardMap.put("MONEY", MoneyReward.class);
        rewardMap.put("MYTHIC", MythicReward.class);
        rewardMap.put("COMMAND", CommandReward.class);
        rewardMap.put("PRIVILEGE", PrivilegeReward.class);
    }

    public static class RewardDeserializer implements JsonDeserializer<Reward> {

        @Override
        public Reward deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
            final JsonObject object = jsonElement.getAsJsonObject();
            final Class<? extends Reward> clazz = rewardMap.get(object.get("type").getAsString());
            // Delegating with the concrete class does not come back here, since JsonUtil registers
            // this deserializer for the exact Reward type only.
            return context.deserialize(jsonElement, clazz);
        }
    }

    public static class RewardSerializer implements JsonSerializer<Reward> {

        @Override
        public JsonElement serialize(Reward reward, Type type, JsonSerializationContext context) {
            final JsonObject object = gson.toJsonTree(reward).getAsJsonObject();
            // For example, a MoneyReward gets "type": "MONEY" added after its own fields.
            object.add("type", new JsonPrimitive(rewardMap.inverse().get(reward.getClass())));
            return object;
        }
    }
}
