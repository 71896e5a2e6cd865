/*
 * Sends each network packet through its serializer into a Netty buffer and reads it back.
 * roundTrip checks that the reader consumes exactly what the writer wrote, and assertRoundTrip
 * adds equality of the result. A few packets are checked through one part instead: the
 * daily-progress request by its client time, the progress response through its reflected field,
 * and the kits through their text and tags.
 */
package ru.ixtavo.mwmenu.network;

import static org.junit.Assert.*;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import hohserg.elegant.networking.impl.ISerializer;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;

import ru.ixtavo.mwmenu.network.ban.*;
import ru.ixtavo.mwmenu.network.cases.*;
import ru.ixtavo.mwmenu.network.common.*;
import ru.ixtavo.mwmenu.network.dailyreward.*;
import ru.ixtavo.mwmenu.network.kit.*;
import ru.ixtavo.mwmenu.network.warp.*;

/**
 * Each packet through its own serializer and back: the same value, every byte read. Fields of one
 * type get distinct values so a swapped read shows.
 */
public class SerializerRulesTest {

    /**
     * A fresh unpooled buffer per call keeps one packet's bytes out of the next. A reader that
     * takes fewer bytes than were written fails the readable-bytes check even when the value
     * matches, and one that takes more fails inside Netty's read.
     */
    private static <T> T roundTrip(ISerializer<T> serializer, T value) {
        ByteBuf buf = Unpooled.buffer();
        serializer.serialize(value, buf);
        T back = serializer.unserialize(buf);
        assertEquals(value + " left bytes unread", 0, buf.readableBytes());
        return back;
    }

    private static <T> void assertRoundTrip(ISerializer<T> serializer, T value) {
        assertEquals(value, roundTrip(serializer, value));
    }

    /**
     * Every warp has the same owner, price and location, and only the name, description and public
     * flag vary. Two warps in one list therefore differ by name and flag.
     */
    private static Warp warp(String name, boolean isPublic) {
        return Warp.builder().name(name).description("Описание " + name).price(15)
                .location(new Location("world", -1, 1.5, 64.25, -3.75, 10.5, 270.125))
                .ownerName("Player").iconId(3).backgroundId(7).widgetColor(0xFF8000).visitCount(42)
                .publicWarp(isPublic).build();
    }

    @Test
    public void packetsComeBackEqual() {
        Warp shop = warp("shop", true);
        // Two warps, one public and one private, check that the list length and the boolean both
        // come back.
        assertRoundTrip(new FetchWarpResponseSerializer(), new FetchWarpResponse(Arrays.asList(shop, warp("farm", false))));
        assertRoundTrip(new CreateWarpRequestSerializer(), CreateWarpRequest.builder().warp(shop).build());
        assertRoundTrip(new EditWarpRequestSerializer(), EditWarpRequest.builder().warp(warp("shop", false)).build());
        assertRoundTrip(new FetchWarpCreationResponseSerializer(), FetchWarpCreationResponse.builder().warpCreationPrice(100.5).privateWarpCreationPrice(250.25).build());

        assertRoundTrip(new FetchBanResponseSerializer(), FetchBanResponse.builder()
                .bannedItems(Arrays.asList(new BannedItem("minecraft:tnt", 2, "griefing", "Admin")))
                .bannedEnchantments(Arrays.asList(new BannedEnchantment("enchantment.damage.all", "too strong", "Moderator")))
                .build());

        // The case carries two projections, each a float chance with its reward JSON as plain
        // text. Its four ints, 50, 500, 3 and 120, must also come back in their order.
        assertRoundTrip(new FetchCaseResponseSerializer(), new FetchCaseResponse(Arrays.asList(
                new FetchCaseResponse.CaseProjection("Starter", Arrays.asList(
                        new FetchCaseResponse.RewardProjection(40f, "{\"type\":\"MONEY\",\"amount\":100.0}"),
                        new FetchCaseResponse.RewardProjection(2.5f, "{\"type\":\"MYTHIC\",\"amount\":5.0}")),
                        50, 500, 3, 120))));
        assertRoundTrip(new BuyCaseRequestSerializer(), BuyCaseRequest.builder().caseName("Starter").mythSelected(true).count(3).build());
        assertRoundTrip(new FetchCurrencyResponseSerializer(), FetchCurrencyResponse.builder().money(5000.5).myth(300.25).build());

        // A HashMap keyed by day, so two entries check that the size and each key-value pair are
        // read back.
        HashMap<Integer, String> daily = new HashMap<>();
        daily.put(1, "{\"type\":\"MONEY\"}");
        daily.put(30, "{\"type\":\"COMMAND\"}");
        assertRoundTrip(new FetchDailyRewardsResponseSerializer(), FetchDailyRewardsResponse.builder().jsonRewards(daily).build());

        // Only the client time is compared, and it must keep its seconds (15) through the
        // serializer.
        LocalDateTime now = LocalDateTime.of(2024, 5, 1, 12, 30, 15);
        assertEquals(now, roundTrip(new FetchDailyProgressRequestSerializer(), new FetchDailyProgressRequest(now)).getClientTime());
    }

    @Test
    public void dailyProgressComesBackWithItsDayAndTime() throws Exception {
        FetchDailyProgressResponse response = new FetchDailyProgressResponse();
        // The field is reached by reflection, both to fill the response and to read the copy that
        // came back.
        java.lang.reflect.Field field = FetchDailyProgressResponse.class.getDeclaredField("dailyProgress");
        field.setAccessible(true);
        DailyProgress progress = new DailyProgress(4, "2024-05-01T12:30:00");
        field.set(response, progress);
        assertEquals(progress, field.get(roundTrip(new FetchDailyProgressResponseSerializer(), response)));
    }

    @Test
    public void kitsComeBackWithTheirItemsAndTags() throws Exception {
        Item sword = (Item) Item.field_150901_e.func_82594_a("minecraft:diamond_sword");
        Item bread = (Item) Item.field_150901_e.func_82594_a("minecraft:bread");
        // Count 1 and damage 5 with an enchantment compound, beside a plain stack of 16, so both a
        // tagged and an untagged stack are sent.
        ItemStack enchanted = new ItemStack(sword, 1, 5);
        enchanted.field_77990_d = (NBTTagCompound) JsonToNBT.func_150315_a("{ench:[{id:16s,lvl:5s}]}");
        List<ItemStack> items = Arrays.asList(enchanted, new ItemStack(bread, 16));
        FetchKitsResponse sent = FetchKitsResponse.builder().kits(Arrays.asList(
                new Kit("2", "Warrior", 3600L, 100, true, items),
                new Kit("9", "Hidden", 60L, 0, false, Collections.<ItemStack>emptyList()))).build();

        List<Kit> kits = roundTrip(new FetchKitsResponseSerializer(), sent).getKits();
        // ItemStack has no equals; its text shows the item, count, damage and tag.
        assertEquals(sent.getKits().toString(), kits.toString());
        // The compound set on field_77990_d is compared directly, beyond its text.
        assertEquals(enchanted.field_77990_d, kits.get(0).getItems().get(0).field_77990_d);
        // A stack sent without a compound must come back with null there, not an empty one.
        assertNull(kits.get(0).getItems().get(1).field_77990_d);
    }
}
