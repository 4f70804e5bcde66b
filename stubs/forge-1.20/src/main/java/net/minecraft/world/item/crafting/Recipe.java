// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container>
{
    boolean m_5818_(C container, Level level);
    ItemStack m_5874_(C container, RegistryAccess access);
    boolean m_8004_(int width, int height);
    ItemStack m_8043_(RegistryAccess access);
    ResourceLocation m_6423_();
    RecipeSerializer<?> m_7707_();
    RecipeType<?> m_6671_();

    /** getRemainingItems: each slot's crafting remainder. */
    default NonNullList<ItemStack> m_7457_(C container)
    {
        NonNullList<ItemStack> list = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for(int i = 0; i < list.size(); i++)
        {
            ItemStack stack = container.m_8020_(i);
            if(stack.hasCraftingRemainingItem()) list.set(i, stack.getCraftingRemainingItem());
        }
        return list;
    }
    default NonNullList<Ingredient> m_7527_() { return NonNullList.m_122779_(); }
    default boolean m_5598_() { return false; }
    default String m_6076_() { return ""; }
    /**
     * Gives the empty stack here; the host's default is a crafting table stack.
     */
    default ItemStack m_8042_() { return ItemStack.f_41583_; }
}
