// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item.alchemy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** The potion of a stack is kept as "Potion" ("minecraft:name") in its tag. */
public class PotionUtils
{
    /** getPotion */
    public static Potion m_43579_(ItemStack stack)
    {
        CompoundTag tag = stack.m_41783_();
        if(tag == null || !tag.m_128425_("Potion", 8)) return Potions.EMPTY;
        String id = tag.m_128461_("Potion");
        return Potions.BY_NAME.getOrDefault(id.substring(id.indexOf(':') + 1), Potions.EMPTY);
    }

    /** setPotion */
    public static ItemStack m_43549_(ItemStack stack, Potion potion)
    {
        if(potion == Potions.EMPTY) { if(stack.m_41783_() != null) stack.m_41783_().m_128473_("Potion"); }
        else stack.m_41784_().m_128359_("Potion", "minecraft:" + potion.name);
        return stack;
    }
}
