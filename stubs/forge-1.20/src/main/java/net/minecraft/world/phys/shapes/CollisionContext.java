// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

import javax.annotation.Nullable;

/** Who a shape is asked for: an entity, or nobody. */
public interface CollisionContext
{
    static CollisionContext m_82749_() { return () -> null; }

    static CollisionContext m_82750_(Entity entity) { return () -> entity; }

    @Nullable
    Entity entity();
}
