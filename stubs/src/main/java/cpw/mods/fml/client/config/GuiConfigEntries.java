// Stand-in for FML's cpw.mods.fml.client.config.GuiConfigEntries: only the entry type a config category may name.
package cpw.mods.fml.client.config;

public class GuiConfigEntries {
    public interface IConfigEntry {
    }
}
