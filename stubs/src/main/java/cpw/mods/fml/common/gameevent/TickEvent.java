// Stand-in for FML's cpw.mods.fml.common.gameevent.TickEvent: the client tick, posted at its start and end.
package cpw.mods.fml.common.gameevent;

public class TickEvent {
    public enum Phase {
        START, END
    }

    public final Phase phase;

    public TickEvent(Phase phase) {
        this.phase = phase;
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(phase);
        }
    }
}
