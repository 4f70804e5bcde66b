// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event
{
    /** Where a received message came from; the game is single-player and in one process, so queued work runs at once. */
    public static class Context
    {
        private final NetworkDirection direction;
        private final ServerPlayer sender;

        public Context(NetworkDirection direction, ServerPlayer sender)
        {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() { return this.direction; }

        /** The player who sent a message to the server; null for messages to the client. */
        public ServerPlayer getSender() { return this.sender; }

        public CompletableFuture<Void> enqueueWork(Runnable work)
        {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean handled) {}
    }
}
