// Stand-in for Minecraft 1.7.10's net.minecraft.client.settings.KeyBinding: a key code that counts its presses.
package net.minecraft.client.settings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyBinding {
    private static final List<KeyBinding> REGISTERED = new CopyOnWriteArrayList<>();

    private final int keyCode;
    private int presses;

    /** The description and category only name the binding in the game's controls screen. */
    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    /** isPressed: true once per counted press. */
    public boolean func_151468_f() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    /** Host: a registered binding starts counting presses (ClientRegistry). */
    public static void register(KeyBinding binding) {
        REGISTERED.add(binding);
    }

    /** Host: a key-down counts one press on every registered binding of that key. */
    public static void onKeyPressed(int keyCode) {
        for (KeyBinding binding : REGISTERED) {
            if (binding.keyCode == keyCode) binding.presses++;
        }
    }
}
