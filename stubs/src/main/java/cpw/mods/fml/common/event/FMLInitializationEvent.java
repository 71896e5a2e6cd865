// Stand-in for FML's cpw.mods.fml.common.event.FMLInitializationEvent: the second loading stage.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
