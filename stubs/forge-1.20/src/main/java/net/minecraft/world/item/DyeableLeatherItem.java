// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

/** Dyed colour kept as display.color in the stack tag. */
public interface DyeableLeatherItem
{
    /** hasCustomColor */
    default boolean m_41113_(ItemStack stack)
    {
        CompoundTag display = stack.m_41737_("display");
        return display != null && display.m_128425_("color", 99);
    }

    /** clearColor */
    default void m_41123_(ItemStack stack)
    {
        CompoundTag display = stack.m_41737_("display");
        if(display != null && display.m_128441_("color")) display.m_128473_("color");
    }

    /** setColor */
    default void m_41115_(ItemStack stack, int color) { stack.m_41698_("display").m_128405_("color", color); }
}
