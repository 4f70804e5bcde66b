// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.ForgeHooks;

/** The crafting output: taking it uses one of each input and puts the recipe's remaining items back into the grid. */
public class ResultSlot extends Slot
{
    private final CraftingContainer craftSlots;
    private final Player player;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container result, int slot, int x, int y)
    {
        super(result, slot, x, y);
        this.player = player;
        this.craftSlots = craftSlots;
    }

    @Override
    public boolean m_5857_(ItemStack stack) { return false; }

    @Override
    public void m_142406_(Player player, ItemStack stack)
    {
        m_5845_(stack);
        ForgeHooks.setCraftingPlayer(player);
        NonNullList<ItemStack> remaining = player.m_9236_().m_7465_().m_44069_(RecipeType.CRAFTING, craftSlots, player.m_9236_());
        ForgeHooks.setCraftingPlayer(null);
        for(int i = 0; i < remaining.size(); i++)
        {
            ItemStack current = craftSlots.m_8020_(i);
            ItemStack rest = remaining.get(i);
            if(!current.m_41619_())
            {
                craftSlots.m_7407_(i, 1);
                current = craftSlots.m_8020_(i);
            }
            if(rest.m_41619_()) continue;
            if(current.m_41619_()) craftSlots.m_6836_(i, rest);
            else if(ItemStack.m_150942_(current, rest)) { rest.m_41769_(current.m_41613_()); craftSlots.m_6836_(i, rest); }
            else if(!this.player.m_150109_().m_36054_(rest)) this.player.m_36176_(rest, false);
        }
    }
}
