// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase
{
    /** inventory */
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public boolean creative;

    public EntityPlayer(World world) { super(world, 20.0F, 0.6F, 1.8F); }

    /** getHeldItem */
    public ItemStack func_184586_b(EnumHand hand) { return field_71071_by.mainInventory[field_71071_by.currentItem]; }

    public void setHeldItem(EnumHand hand, ItemStack stack) { field_71071_by.mainInventory[field_71071_by.currentItem] = stack; }

    /** isCreative */
    public boolean func_184812_l_() { return creative; }

    /** dropItem: throws the stack out from eye height; nothing for an empty stack. */
    public EntityItem func_71019_a(ItemStack stack, boolean traceItem)
    {
        if(stack.func_190926_b())
            return null;
        EntityItem item = new EntityItem(world, posX, posY + 1.32, posZ, stack);
        world.spawnEntity(item);
        return item;
    }
}
