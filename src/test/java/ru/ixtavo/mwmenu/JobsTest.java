/*
 * End-to-end tests that drive the running client through Game: they press keys, send chat and
 * click elements found by id paths. They then check the open menu's labels and, where it matters,
 * the server's data exposed by Game.data. Game.start runs before every test: it restores a fresh
 * copy of the server data and closes any screen, so no test depends on another, while the client
 * itself is launched only once. Checks that wait on server replies or on a menu opening poll with
 * until. Direct asserts follow clicks and keys, which already idle for a few frames.
 */
package ru.ixtavo.mwmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.ixtavo.mwmenu.Game.*;

import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import ru.ixtavo.mwmenu.gui.elements.SBasicElement;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SMultilineLabel;
import ru.ixtavo.mwmenu.gui.elements.STextField;
import ru.ixtavo.mwmenu.gui.layout.SBasicLayout;
import ru.ixtavo.mwmenu.gui.menu.BanMenu;
import ru.ixtavo.mwmenu.gui.menu.CaseMenu;
import ru.ixtavo.mwmenu.gui.menu.DailyRewardMenu;
import ru.ixtavo.mwmenu.gui.menu.DonateMenu;
import ru.ixtavo.mwmenu.gui.menu.KitMenu;
import ru.ixtavo.mwmenu.gui.menu.MainMenu;
import ru.ixtavo.mwmenu.gui.menu.WarpCreationMenu;
import ru.ixtavo.mwmenu.gui.menu.WarpListMenu;
import ru.ixtavo.mwmenu.gui.menu.WarpSelectBackgroundMenu;
import ru.ixtavo.mwmenu.gui.utils.TextureMapping;
import ru.ixtavo.mwmenu.gui.widget.cases.CaseSpinWidget;
import ru.ixtavo.mwmenu.gui.widget.dailyreward.DailyWidget;
import ru.ixtavo.mwmenu.gui.widget.kit.KitListWidget;
import ru.ixtavo.mwmenu.network.warp.Warp;
import ru.ixtavo.mwmenu.util.GuiCache;
import ru.vizzi.bp.gui.GuiBattlePass;

/**
 * The jobs of the mod, played as a player: keys, clicks and chat into the stand-in client with the
 * mod loaded, answers from the stand-in server (stubs/server/data.json, fresh for each test).
 */
public class JobsTest {

    /**
     * Game keeps all state in statics, so this reset is what isolates each test.
     */
    @Before
    public void startGame() throws Exception {
        Game.start();
    }

    /**
     * Start-up check: the config values that were loaded, the K key, and the three client commands
     * each opening their menu or replying.
     */
    @Test
    public void modLoadsWithKeyCommandsSchedulerAndConfig() {
        // The seeded height was read; the missing width was written with its default.
        assertEquals("1920x" + SEEDED_HEIGHT, loadedSize());
        // The whole config is passed as the message, so a failure prints the file.
        assertTrue(loadedConfig(), loadedConfig().contains("I:MONITOR_WIDTH=1920"));

        key(KeyEvent.VK_K);
        menu(MainMenu.class);
        // Escape closes MainMenu before the commands are typed into chat.
        key(KeyEvent.VK_ESCAPE);
        // The commands open their menus through the scheduler, on a later tick.
        chat("/kit");
        menu(KitMenu.class);
        chat("/bans");
        menu(BanMenu.class);
        chat("/mwresolution");
        // With no arguments, /mwresolution must still print something. The next assert checks that
        // no chat line equals exactly "Unknown command".
        assertFalse(chatLines().isEmpty());
        assertFalse(chatLines().toString(), chatLines().contains("Unknown command"));
    }

    @Test
    public void keyOpensMainMenuWithPlayerBalancesAndBanner() {
        GuiCache.getInstance().setServerName(""); // a client that has not heard from the server yet
        // 1234.9 must show as 1234, so the label drops the fraction instead of rounding up.
        data().money = 1234.9;
        data().myth = 77;
        key(KeyEvent.VK_K);
        menu(MainMenu.class);
        assertEquals("Player", text("main-label-nick"));
        // The balances arrive in a later server reply, after the menu is open, hence until rather
        // than assertEquals.
        until("balances from the server", () -> text("main-label-money").equals("1234") && text("main-label-myth").equals("77"));
        // The banner still resolves to the sandbox texture with the empty server name set above.
        // TextureMapping compares its locations, so a freshly built mapping is equal.
        assertEquals(texture("textures/gui/menu/main/banner/sandbox.png"), ((SImage) get("main-button-banner")).getTexture());

        // Both the close button and Escape must leave field_71462_r null.
        click("main-button-close");
        assertNull(mc().field_71462_r);
        key(KeyEvent.VK_K);
        menu(MainMenu.class);
        key(KeyEvent.VK_ESCAPE);
        assertNull(mc().field_71462_r);
    }

    @Test
    public void mainMenuLinksDonateTilesAndBattlePass() {
        key(KeyEvent.VK_K);
        menu(MainMenu.class);
        // Each opens call waits until the URL shows up in the list Game reads back.
        opens("https://game-portal.example/lk", "main-banner-top");
        opens("https://game-portal.example/", "main-button-banner");
        opens("https://game-portal.example/donate/Sandbox", "main-button-status");
        click("main-button-donate");
        menu(DonateMenu.class);
        opens("https://shop.example/donate/Sandbox/VIP", "donate-button-vip");
        opens("https://shop.example/donate/Sandbox/ADMIN", "donate-button-admin");
        // Five opens calls and five recorded URLs, so no click opened an extra link.
        assertEquals(5, openedUrls().size());

        click("donate-button-back");
        menu(MainMenu.class);
        click("main-button-pass");
        // The battle pass screen is not a MenuProvider menu, so it is detected by its class
        // instead.
        until("battle pass open", () -> mc().field_71462_r instanceof GuiBattlePass);
    }

    @Test
    public void kitCommandSelectBuyAndRedeem() {
        chat("/kit");
        menu(KitMenu.class);
        assertEquals("Archer", text("kit-layout-kits", "kit-widget-4", "kit-label-name"));
        // An unknown kit name opens a message widget ("No such kit!") instead of failing silently.
        chat("/kit Nope");
        assertEquals("Нет такого кита!", text("kit-widget-no_such_kit", "message-label-message"));
        // A lower-case name still selects Warrior, which has id 2.
        chat("/kit warrior");
        until("Warrior selected", () -> kit("2").isSelected());
        assertEquals("100", text("kit-label-price"));
        // Warrior's kit layout holds three item boxes.
        assertEquals(3, ((SBasicLayout) get("kit-layout-kit")).size());
        // Over the sword, the host's dark tooltip box shows beside the pointer, over the next box; off it, none.
        SBasicElement sword = get("kit-layout-kit", "kit-item-0");
        // 37 units in lands inside the sword box. The sampled strip, 50 by 20 starting 90 to the
        // right, lies over the next box, where the tooltip must cover more than half the pixels.
        hover(sword.getX() + 37, sword.getY() + 37);
        assertTrue(shareOfPixels(sword.getX() + 90, sword.getY() + 10, 50, 20, JobsTest::tooltipDark) > 0.5);
        // 100 units down is off the sword, so the same strip must hold no tooltip-coloured pixel
        // at all (a delta of 0).
        hover(sword.getX() + 37, sword.getY() + 100);
        assertEquals(0, shareOfPixels(sword.getX() + 90, sword.getY() + 10, 50, 20, JobsTest::tooltipDark), 0);

        // Clicking Miner (id 3) moves the selection away from Warrior and switches the price to
        // 150.
        click("kit-layout-kits", "kit-widget-3");
        assertTrue(kit("3").isSelected());
        assertFalse(kit("2").isSelected());
        assertEquals("150", text("kit-label-price"));
        click("kit-button-buy");
        assertEquals("Кит «Miner» куплен!", text("kit-widget-redeem", "message-label-message"));
        // The myth label refreshes from a later reply; 300 minus the 150 price leaves 150.
        until("myth after buying", () -> text("kit-label-myth").equals("150"));
        assertTrue(data().ownedKits.contains("3"));
        click("kit-widget-redeem", "message-button-close");
        click("kit-button-get");
        assertEquals("Кит «Miner» получен!", text("kit-widget-redeem", "message-label-message"));
        // Redeeming puts the kit's items into the server-side inventory, which then holds four
        // entries.
        assertEquals(4, data().inventory.size());
    }

    @Test
    public void casesSelectCountCurrencyBuyOpenSpinAndClaim() {
        key(KeyEvent.VK_K);
        menu(MainMenu.class);
        click("main-button-cases");
        menu(CaseMenu.class);
        get("case-layout-cases", "case-widget-Starter");
        // Opening a case the player has none of is refused, and Open still works afterwards.
        click("case-layout-cases", "case-widget-Legend");
        click("case-button-open");
        assertEquals("У вас нет этого кейса!", text("case-widget-message", "message-label-message"));
        click("case-widget-message", "message-button-close");
        click("case-layout-cases", "case-widget-Rare");
        until("owned Rare cases", () -> text("case-label-count_owned").equals("1"));
        // The first reward row of the scroll layout holds six elements.
        assertEquals(6, ((SBasicLayout) get("case-layout-scroll-rewards", "case-layout-reward0")).size());
        assertEquals("150", text("case-label-price"));
        assertEquals("2000", text("case-label-money-price"));

        // One press of plus raises the count to 2 and doubles both prices: 150 to 300 myth and
        // 2000 to 4000 money.
        click("case-button-plus");
        assertEquals("2", text("case-label-count_to_buy"));
        assertEquals("300", text("case-label-price"));
        assertEquals("4000", text("case-label-money-price"));
        // Clicking the money banner makes Buy pay in money. 5000 minus 4000 leaves 1000, and myth
        // stays at 300.
        click("case-banner-money-price");
        click("case-button-buy");
        assertEquals("Куплено кейсов «Rare»: 2", text("case-widget-message", "message-label-message"));
        assertEquals(1000, data().money, 0);
        assertEquals(300, data().myth, 0);
        // One owned case plus two bought makes 3.
        until("owned after buying", () -> text("case-label-count_owned").equals("3"));
        click("case-widget-message", "message-button-close");

        String belongings = belongings();
        click("case-button-open");
        CaseSpinWidget spin = (CaseSpinWidget) get("case-widget-spin");
        // The rewards strip is built so that the slot it stops on holds the reward chosen in
        // advance.
        assertEquals(spin.getReward(), spin.getShuffledRewards().get(spin.getRewardSlot()));
        until("strip spinning", () -> spin.getCurrentSpinX() > 300);
        // Nothing is granted while the strip is still spinning.
        assertEquals(belongings, belongings());
        // Closing early still grants the reward, and one case is used up, so 3 becomes 2.
        click("case-widget-spin", "case-button-close");
        assertNull(find("case-widget-spin"));
        until("reward granted", () -> !belongings().equals(belongings));
        until("owned after opening", () -> text("case-label-count_owned").equals("2"));
    }

    @Test
    public void dailyRewardProgressGridAndOneRedeemADay() {
        key(KeyEvent.VK_K);
        menu(MainMenu.class);
        click("main-button-daily");
        menu(DailyRewardMenu.class);
        // Day 4 is the current day, with days up to 3 claimed.
        until("day 4 current", () -> day(4).isCurrentDay());
        until("rewards shown", () -> day(4).getComponent("daily-image-reward") != null);
        assertNotNull(day(3).getComponent("daily-image-claimed"));
        assertNull(day(4).getComponent("daily-image-claimed"));
        assertEquals("Награда доступна!", text("daily-label-time"));

        click("daily-button-get");
        assertEquals("Награда успешно выдана!", text("daily-widget-redeem", "dailyredeem-label-message"));
        // 5000 plus the day 4 reward gives 5400.
        assertEquals(5400, data().money, 0);
        until("day 5 current", () -> day(5).isCurrentDay() && day(4).getComponent("daily-image-claimed") != null);
        assertEquals("До следующей награды осталось часов: 24", text("daily-label-time"));
        click("daily-widget-redeem", "dailyredeem-button-close");

        // A second redeem on the same day is refused ("You already got the reward"). The day stays
        // 5 and the money stays 5400.
        click("daily-button-get");
        assertEquals("Вы уже получили награду!", text("daily-widget-redeem", "dailyredeem-label-message"));
        assertEquals(5, data().dailyProgress.getCurrentDay());
        assertEquals(5400, data().money, 0);
    }

    @Test
    public void bansListItemsAndEnchantmentsAndShowDetails() {
        chat("/bans");
        menu(BanMenu.class);
        // Both banned items and banned enchantments go into the first scroll row, five entries in
        // all. The row is rebuilt once the reply arrives, hence the instanceof check.
        until("items and enchantments listed", () -> find("ban-layout-scroll", "ban-layout-ban0") instanceof SBasicLayout
                && ((SBasicLayout) find("ban-layout-scroll", "ban-layout-ban0")).size() == 5);
        assertEquals("TNT", text("ban-layout-last", "ban-widget-small0", "smallban-label-name"));

        // Clicking a row entry opens the details widget with prefixed reason and banned-by labels.
        click("ban-layout-scroll", "ban-layout-ban0", "ban-item-2");
        assertEquals("Ender Pearl", text("ban-widget-main", "ban-label-name"));
        assertEquals("Причина: Обход приватов", text("ban-widget-main", "ban-label-reason"));
        assertEquals("Заблокировал: Moderator", text("ban-widget-main", "ban-label-bannedby"));
        // ban-button-item inside the details closes the widget.
        click("ban-widget-main", "ban-button-item");
        assertNull(find("ban-widget-main"));

        // Entry 3 is an enchantment, and it opens the same details widget.
        click("ban-layout-scroll", "ban-layout-ban0", "ban-item-3");
        assertEquals("Infinity", text("ban-widget-main", "ban-label-name"));
        assertEquals("Причина: Дисбаланс луков", text("ban-widget-main", "ban-label-reason"));
    }

    @Test
    public void warpsSelectPaidTeleportEditAndRemoveOwn() {
        openWarps();
        get("warp-layout-warps", "warp-widget-spawn");
        click("warp-layout-warps", "warp-widget-shop");
        assertEquals("Лучший магазин на сервере: броня, еда и зелья.", ((SMultilineLabel) get("warp-label-description")).getText());
        assertEquals("50", text("warp-widget-price", "warp-label-price"));
        // shop belongs to someone else, so no edit button is shown.
        assertNull(find("warp-button-edit"));
        click("warp-button-tp");
        get("warp-widget-tp");
        assertEquals(5000, data().money, 0);
        // The price is charged only after confirming: 5000 becomes 4950.
        click("warp-widget-tp", "yesorno-button-yes");
        until("teleported and closed", () -> mc().field_71462_r == null);
        assertEquals(4950, data().money, 0);
        assertEquals(43, (int) warp("shop").getVisitCount());

        // The price is changed straight in the server data, so the reopened edit form must load it
        // from the server.
        warp("home").setPrice(10);
        openWarps();
        click("warp-layout-warps", "warp-widget-home");
        click("warp-button-edit");
        menu(WarpCreationMenu.class);
        assertEquals("home", field("warp-field-name"));
        assertEquals("Мой дом у озера.", field("warp-field-desc"));
        assertEquals("10", field("warp-field-price"));
        click("warp-layout-textfields", "warp-field-price");
        // The price field reads "10". Backspace leaves "1", and typing 5 makes "15".
        key(KeyEvent.VK_BACK_SPACE);
        type("5");
        click("warp-button-edit");
        until("edited", () -> warp("home").getPrice() == 15);
        menu(WarpListMenu.class);
        assertEquals("Варп «home» изменён!", text("warp-widget-message", "message-label-message"));
        click("warp-widget-message", "message-button-close");

        // Removing one's own warp asks for confirmation, then deletes it from the server data.
        click("warp-layout-warps", "warp-widget-home");
        click("warp-button-remove");
        click("warp-widget-remove", "yesorno-button-yes");
        until("removed", () -> warp("home") == null);
        assertEquals("Варп «home» удалён!", text("warp-widget-message", "message-label-message"));
    }

    @Test
    public void warpCreationChecksNameFiltersFieldsPicksIconAndBackground() {
        openWarps();
        click("warp-button-list");
        menu(WarpCreationMenu.class);
        click("warp-button-create");
        // Creating with an empty name is refused, and the server still holds its three warps.
        assertEquals("Варп должен иметь имя!", text("warp-widget-message", "message-label-message"));
        click("warp-widget-message", "message-button-close");
        assertEquals(3, data().warps.size());

        click("warp-layout-textfields", "warp-field-name");
        type("my.warp 1");
        // Right at and past the end types nothing (pressed apart, as at once the second reads as a repeat).
        key(KeyEvent.VK_RIGHT);
        key(KeyEvent.VK_RIGHT);
        // Typed "my.warp 1" arrives as "mywarp 1": the name field drops the dot, and the
        // right-arrow presses add nothing.
        assertEquals("mywarp 1", field("warp-field-name"));
        // The info preview mirrors the name field.
        assertEquals("mywarp 1", text("warp-widget-info", "warp-label-name"));
        click("warp-layout-textfields", "warp-field-desc");
        // Shift alone carries no character, so it adds none.
        key(KeyEvent.VK_SHIFT);
        type("nice view.");
        // The description field keeps the dot that the name field drops.
        assertEquals("nice view.", field("warp-field-desc"));
        click("warp-layout-textfields", "warp-field-price");
        key(KeyEvent.VK_BACK_SPACE);
        type("12a345678");
        // "12a345678" becomes "123456": the letter is dropped, and only the first six digits are
        // kept.
        assertEquals("123456", field("warp-field-price"));
        click("warp-layout-selector", "warp-widget-icon3");
        assertEquals(texture("textures/gui/menu/warp/icons/icon3.png"), ((SImage) get("warp-widget-info", "warp-image-icon")).getTexture());

        click("warp-button-background_select");
        menu(WarpSelectBackgroundMenu.class);
        click("warp-layout-selector", "warp-widget-icon5");
        click("warp-button-back");
        menu(WarpCreationMenu.class);
        // The values typed into the form survive the trip to the background menu and back.
        assertEquals("mywarp 1", field("warp-field-name"));
        assertEquals(texture("textures/gui/menu/warp/backgrounds/background5.png"),
                ((SImage) get("warp-widget-background", "warp-image-background")).getTexture());
        click("warp-button-create");
        until("created", () -> warp("mywarp 1") != null);
        Warp created = warp("mywarp 1");
        assertEquals("nice view.", created.getDescription());
        assertEquals(123456, (int) created.getPrice());
        assertEquals(3, (int) created.getIconId());
        assertEquals(5, (int) created.getBackgroundId());
        assertEquals("Player", created.getOwnerName());
        // Creation costs 1000: 5000 becomes 4000.
        assertEquals(4000, data().money, 0);
        menu(WarpListMenu.class);
        assertEquals("Варп «mywarp 1» создан!", text("warp-widget-message", "message-label-message"));
    }

    @Test
    public void resolutionCommandSetsAndSavesSizeAndRefusesBadArguments() throws Exception {
        chat("/mwresolution 1600 900");
        assertTrue(lastChat(), lastChat().endsWith("Расширение успешно установлено!"));
        String saved = config();
        assertTrue(saved, saved.contains("I:MONITOR_WIDTH=1600") && saved.contains("I:MONITOR_HEIGHT=900"));
        // The menu is expected at the centre of a 1060 by 923 box: (1600-1060)/2 is 270, and
        // (900-923)/2 is -11, since Java integer division rounds toward zero.
        assertMainMenuAt((1600 - 1060) / 2, (900 - 923) / 2);

        // A single argument prints the usage line.
        chat("/mwresolution 1280");
        assertTrue(lastChat(), lastChat().contains("/mwresolution [Ширина] [Высота]"));
        chat("/mwresolution 1280 big");
        assertTrue(lastChat(), lastChat().endsWith("Ширина и высота должны быть числом!"));
        // Refused arguments leave both the saved config and the menu position unchanged.
        assertEquals(saved, config());
        assertMainMenuAt((1600 - 1060) / 2, (900 - 923) / 2);
    }

    private static void opens(String url, String id) {
        click(id);
        until("browser opened at " + url, () -> openedUrls().contains(url));
    }

    private static TextureMapping texture(String path) {
        return new TextureMapping(path);
    }

    /** The tooltip box's dark purple: red and blue alike, green lower, all dim. */
    private static boolean tooltipDark(int rgb) {
        // Unpacks the channels. For 0x100010, r and b are 16 and g is 0: r is under 48, r and b
        // match, and r exceeds g by 16, so the pixel counts.
        int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
        return r < 48 && Math.abs(r - b) < 6 && r - g > 8;
    }

    private static KitListWidget kit(String id) {
        return (KitListWidget) get("kit-layout-kits", "kit-widget-" + id);
    }

    /**
     * Joins the balances, inventory size, privileges and commands, so one string comparison
     * notices a change to any of them.
     */
    private static String belongings() {
        return data().money + " " + data().myth + " " + data().inventory.size() + " " + data().privileges + " " + data().commands;
    }

    private static DailyWidget day(int day) {
        // Days above 15 live in a second widget layout numbered from 1 again. Day 17, for example,
        // is found in daily-layout-widget2 as daily-widget-day17.
        return (DailyWidget) get("daily-layout-widgets", "daily-layout-widget" + (day > 15 ? day - 15 : day), "daily-widget-day" + day);
    }

    private static void openWarps() {
        key(KeyEvent.VK_K);
        menu(MainMenu.class);
        click("main-button-warp");
        menu(WarpListMenu.class);
    }

    /**
     * Reads the server data directly, returning null when no warp has that name.
     */
    private static Warp warp(String name) {
        for (Warp warp : data().warps) if (warp.getName().equals(name)) return warp;
        return null;
    }

    private static String field(String id) {
        return ((STextField) get("warp-layout-textfields", id)).getValue();
    }

    private static String lastChat() {
        List<String> lines = chatLines();
        // With no chat yet it returns an empty string, so the endsWith and contains asserts fail
        // instead of throwing.
        return lines.isEmpty() ? "" : lines.get(lines.size() - 1);
    }

    /**
     * Opens the menu with K and closes it with Escape, so later steps start with no screen.
     */
    private static void assertMainMenuAt(int x, int y) {
        key(KeyEvent.VK_K);
        MainMenu menu = menu(MainMenu.class);
        assertEquals(x, menu.getX());
        assertEquals(y, menu.getY());
        key(KeyEvent.VK_ESCAPE);
    }
}
