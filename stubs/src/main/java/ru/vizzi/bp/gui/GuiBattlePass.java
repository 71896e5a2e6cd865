// Stand-in for another mod's battle pass screen (ru.vizzi.bp.gui.GuiBattlePass): a title on a dark panel; Esc closes it.
package ru.vizzi.bp.gui;

import net.minecraft.client.gui.GuiScreen;

public class GuiBattlePass extends GuiScreen {
    private static final String TITLE = "Battle Pass";

    public GuiBattlePass(boolean unused) {
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73733_a(width / 4, height / 4, width * 3 / 4, height * 3 / 4, 0xE0202040, 0xE0101020);
        drawPlainText(TITLE, (width - plainTextWidth(TITLE)) / 2, height / 4 + 8, 0xFFFFD700);
    }
}
