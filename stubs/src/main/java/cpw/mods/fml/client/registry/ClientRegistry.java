// Stand-in for FML's cpw.mods.fml.client.registry.ClientRegistry: key binding registration.
package cpw.mods.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding binding) {
        KeyBinding.register(binding);
    }
}
