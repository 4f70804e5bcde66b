/*
 * Builds the container menu for the wall cabinet. It has nine potion-only slots in a 3x3 grid,
 * then the player's 27 inventory slots and 9 hotbar slots. The order of adding fixes the index
 * ranges: 0–8 are the cabinet, 9–35 the inventory and 36–44 the hotbar. Shift-click moves items
 * between the cabinet range and everything after it. The container is told about the player when
 * the menu is built and again when it closes.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;

public class WallCabinetMenu extends AbstractContainerMenu
{
    private static final int SLOTS = 9;

    private final Container container;

    /**
     * Backs the menu with a new, empty nine-slot SimpleContainer rather than a cabinet entity's
     * storage.
     */
    public WallCabinetMenu(int id, Inventory inventory)
    {
        this(id, inventory, new SimpleContainer(SLOTS));
    }

    public WallCabinetMenu(int id, Inventory playerInventory, Container container)
    {
        super(BathroomContent.WALL_CABINET_MENU.get(), id);
        // Checks that the container has at least SLOTS slots before any slot refers to it, so a
        // smaller container fails here.
        AbstractContainerMenu.m_38869_(container, SLOTS);
        this.container = container;
        container.m_5856_(playerInventory.f_35978_);

        // Slots for the cabinet
        int index = 0;
        for(int y = 0; y < 3; y++)
        {
            for(int x = 0; x < 3; x++)
            {
                // Rows are 27 pixels apart rather than 18. Row y sits at 17 + 27y, which gives 17,
                // 44 and 71, and the columns sit at x 62, 80 and 98.
                this.m_38897_(new Slot(container, index, 62 + x * 18, 17 + y * 27)
                {
                    @Override
                    public boolean m_5857_(ItemStack stack)
                    {
                        return stack.m_41720_() instanceof PotionItem;
                    }
                });
                index++;
            }
        }

        // Slots for the player inventory
        for(int y = 0; y < 3; y++)
        {
            for(int x = 0; x < 9; x++)
            {
                // Inventory index x + 9y + 9 skips the hotbar's indices 0–8. Row 0 covers 9–17 and
                // row 2 covers 27–35, with the rows drawn from y 115.
                this.m_38897_(new Slot(playerInventory, x + y * 9 + 9, 8 + x * 18, 115 + y * 18));
            }
        }

        // Slots for the hotbar
        for(int x = 0; x < 9; x++)
        {
            this.m_38897_(new Slot(playerInventory, x, 8 + x * 18, 173));
        }
    }

    public Container getContainer()
    {
        return this.container;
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
        // Only potion stacks move. An empty slot or any other item returns the empty stack, so the
        // shift-click does nothing.
        if(slot.m_6657_() && slot.m_7993_().m_41720_() instanceof PotionItem)
        {
            ItemStack stack = slot.m_7993_();
            ItemStack copyStack = stack.m_41777_();
            // From the cabinet (index below 9), items go into the player slots, filling from the
            // last slot backward. From a player slot, items go into cabinet slots 0–8 in order.
            if(index < SLOTS)
            {
                if(!this.m_38903_(stack, SLOTS, this.f_38839_.size(), true))
                {
                    return ItemStack.f_41583_;
                }
            }
            else if(!this.m_38903_(stack, 0, SLOTS, false))
            {
                return ItemStack.f_41583_;
            }

            // A source slot left empty is set to the empty stack; otherwise it is only marked
            // changed. The copy taken before the move is returned as the moved stack.
            if(stack.m_41619_())
            {
                slot.m_5852_(ItemStack.f_41583_);
            }
            else
            {
                slot.m_6654_();
            }
            return copyStack;
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6877_(Player player)
    {
        super.m_6877_(player);
        // Passes the close on to the container after the base class has handled the player.
        this.container.m_5785_(player);
    }
}
