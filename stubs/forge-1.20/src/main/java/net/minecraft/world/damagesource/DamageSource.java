// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import javax.annotation.Nullable;

public class DamageSource
{
    private final Holder<DamageType> type;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type) { this(type, null); }

    public DamageSource(Holder<DamageType> type, @Nullable Entity causingEntity)
    {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    public DamageType type() { return this.type.m_203334_(); }
    public String getMsgId() { return this.type().msgId(); }
    @Nullable public Entity getEntity() { return this.causingEntity; }

    /** "death.attack.&lt;msgId&gt;" naming the killed entity. */
    public Component m_6157_(LivingEntity killed)
    {
        return Component.m_237110_("death.attack." + this.getMsgId(), killed.m_5446_());
    }

    @Override
    public String toString() { return "DamageSource (" + this.getMsgId() + ")"; }
}
