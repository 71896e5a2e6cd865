// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiScreen: a screen with its scaled size and input hooks.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    /** Scaled size, set by Minecraft.func_147108_a before initGui. */
    public int width;
    public int height;

    /** initGui */
    public void func_73866_w_() {
    }

    /** drawScreen */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** keyTyped: Esc closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) Minecraft.func_71410_x().func_147108_a(null);
    }

    /** mouseClicked */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
    }

    /** mouseMovedOrUp: called on a button release. */
    protected void func_146286_b(int mouseX, int mouseY, int mouseButton) {
    }

    /** doesGuiPauseGame */
    public boolean func_73868_f() {
        return true;
    }

    /** handleMouseInput: the current LWJGL mouse event, in scaled coordinates. */
    public void func_146274_d() {
        Minecraft mc = Minecraft.func_71410_x();
        int x = Mouse.getEventX() * width / mc.field_71443_c;
        int y = height - Mouse.getEventY() * height / mc.field_71440_d - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) func_73864_a(x, y, button);
        else if (button != -1) func_146286_b(x, y, button);
    }

    /** Host input: the current LWJGL key-down event goes to keyTyped. */
    public void handleKeyInput() {
        func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    /** renderToolTip: the stack's name on a dark box beside the mouse. */
    protected void func_146285_a(ItemStack stack, int mouseX, int mouseY) {
        String name = I18n.func_135052_a(stack.func_77973_b().func_77658_a() + ".name");
        int x = mouseX + 12;
        int y = mouseY - 12;
        func_73733_a(x - 3, y - 3, x + plainTextWidth(name) + 3, y + TEXT_HEIGHT + 3, 0xF0100010, 0xF0100010);
        drawPlainText(name, x, y, 0xFFFFFFFF);
    }
}
