// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers
{
    /** dropContents of a container at a block. */
    public static void m_19002_(Level level, BlockPos pos, Container container)
    {
        for(int i = 0; i < container.m_6643_(); i++) m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), container.m_8020_(i));
    }

    /** dropContents of a list at a block. */
    public static void m_19010_(Level level, BlockPos pos, NonNullList<ItemStack> items)
    {
        items.forEach(stack -> m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack));
    }

    /** dropItemStack: spawns the stack as item entities of random size near the point, emptying it. */
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack)
    {
        while(!stack.m_41619_())
        {
            ItemEntity entity = new ItemEntity(level, x + 0.5, y + 0.5, z + 0.5, stack.m_41620_(level.f_46441_.m_188503_(21) + 10));
            entity.m_20334_(level.f_46441_.m_188583_() * 0.05, level.f_46441_.m_188583_() * 0.05 + 0.2, level.f_46441_.m_188583_() * 0.05);
            level.m_7967_(entity);
        }
    }
}
