// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

/** Lifecycle events whose queued work runs on the main thread once the event has gone round; here, at once. */
public class ParallelDispatchEvent extends Event
{
    public CompletableFuture<Void> enqueueWork(Runnable work)
    {
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
