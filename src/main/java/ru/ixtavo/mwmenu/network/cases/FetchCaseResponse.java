/*
 * Server-to-client packet that carries the list of cases for the case menu. Each case travels as a
 * CaseProjection, and each reward is flattened into a RewardProjection of a float chance and a
 * JSON string, so the serializer only deals with strings, numbers and lists. The sender builds the
 * packet from CaseDto values with of. On receipt, the projections are turned back into CaseDto
 * objects and passed to CaseMenu.setCases, but only if that menu is open.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.CaseMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.network.common.reward.Reward;
import ru.ixtavo.mwmenu.util.gson.JsonUtil;

@ElegantPacket
@Value
public class FetchCaseResponse implements ServerToClientPacket {
    /**
     * Cases keep the order of the CaseDto list passed to of, and the serializer writes them in
     * that order.
     */
    List<CaseProjection> cases;

    public static FetchCaseResponse of(List<CaseDto> caseDtos) {
        return new FetchCaseResponse(
                caseDtos.stream().map(CaseProjection::of).collect(Collectors.toList())
        );
    }

    /**
     * Each call rebuilds every CaseDto and parses every reward's JSON again, so two calls give
     * separate but equal lists.
     */
    public List<CaseDto> getUnwrappedCases() {
        return cases.stream().map(CaseProjection::unwrap).collect(Collectors.toList());
    }

    @Override
    public void onReceive(Minecraft minecraft) {
        MenuProvider.getMenu().ifPresent(menu -> {
            if (menu instanceof CaseMenu) {
                ((CaseMenu) menu).setCases(getUnwrappedCases());
            }
        });
    }

    @Value
    public static class CaseProjection {
        String name;
        /**
         * Rewards keep the order of the source DTO's reward list.
         */
        List<RewardProjection> rewards;
        int mythicPrice;
        int moneyPrice;
        int sortingIndex;
        int totalOpened;

        /**
         * Copies the rewards one by one, turning each CaseReward into its JSON form; a DTO with no
         * rewards gives an empty list, not null.
         */
        public static CaseProjection of(CaseDto caseDto) {
            ArrayList<RewardProjection> rewards = new ArrayList<>();

            for (CaseReward r : caseDto.getRewards()) {
                rewards.add(RewardProjection.of(r));
            }

            return new CaseProjection(
                    caseDto.getName(),
                    rewards,
                    caseDto.getMythicPrice(),
                    caseDto.getMoneyPrice(),
                    caseDto.getSortingIndex(),
                    caseDto.getTotalOpened()
            );
        }

        /**
         * Does the reverse of of: each RewardProjection becomes a CaseReward again, and the scalar
         * fields are copied across unchanged.
         */
        public CaseDto unwrap() {
            ArrayList<CaseReward> rewards = new ArrayList<>();

            for (RewardProjection r : this.rewards) {
                rewards.add(r.unwrap());
            }

            return CaseDto.builder()
                    .name(this.name)
                    .rewards(rewards)
                    .mythicPrice(mythicPrice)
                    .moneyPrice(moneyPrice)
                    .sortingIndex(sortingIndex)
                    .totalOpened(totalOpened).build();
        }
    }

    @Value
    public static class RewardProjection {
        float chance;
        // Reward serialized as JSON
        String reward;

        /**
         * Only the chance is kept as a number; the whole reward object is turned into a string by
         * the Gson instance from JsonUtil.
         */
        public static RewardProjection of(CaseReward caseReward) {
            return new RewardProjection(
                    caseReward.getChance(),
                    JsonUtil.getGson().toJson(caseReward.getReward())
            );
        }

        /**
         * Parses with the same JsonUtil Gson instance that of uses, so both ends rely on the same
         * Gson setup to read back what was written.
         */
        public CaseReward unwrap() {
            return CaseReward.builder()
                    .chance(this.chance)
                    .reward(JsonUtil.getGson().fromJson(reward, Reward.class))
                    .build();
        }
    }
}
