// Stand-in game server: answers the mod's requests from the state of a JSON data file, inside the client's JVM.
package standin.server;

import com.google.gson.Gson;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;
import hohserg.elegant.networking.impl.Network;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayerMP;

import ru.ixtavo.mwmenu.mapper.ItemMapper;
import ru.ixtavo.mwmenu.network.ban.FetchBanResponse;
import ru.ixtavo.mwmenu.network.ban.FetchBansRequest;
import ru.ixtavo.mwmenu.network.cases.BuyCaseRequest;
import ru.ixtavo.mwmenu.network.cases.BuyCaseResponse;
import ru.ixtavo.mwmenu.network.cases.CaseDto;
import ru.ixtavo.mwmenu.network.cases.CaseReward;
import ru.ixtavo.mwmenu.network.cases.FetchCaseInventoryRequest;
import ru.ixtavo.mwmenu.network.cases.FetchCaseInventoryResponse;
import ru.ixtavo.mwmenu.network.cases.FetchCaseRequest;
import ru.ixtavo.mwmenu.network.cases.FetchCaseResponse;
import ru.ixtavo.mwmenu.network.cases.GetCaseRewardRequest;
import ru.ixtavo.mwmenu.network.cases.OpenCaseRequest;
import ru.ixtavo.mwmenu.network.cases.OpenCaseResponse;
import ru.ixtavo.mwmenu.network.common.FetchCurrencyRequest;
import ru.ixtavo.mwmenu.network.common.FetchCurrencyResponse;
import ru.ixtavo.mwmenu.network.common.FetchServerPropertiesRequest;
import ru.ixtavo.mwmenu.network.common.FetchServerPropertiesResponse;
import ru.ixtavo.mwmenu.network.common.reward.CommandReward;
import ru.ixtavo.mwmenu.network.common.reward.ItemReward;
import ru.ixtavo.mwmenu.network.common.reward.MoneyReward;
import ru.ixtavo.mwmenu.network.common.reward.MythicReward;
import ru.ixtavo.mwmenu.network.common.reward.PrivilegeReward;
import ru.ixtavo.mwmenu.network.common.reward.Reward;
import ru.ixtavo.mwmenu.network.dailyreward.DailyProgress;
import ru.ixtavo.mwmenu.network.dailyreward.FetchDailyProgressRequest;
import ru.ixtavo.mwmenu.network.dailyreward.FetchDailyProgressResponse;
import ru.ixtavo.mwmenu.network.dailyreward.FetchDailyRewardsRequest;
import ru.ixtavo.mwmenu.network.dailyreward.FetchDailyRewardsResponse;
import ru.ixtavo.mwmenu.network.dailyreward.RedeemDailyProgressRequest;
import ru.ixtavo.mwmenu.network.dailyreward.RedeemDailyProgressResponse;
import ru.ixtavo.mwmenu.network.kit.BuyKitRequest;
import ru.ixtavo.mwmenu.network.kit.BuyKitResponse;
import ru.ixtavo.mwmenu.network.kit.FetchKitsRequest;
import ru.ixtavo.mwmenu.network.kit.FetchKitsResponse;
import ru.ixtavo.mwmenu.network.kit.Kit;
import ru.ixtavo.mwmenu.network.kit.KitRedeemRequest;
import ru.ixtavo.mwmenu.network.kit.KitRedeemResponse;
import ru.ixtavo.mwmenu.network.warp.CreateWarpRequest;
import ru.ixtavo.mwmenu.network.warp.CreateWarpResponse;
import ru.ixtavo.mwmenu.network.warp.EditWarpRequest;
import ru.ixtavo.mwmenu.network.warp.EditWarpResponse;
import ru.ixtavo.mwmenu.network.warp.FetchWarpCreationPrice;
import ru.ixtavo.mwmenu.network.warp.FetchWarpCreationResponse;
import ru.ixtavo.mwmenu.network.warp.FetchWarpRequest;
import ru.ixtavo.mwmenu.network.warp.FetchWarpResponse;
import ru.ixtavo.mwmenu.network.warp.Location;
import ru.ixtavo.mwmenu.network.warp.RemoveWarpRequest;
import ru.ixtavo.mwmenu.network.warp.RemoveWarpResponse;
import ru.ixtavo.mwmenu.network.warp.TPWarpRequest;
import ru.ixtavo.mwmenu.network.warp.TPWarpResponse;
import ru.ixtavo.mwmenu.network.warp.Warp;
import ru.ixtavo.mwmenu.util.gson.JsonUtil;

/**
 * One player's server. Every request is answered from {@link ServerData} and changes it in memory
 * (the file is never written); each change of a balance is followed by a FetchCurrencyResponse.
 */
public final class StandInServer {

    private static final Gson GSON = JsonUtil.getGson();
    private static final String NO_MONEY = "Недостаточно средств!";
    private static final String NO_WARP = "Нет такого варпа!";
    private static final String NOT_YOUR_WARP = "Это не ваш варп!";

    private final ServerData data;
    private final Random random = new Random();
    /** Picked by OpenCase, granted by GetCaseReward. */
    private Reward pendingReward;

    private StandInServer(ServerData data) {
        this.data = data;
    }

    /**
     * Starts the server on the data file named by the system property mwmenu.server.data, then
     * the client with the given arguments.
     */
    public static void main(String[] args) throws Exception {
        start(new File(System.getProperty("mwmenu.server.data", "stubs/server/data.json")));
        Main.main(args);
    }

    /**
     * Loads the data file and hooks the server into the channel, in place of any earlier one.
     */
    public static StandInServer start(File dataFile) throws IOException {
        StandInServer server;
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            server = new StandInServer(GSON.fromJson(reader, ServerData.class));
        }
        Network.get().setServerHandler(server::handle);
        return server;
    }

    public ServerData getData() {
        return data;
    }

    synchronized void handle(ClientToServerPacket packet, EntityPlayerMP player) {
        System.out.println("[server] " + player.getDisplayName() + ": " + packet.getClass().getSimpleName());
        if (packet instanceof FetchServerPropertiesRequest) {
            reply(player, FetchServerPropertiesResponse.builder().serverName(data.serverName).build());
        } else if (packet instanceof FetchCurrencyRequest) {
            sendCurrency(player);
        } else if (packet instanceof FetchBansRequest) {
            reply(player, FetchBanResponse.builder().bannedItems(data.bannedItems).bannedEnchantments(data.bannedEnchantments).build());
        } else if (packet instanceof FetchCaseRequest) {
            reply(player, FetchCaseResponse.of(data.cases));
        } else if (packet instanceof FetchCaseInventoryRequest) {
            String name = ((FetchCaseInventoryRequest) packet).getCaseName();
            reply(player, new FetchCaseInventoryResponse(name, ownedCases(name)));
        } else if (packet instanceof BuyCaseRequest) {
            buyCase((BuyCaseRequest) packet, player);
        } else if (packet instanceof OpenCaseRequest) {
            openCase(((OpenCaseRequest) packet).getCaseName(), player);
        } else if (packet instanceof GetCaseRewardRequest) {
            if (pendingReward != null) {
                grant(pendingReward, player);
                pendingReward = null;
            }
        } else if (packet instanceof FetchDailyProgressRequest) {
            reply(player, dailyProgressResponse());
        } else if (packet instanceof FetchDailyRewardsRequest) {
            HashMap<Integer, String> rewards = new HashMap<>();
            data.dailyRewards.forEach((day, reward) -> rewards.put(day, GSON.toJson(reward)));
            reply(player, FetchDailyRewardsResponse.builder().jsonRewards(rewards).build());
        } else if (packet instanceof RedeemDailyProgressRequest) {
            redeemDaily(player);
        } else if (packet instanceof FetchKitsRequest) {
            List<Kit> kits = new ArrayList<>();
            for (ServerData.KitData kit : data.kits)
                kits.add(new Kit(kit.id, kit.name, kit.delay, kit.mythicPrice, kit.visible, ItemMapper.toItemStacks(kit.items)));
            reply(player, FetchKitsResponse.builder().kits(kits).build());
        } else if (packet instanceof BuyKitRequest) {
            buyKit(((BuyKitRequest) packet).getKitId(), player);
        } else if (packet instanceof KitRedeemRequest) {
            redeemKit(((KitRedeemRequest) packet).getKitId(), player);
        } else if (packet instanceof FetchWarpRequest) {
            List<Warp> warps = new ArrayList<>();
            for (Warp warp : data.warps)
                if (!Boolean.FALSE.equals(warp.getPublicWarp()) || isOwner(warp, player)) warps.add(warp);
            reply(player, new FetchWarpResponse(warps));
        } else if (packet instanceof FetchWarpCreationPrice) {
            reply(player, FetchWarpCreationResponse.builder()
                    .warpCreationPrice(data.warpPrices.getPriceWarp())
                    .privateWarpCreationPrice(data.warpPrices.getPricePWarp())
                    .build());
        } else if (packet instanceof CreateWarpRequest) {
            createWarp(((CreateWarpRequest) packet).getWarp(), player);
        } else if (packet instanceof EditWarpRequest) {
            editWarp(((EditWarpRequest) packet).getWarp(), player);
        } else if (packet instanceof TPWarpRequest) {
            tpWarp(((TPWarpRequest) packet).getWarpName(), player);
        } else if (packet instanceof RemoveWarpRequest) {
            removeWarp(((RemoveWarpRequest) packet).getWarpName(), player);
        }
    }

    private void buyCase(BuyCaseRequest request, EntityPlayerMP player) {
        CaseDto caseDto = findCase(request.getCaseName());
        if (caseDto == null) {
            reply(player, BuyCaseResponse.builder().isOk(false).message("Нет такого кейса!").build());
            return;
        }
        int price = request.isMythSelected() ? caseDto.getMythicPrice() : caseDto.getMoneyPrice();
        if (price <= 0 || request.getCount() < 1) {
            reply(player, BuyCaseResponse.builder().isOk(false).message("Этот кейс нельзя купить за эту валюту!").build());
            return;
        }
        double total = (double) price * request.getCount();
        if ((request.isMythSelected() ? data.myth : data.money) < total) {
            reply(player, BuyCaseResponse.builder().isOk(false).message(NO_MONEY).build());
            return;
        }
        if (request.isMythSelected()) data.myth -= total;
        else data.money -= total;
        data.caseInventory.getOwnedCases().merge(caseDto.getName(), request.getCount(), Integer::sum);
        reply(player, BuyCaseResponse.builder().isOk(true)
                .message("Куплено кейсов «" + caseDto.getName() + "»: " + request.getCount()).build());
        sendCurrency(player);
    }

    /**
     * The case menu waits for a reward; a refusal can only go back as a failed purchase message.
     */
    private void openCase(String name, EntityPlayerMP player) {
        CaseDto caseDto = findCase(name);
        if (caseDto == null || ownedCases(name) < 1) {
            reply(player, BuyCaseResponse.builder().isOk(false).message("У вас нет этого кейса!").build());
            return;
        }
        if (pendingReward != null) grant(pendingReward, player);
        data.caseInventory.getOwnedCases().merge(name, -1, Integer::sum);
        data.caseInventory.getOpenedCases().merge(name, 1, Integer::sum);
        data.cases.set(data.cases.indexOf(caseDto), new CaseDto(caseDto.getName(), caseDto.getRewards(),
                caseDto.getMythicPrice(), caseDto.getMoneyPrice(), caseDto.getSortingIndex(), caseDto.getTotalOpened() + 1));

        double total = 0;
        for (CaseReward reward : caseDto.getRewards()) total += reward.getChance();
        double roll = random.nextDouble() * total;
        pendingReward = caseDto.getRewards().get(caseDto.getRewards().size() - 1).getReward();
        for (CaseReward reward : caseDto.getRewards()) {
            roll -= reward.getChance();
            if (roll < 0) {
                pendingReward = reward.getReward();
                break;
            }
        }
        reply(player, OpenCaseResponse.create(pendingReward));
    }

    /**
     * The response's only field is package-private and it has no constructor taking it.
     */
    private FetchDailyProgressResponse dailyProgressResponse() {
        FetchDailyProgressResponse response = new FetchDailyProgressResponse();
        try {
            Field field = FetchDailyProgressResponse.class.getDeclaredField("dailyProgress");
            field.setAccessible(true);
            field.set(response, data.dailyProgress);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return response;
    }

    /**
     * Once per 24 hours: grants the current day's reward and moves to the next day (after day 30,
     * day 1 again).
     */
    private void redeemDaily(EntityPlayerMP player) {
        DailyProgress progress = data.dailyProgress;
        LocalDateTime now = LocalDateTime.now();
        boolean ok = !progress.getLastReceivedAsTime().plusHours(24).isAfter(now);
        if (ok) {
            Reward reward = data.dailyRewards.get(progress.getCurrentDay());
            progress.setCurrentDay(progress.getCurrentDay() % 30 + 1);
            progress.setLastReceived(now.withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            if (reward != null) grant(reward, player);
        }
        reply(player, RedeemDailyProgressResponse.builder().isOk(ok).build());
    }

    private void buyKit(String id, EntityPlayerMP player) {
        ServerData.KitData kit = findKit(id);
        String message;
        if (kit == null) message = "Нет такого кита!";
        else if (kit.mythicPrice <= 0) message = "Этот кит бесплатный!";
        else if (data.ownedKits.contains(id)) message = "Этот кит уже куплен!";
        else if (data.myth < kit.mythicPrice) message = NO_MONEY;
        else {
            data.myth -= kit.mythicPrice;
            data.ownedKits.add(id);
            reply(player, BuyKitResponse.builder().isOk(true).message("Кит «" + kit.name + "» куплен!").build());
            sendCurrency(player);
            return;
        }
        reply(player, BuyKitResponse.builder().isOk(false).message(message).build());
    }

    private void redeemKit(String id, EntityPlayerMP player) {
        ServerData.KitData kit = findKit(id);
        LocalDateTime now = LocalDateTime.now();
        String last = kit == null ? null : data.kitRedeemedAt.get(id);
        LocalDateTime next = last == null ? now : LocalDateTime.parse(last).plusSeconds(kit.delay);
        String message;
        if (kit == null) message = "Нет такого кита!";
        else if (kit.mythicPrice > 0 && !data.ownedKits.contains(id)) message = "Сначала купите этот кит!";
        else if (next.isAfter(now)) message = "Кит можно будет получить через " + (Duration.between(now, next).toMinutes() + 1) + " мин.";
        else {
            data.kitRedeemedAt.put(id, now.withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            data.inventory.addAll(kit.items);
            reply(player, KitRedeemResponse.builder().isOk(true).message("Кит «" + kit.name + "» получен!").build());
            return;
        }
        reply(player, KitRedeemResponse.builder().isOk(false).message(message).build());
    }

    private void createWarp(Warp warp, EntityPlayerMP player) {
        double price = Boolean.FALSE.equals(warp.getPublicWarp()) ? data.warpPrices.getPricePWarp() : data.warpPrices.getPriceWarp();
        String message;
        if (warp.getName() == null || warp.getName().trim().isEmpty()) message = "Варп должен иметь имя!";
        else if (findWarp(warp.getName()) != null) message = "Варп с таким именем уже существует!";
        else if (data.money < price) message = NO_MONEY;
        else {
            data.money -= price;
            warp.setOwnerName(player.getDisplayName());
            warp.setVisitCount(0);
            data.warps.add(warp);
            reply(player, CreateWarpResponse.builder().isOk(true).message("Варп «" + warp.getName() + "» создан!").build());
            sendCurrency(player);
            return;
        }
        reply(player, CreateWarpResponse.builder().isOk(false).message(message).build());
    }

    private void editWarp(Warp edited, EntityPlayerMP player) {
        Warp warp = findWarp(edited.getName());
        String message;
        if (warp == null) message = NO_WARP;
        else if (!isOwner(warp, player)) message = NOT_YOUR_WARP;
        else {
            warp.setDescription(edited.getDescription());
            warp.setPrice(edited.getPrice());
            warp.setLocation(edited.getLocation());
            warp.setIconId(edited.getIconId());
            warp.setBackgroundId(edited.getBackgroundId());
            warp.setWidgetColor(edited.getWidgetColor());
            warp.setPublicWarp(edited.getPublicWarp());
            reply(player, EditWarpResponse.builder().isOk(true).message("Варп «" + warp.getName() + "» изменён!").build());
            return;
        }
        reply(player, EditWarpResponse.builder().isOk(false).message(message).build());
    }

    /**
     * A visitor who is not the owner pays the warp's price; the server player is moved there.
     */
    private void tpWarp(String name, EntityPlayerMP player) {
        Warp warp = findWarp(name);
        int price = warp == null || warp.getPrice() == null || isOwner(warp, player) ? 0 : warp.getPrice();
        if (warp == null || data.money < price) {
            reply(player, TPWarpResponse.builder().isOk(false).message(warp == null ? NO_WARP : NO_MONEY).build());
            return;
        }
        data.money -= price;
        warp.setVisitCount(warp.getVisitCount() == null ? 1 : warp.getVisitCount() + 1);
        Location location = warp.getLocation();
        player.field_71093_bK = location.getDimensionId();
        player.field_70165_t = location.getX();
        player.field_70163_u = location.getY();
        player.field_70161_v = location.getZ();
        player.field_70125_A = (float) location.getPitch();
        player.field_70177_z = (float) location.getYaw();
        reply(player, TPWarpResponse.builder().isOk(true).message("Вы телепортированы на варп «" + warp.getName() + "»").build());
        if (price > 0) sendCurrency(player);
    }

    private void removeWarp(String name, EntityPlayerMP player) {
        Warp warp = findWarp(name);
        String message;
        if (warp == null) message = NO_WARP;
        else if (!isOwner(warp, player)) message = NOT_YOUR_WARP;
        else {
            data.warps.remove(warp);
            reply(player, RemoveWarpResponse.builder().isOk(true).message("Варп «" + warp.getName() + "» удалён!").build());
            return;
        }
        reply(player, RemoveWarpResponse.builder().isOk(false).message(message).build());
    }

    /**
     * Gives the reward to the player, then sends the balances.
     */
    private void grant(Reward reward, EntityPlayerMP player) {
        if (reward instanceof ItemReward) {
            data.inventory.add(((ItemReward) reward).getItem());
        } else if (reward instanceof MoneyReward) {
            data.money += ((MoneyReward) reward).getAmount();
        } else if (reward instanceof MythicReward) {
            data.myth += ((MythicReward) reward).getAmount();
        } else if (reward instanceof CommandReward) {
            data.commands.add(((CommandReward) reward).getCommand().replace("%player%", player.getDisplayName()));
        } else {
            data.privileges.add(((PrivilegeReward) reward).getPex());
        }
        sendCurrency(player);
    }

    private void sendCurrency(EntityPlayerMP player) {
        reply(player, FetchCurrencyResponse.builder().money(data.money).myth(data.myth).build());
    }

    private static void reply(EntityPlayerMP player, ServerToClientPacket packet) {
        packet.sendToPlayer(player);
    }

    private int ownedCases(String name) {
        return data.caseInventory.getOwnedCases().getOrDefault(name, 0);
    }

    private CaseDto findCase(String name) {
        for (CaseDto caseDto : data.cases) if (caseDto.getName().equals(name)) return caseDto;
        return null;
    }

    private ServerData.KitData findKit(String id) {
        for (ServerData.KitData kit : data.kits) if (kit.id.equals(id)) return kit;
        return null;
    }

    private Warp findWarp(String name) {
        for (Warp warp : data.warps) if (warp.getName().equalsIgnoreCase(name)) return warp;
        return null;
    }

    private static boolean isOwner(Warp warp, EntityPlayerMP player) {
        return player.getDisplayName().equals(warp.getOwnerName());
    }
}
