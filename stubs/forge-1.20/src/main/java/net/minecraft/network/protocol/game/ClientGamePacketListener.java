// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.network.protocol.game;

/** The client side of the game connection. */
public interface ClientGamePacketListener
{
    void handleBlockEntityData(ClientboundBlockEntityDataPacket packet);

    void handleAddEntity(ClientboundAddEntityPacket packet);
}
