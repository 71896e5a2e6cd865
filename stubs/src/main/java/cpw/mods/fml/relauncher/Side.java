// Stand-in for FML's cpw.mods.fml.relauncher.Side: the side code runs on; the mod names only the client.
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT
}
