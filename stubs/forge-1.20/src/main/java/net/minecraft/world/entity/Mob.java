// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.entity;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity
{
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    /** getEquipmentSlotForItem: armour goes to its slot, anything else to the main hand. */
    public static EquipmentSlot m_147233_(ItemStack stack)
    {
        return stack.m_41720_() instanceof ArmorItem armor ? armor.m_40402_() : EquipmentSlot.MAINHAND;
    }
}
