/*
 * Server-to-client packet holding a case reward as JSON text. create turns a Reward into that text
 * with JsonUtil's Gson, and the client parses it back on receipt. The parsed reward goes to the
 * current menu, but only if that menu is a CaseMenu.
 */
package ru.ixtavo.mwmenu.network.cases;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.menu.CaseMenu;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.network.common.reward.Reward;
import ru.ixtavo.mwmenu.util.gson.JsonUtil;

@Value
@ElegantPacket
public class OpenCaseResponse implements ServerToClientPacket {

    String reward;

    /**
     * Parses the JSON again on every call; nothing is cached.
     */
    public Reward getUnwrappedReward(){
        return JsonUtil.getGson().fromJson(reward, Reward.class);
    }

    public static OpenCaseResponse create(Reward reward) {
        return new OpenCaseResponse(JsonUtil.getGson().toJson(reward));
    }

    @Override
    public void onReceive(Minecraft client) {
        // If no menu is open, or the menu is another type, the reward is dropped without any
        // message.
        MenuProvider.getMenu().ifPresent(menu -> {
            if (menu instanceof CaseMenu) {
                ((CaseMenu) menu).handleCaseReward(getUnwrappedReward());
            }
        });
    }
}
