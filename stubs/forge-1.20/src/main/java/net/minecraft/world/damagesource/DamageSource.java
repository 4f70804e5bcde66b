// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource
{
    private final Holder<DamageType> type;

    public DamageSource(Holder<DamageType> type) { this.type = type; }

    public DamageType type() { return this.type.m_203334_(); }
    public String getMsgId() { return this.type().msgId(); }

    /** "death.attack.&lt;msgId&gt;" naming the killed entity. */
    public Component m_6157_(LivingEntity killed)
    {
        return Component.m_237110_("death.attack." + this.getMsgId(), killed.m_5446_());
    }

    @Override
    public String toString() { return "DamageSource (" + this.getMsgId() + ")"; }
}
