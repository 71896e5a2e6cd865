// Stand-in for FML's cpw.mods.fml.common.gameevent.InputEvent: posted on a key press with no screen open.
package cpw.mods.fml.common.gameevent;

public class InputEvent {
    public static class KeyInputEvent extends InputEvent {
    }
}
