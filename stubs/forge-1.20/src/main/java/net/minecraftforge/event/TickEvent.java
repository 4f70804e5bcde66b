// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event
{
    public enum Phase { START, END }

    public final Phase phase;

    public TickEvent(Phase phase) { this.phase = phase; }

    /** Posted on the game bus at the start and at the end of each client tick. */
    public static class ClientTickEvent extends TickEvent
    {
        public ClientTickEvent(Phase phase) { super(phase); }
    }
}
