// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.eventbus.api;

public class Event
{
    private boolean canceled;

    public boolean isCanceled() { return this.canceled; }

    public void setCanceled(boolean cancel) { this.canceled = cancel; }
}
