/*
 * Carries the daily rewards from the server to the client as a map from integer key to JSON text,
 * and on arrival hands the decoded rewards to the open menu if it is a DailyRewardMenu. Decoding
 * happens in getRewards, which parses each JSON string into a Reward with the shared Gson
 * instance.
 */
package ru.ixtavo.mwmenu.network.dailyreward;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.HashMap;

import lombok.Builder;
import lombok.Value;
import lombok.val;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.DailyRewardMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.network.common.reward.Reward;
import ru.ixtavo.mwmenu.util.gson.JsonUtil;

@ElegantPacket
@Value
@Builder
public class FetchDailyRewardsResponse implements ServerToClientPacket {
    /**
     * Stored as JSON text, so the serializer only writes int keys and string values.
     */
    HashMap<Integer, String> jsonRewards;

    /**
     * Builds a fresh map on each call and copies each key unchanged.
     */
    public HashMap<Integer, Reward> getRewards() {
        HashMap<Integer, Reward> rewards = new HashMap<>();
        for (val entry: jsonRewards.entrySet()) {
            rewards.put(entry.getKey(), JsonUtil.getGson().fromJson(entry.getValue(), Reward.class));
        }
        return rewards;
    }

    @Override
    public void onReceive(Minecraft mc) {
        // With no menu open, or a menu of another type, the packet has no effect.
        MenuProvider.getMenu().ifPresent(menu -> {
            if (menu instanceof DailyRewardMenu) {
                ((DailyRewardMenu) menu).setDailyRewards(getRewards());
            }
        });
    }
}
