// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Tells the client to add its own copy of a new entity: type and position. */
public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener>
{
    private final EntityType<?> type;
    private final double x, y, z;

    public ClientboundAddEntityPacket(Entity entity)
    {
        this.type = entity.m_6095_();
        this.x = entity.m_20185_();
        this.y = entity.m_20186_();
        this.z = entity.m_20189_();
    }

    public EntityType<?> getType() { return this.type; }

    public double getX() { return this.x; }

    public double getY() { return this.y; }

    public double getZ() { return this.z; }

    public void handle(ClientGamePacketListener listener) { listener.handleAddEntity(this); }
}
