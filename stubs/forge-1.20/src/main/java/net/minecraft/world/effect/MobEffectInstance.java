// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.effect;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** An effect with a duration in ticks and an amplifier; milk cures it. */
public class MobEffectInstance
{
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }

    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }
    /** tick: counts down; false once run out. */
    public boolean m_19552_() { return --duration > 0; }
    public boolean isCurativeItem(ItemStack stack) { return stack.m_150930_(Items.f_42455_); }
}
