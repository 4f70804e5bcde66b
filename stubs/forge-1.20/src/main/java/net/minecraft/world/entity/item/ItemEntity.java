// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A dropped stack; it falls under gravity and is removed when its stack runs empty. */
public class ItemEntity extends Entity
{
    private ItemStack stack = ItemStack.f_41583_;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack)
    {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        this.stack = stack;
    }

    public ItemStack m_32055_() { return stack; }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        if(stack.m_41619_()) { m_146870_(); return; }
        var d = m_20184_();
        m_20334_(d.f_82479_ * 0.98, (d.f_82480_ - 0.04) * 0.98, d.f_82481_ * 0.98);
        move();
    }
}
