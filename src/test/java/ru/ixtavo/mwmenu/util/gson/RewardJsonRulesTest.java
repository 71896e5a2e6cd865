/*
 * Checks the Gson built by JsonUtil for rewards and dates. Each Reward subclass is written with a
 * "type" tag and read back through the Reward base type as an equal object. Hand-written data-file
 * JSON is read, and a missing or unknown tag fails. Case, open-case and daily-reward packets carry
 * rewards as JSON text that they turn back into the same objects.
 */
package ru.ixtavo.mwmenu.util.gson;

import static org.junit.Assert.*;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import ru.ixtavo.mwmenu.network.cases.CaseDto;
import ru.ixtavo.mwmenu.network.cases.CaseReward;
import ru.ixtavo.mwmenu.network.cases.FetchCaseResponse;
import ru.ixtavo.mwmenu.network.cases.OpenCaseResponse;
import ru.ixtavo.mwmenu.network.common.BackendItemStack;
import ru.ixtavo.mwmenu.network.common.reward.*;
import ru.ixtavo.mwmenu.network.dailyreward.FetchDailyRewardsResponse;

public class RewardJsonRulesTest {

    private static final Gson GSON = JsonUtil.getGson();

    /**
     * Shared rewards, reused by the packet test; the sword's tag stays as text inside its
     * BackendItemStack.
     */
    private static final ItemReward SWORD = new ItemReward("Меч", RewardRare.RARE, BackendItemStack.builder()
            .itemId("minecraft:diamond_sword").amount(1).metadata(0).nbt("{ench:[{id:16s,lvl:5s}]}").build());
    private static final MoneyReward MONEY = new MoneyReward("Деньги", RewardRare.COMMON, 150.5);

    @Test
    public void eachRewardTypeRoundTripsWithItsTypeTag() {
        List<Reward> rewards = Arrays.asList(SWORD, MONEY, new MythicReward("Мифы", RewardRare.ULTRA, 7.5),
                new CommandReward("Полёт", RewardRare.MEGA, "fly %player%"),
                new PrivilegeReward("VIP", RewardRare.UNCOMMON, "group.vip"));
        // The tags are in the same order as the rewards, so index i pairs each reward with its
        // expected tag.
        List<String> tags = Arrays.asList("ITEM", "MONEY", "MYTHIC", "COMMAND", "PRIVILEGE");
        for (int i = 0; i < rewards.size(); i++) {
            String json = GSON.toJson(rewards.get(i));
            assertEquals(tags.get(i), JsonParser.parseString(json).getAsJsonObject().get("type").getAsString());
            assertEquals(rewards.get(i), GSON.fromJson(json, Reward.class));
        }
    }

    @Test
    public void dataFileFieldNamesAreRead() {
        // Written by hand in the data file's key names rather than produced by GSON, so the reader
        // is tested on its own.
        String json = "{\"type\":\"ITEM\",\"name\":\"Меч\",\"rare\":\"RARE\",\"item\":{\"itemId\":\"minecraft:diamond_sword\","
                + "\"amount\":1,\"metadata\":0,\"nbt\":\"{ench:[{id:16s,lvl:5s}]}\"}}";
        assertEquals(SWORD, GSON.fromJson(json, Reward.class));
    }

    @Test
    public void unknownOrMissingTypeFails() {
        for (String json : new String[] {"{\"type\":\"GOLD\",\"name\":\"x\",\"rare\":\"COMMON\"}",
                "{\"name\":\"x\",\"rare\":\"COMMON\",\"amount\":1.0}"}) {
            try {
                Reward reward = GSON.fromJson(json, Reward.class);
                fail(json + " gave " + reward);
            } catch (RuntimeException expected) {
                // any failure will do: no reward may come out of it
            }
        }
    }

    @Test
    public void localDateTimeIsReadFromIsoTextAndBadTextFails() {
        assertEquals(LocalDateTime.of(2024, 5, 1, 12, 30), GSON.fromJson("\"2024-05-01T12:30:00\"", LocalDateTime.class));
        try {
            // Day-first dotted text is not ISO, and the failure must come as JsonParseException,
            // not as some other exception.
            GSON.fromJson("\"01.05.2024 12:30\"", LocalDateTime.class);
            fail();
        } catch (JsonParseException expected) {
        }
    }

    @Test
    public void packetsCarryRewardsAsJsonAndUnwrapThem() {
        List<CaseDto> cases = Arrays.asList(CaseDto.builder().name("Starter")
                .rewards(Arrays.asList(new CaseReward(SWORD, 2.5f), new CaseReward(MONEY, 40f)))
                .mythicPrice(50).moneyPrice(500).sortingIndex(3).totalOpened(120).build());
        FetchCaseResponse response = FetchCaseResponse.of(cases);
        assertEquals(cases, response.getUnwrappedCases());
        // The wrapped projection keeps the chance as given, 2.5 for the first reward, compared
        // with zero tolerance.
        assertEquals(2.5f, response.getCases().get(0).getRewards().get(0).getChance(), 0f);

        assertEquals(MONEY, OpenCaseResponse.create(MONEY).getUnwrappedReward());

        HashMap<Integer, String> json = new HashMap<>();
        json.put(1, GSON.toJson(SWORD));
        json.put(2, GSON.toJson(MONEY));
        // The keys pass through unchanged: day 1 holds the sword and day 2 the money.
        HashMap<Integer, Reward> daily = FetchDailyRewardsResponse.builder().jsonRewards(json).build().getRewards();
        assertEquals(SWORD, daily.get(1));
        assertEquals(MONEY, daily.get(2));
    }
}
