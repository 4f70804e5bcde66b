/*
 * Container menu for the bin. It holds twelve bin slots in a grid 3 wide and 4 tall, followed by
 * the player's 27 main slots and 9 hotbar slots. The server builds it around the BinBlockEntity,
 * and the client builds it around an empty SimpleContainer whose contents come from the server.
 * Shift-clicks move stacks between the bin group and the player group.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class BinMenu extends AbstractContainerMenu
{
    private static final int SLOTS = 12;

    private final Container container;

    public BinMenu(int id, Inventory playerInventory)
    {
        this(id, playerInventory, new SimpleContainer(SLOTS));
    }

    public BinMenu(int id, Inventory playerInventory, Container container)
    {
        super(BathroomContent.BIN_MENU.get(), id);
        // Fails early if the container has fewer than SLOTS slots.
        m_38869_(container, SLOTS);
        this.container = container;
        // Records the open on the container; m_6877_ makes the matching call when the menu closes.
        container.m_5856_(playerInventory.f_35978_);

        for(int y = 0; y < 4; y++)
        {
            for(int x = 0; x < 3; x++)
            {
                // Index x + y*3 runs from 0 to 11. For example, x=2 and y=3 give slot 11 at (98,
                // 72).
                this.m_38897_(new Slot(container, x + y * 3, 62 + x * 18, 18 + y * 18));
            }
        }

        for(int y = 0; y < 3; y++)
        {
            for(int x = 0; x < 9; x++)
            {
                // Main inventory slots 9 to 35 become menu slots 12 to 38, and the hotbar slots 0
                // to 8 follow as 39 to 47.
                this.m_38897_(new Slot(playerInventory, x + y * 9 + 9, 8 + x * 18, 115 + y * 18));
            }
        }

        for(int x = 0; x < 9; x++)
        {
            this.m_38897_(new Slot(playerInventory, x, 8 + x * 18, 173));
        }
    }

    public Container getContainer()
    {
        return container;
    }

    public void empty()
    {
        // Deletes all bin contents without dropping them; C2SMessageEmptyBin calls this on the
        // server.
        this.container.m_6211_();
        this.container.m_6596_();
    }

    @Override
    public boolean m_6875_(Player player)
    {
        return this.container.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index)
    {
        Slot slot = this.f_38839_.get(index);
        // Returning the empty stack tells the caller nothing more can move, which ends repeated
        // shift-click moves.
        if(!slot.m_6657_())
            return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        if(index < SLOTS)
        {
            // Bin slots send stacks to menu slots 12 to 47, filling from the end first. Player
            // slots send theirs to bin slots 0 to 11.
            if(!m_38903_(stack, SLOTS, this.f_38839_.size(), true))
            {
                return ItemStack.f_41583_;
            }
        }
        else if(!m_38903_(stack, 0, SLOTS, false))
        {
            return ItemStack.f_41583_;
        }

        // A fully moved stack leaves the slot emptied; a partly moved one only marks the slot
        // changed.
        if(stack.m_41619_())
        {
            slot.m_5852_(ItemStack.f_41583_);
        }
        else
        {
            slot.m_6654_();
        }
        return copy;
    }

    @Override
    public void m_6877_(Player player)
    {
        super.m_6877_(player);
        this.container.m_5785_(player);
    }
}
