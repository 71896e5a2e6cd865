// Stand-in game server's state: one player's balances and belongings plus the server's offers, as read from the data file.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.ixtavo.mwmenu.network.ban.BannedEnchantment;
import ru.ixtavo.mwmenu.network.ban.BannedItem;
import ru.ixtavo.mwmenu.network.cases.CaseDto;
import ru.ixtavo.mwmenu.network.cases.CaseInventory;
import ru.ixtavo.mwmenu.network.common.BackendItemStack;
import ru.ixtavo.mwmenu.network.common.reward.Reward;
import ru.ixtavo.mwmenu.network.dailyreward.DailyProgress;
import ru.ixtavo.mwmenu.network.warp.Warp;
import ru.ixtavo.mwmenu.network.warp.WarpPrice;

/**
 * Field names are the data file's keys. Rewards are in the mod's reward JSON (a "type" tag).
 */
public class ServerData {
    public String serverName;
    public double money;
    public double myth;

    public List<KitData> kits = new ArrayList<>();
    /** Ids of the paid kits the player bought. */
    public List<String> ownedKits = new ArrayList<>();
    /** Kit id to the ISO local date-time of its last redeem. */
    public Map<String, String> kitRedeemedAt = new HashMap<>();

    /** totalOpened counts the openings of the case by anyone. */
    public List<CaseDto> cases = new ArrayList<>();
    /** The player's cases by name: owned (not yet opened) and opened. */
    public CaseInventory caseInventory = new CaseInventory(new HashMap<>(), new HashMap<>());

    /** Day 1..30 to its reward. */
    public Map<Integer, Reward> dailyRewards = new HashMap<>();
    public DailyProgress dailyProgress;

    public List<BannedItem> bannedItems = new ArrayList<>();
    public List<BannedEnchantment> bannedEnchantments = new ArrayList<>();

    public List<Warp> warps = new ArrayList<>();
    /** priceWarp for a public warp, pricePWarp for a private one. */
    public WarpPrice warpPrices;

    /** What the player got from kits and rewards (starts empty). */
    public List<BackendItemStack> inventory = new ArrayList<>();
    public List<String> privileges = new ArrayList<>();
    public List<String> commands = new ArrayList<>();

    public static class KitData {
        public String id;
        public String name;
        /** Seconds between two redeems. */
        public long delay;
        /** 0 for a free kit. */
        public int mythicPrice;
        public boolean visible = true;
        public List<BackendItemStack> items = new ArrayList<>();
    }
}
