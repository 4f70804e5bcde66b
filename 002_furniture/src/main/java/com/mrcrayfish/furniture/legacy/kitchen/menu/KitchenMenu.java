/*
 * Base menu for the kitchen machines: it holds the machine container, adds the standard player
 * grid, and routes shift-clicks in m_7648_. Subclasses must add their machine slots first and call
 * addPlayerSlots last, because m_7648_ treats the first containerSlots menu slots as the machine
 * and the final nine as the hotbar. Subclasses decide through isMachineItem and moveToMachine
 * which player items go to the machine and where. The constructor and m_6877_ pass the player to
 * the container's m_5856_ and m_5785_, each only when m_5776_() is false.
 */
package com.mrcrayfish.furniture.legacy.kitchen.menu;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class KitchenMenu extends AbstractContainerMenu
{
    protected final Container container;
    /**
     * The container's size at construction; it is the boundary between machine and player slots,
     * which holds only if exactly that many machine slots were added before the player slots.
     */
    private final int containerSlots;

    protected KitchenMenu(@Nullable MenuType<?> type, int windowId, Inventory playerInventory, Container container)
    {
        super(type, windowId);
        m_38869_(container, container.m_6643_());
        this.container = container;
        this.containerSlots = container.m_6643_();
        if(!playerInventory.f_35978_.m_9236_().m_5776_())
        {
            container.m_5856_(playerInventory.f_35978_);
        }
    }

    public Container getContainer()
    {
        return this.container;
    }

    protected void addPlayerSlots(Inventory playerInventory, int mainY, int hotbarY)
    {
        for(int row = 0; row < 3; row++)
        {
            for(int column = 0; column < 9; column++)
            {
                // Player inventory indices 9 to 35 fill the 3x9 grid; e.g. row 1, column 0 is
                // index 18 at (8, mainY + 18). Indices 0 to 8 are added afterwards as the hotbar,
                // so they end up as the last nine menu slots.
                this.m_38897_(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, mainY + row * 18));
            }
        }

        for(int i = 0; i < 9; i++)
        {
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, hotbarY));
        }
    }

    protected abstract boolean isMachineItem(ItemStack stack);

    protected abstract boolean moveToMachine(ItemStack stack);

    @Override
    public ItemStack m_7648_(Player player, int index)
    {
        // EMPTY is returned unless something actually moved.
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if(slot != null && slot.m_6657_())
        {
            ItemStack stack = slot.m_7993_();
            // The copy keeps the count from before the move for the comparison below and is what
            // the method returns.
            itemstack = stack.m_41777_();

            // Relies on addPlayerSlots having added the hotbar last.
            int hotbarIndex = this.f_38839_.size() - 9;
            // Machine slots move into the whole player area with the reverse flag set; a player
            // item that isMachineItem accepts goes to moveToMachine with no fallback if that
            // fails; other grid items go to the hotbar, and hotbar items go to the grid.
            if(index < this.containerSlots)
            {
                if(!this.m_38903_(stack, this.containerSlots, this.f_38839_.size(), true))
                {
                    return ItemStack.f_41583_;
                }
            }
            else if(this.isMachineItem(stack))
            {
                if(!this.moveToMachine(stack))
                {
                    return ItemStack.f_41583_;
                }
            }
            else if(index < hotbarIndex)
            {
                if(!this.m_38903_(stack, hotbarIndex, this.f_38839_.size(), false))
                {
                    return ItemStack.f_41583_;
                }
            }
            else if(!this.m_38903_(stack, this.containerSlots, hotbarIndex, false))
            {
                return ItemStack.f_41583_;
            }

            // An emptied slot is set to EMPTY; a partly moved one gets m_6654_ instead.
            if(stack.m_41619_())
            {
                slot.m_269060_(ItemStack.f_41583_);
            }
            else
            {
                slot.m_6654_();
            }

            // An unchanged count means nothing moved, so EMPTY is returned and m_142406_ is not
            // called.
            if(stack.m_41613_() == itemstack.m_41613_())
            {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, stack);
        }
        return itemstack;
    }

    @Override
    public boolean m_6875_(Player player)
    {
        // The container alone decides whether the menu stays valid for this player.
        return this.container.m_6542_(player);
    }

    @Override
    public void m_6877_(Player player)
    {
        super.m_6877_(player);
        if(!player.m_9236_().m_5776_())
        {
            this.container.m_5785_(player);
        }
    }
}
