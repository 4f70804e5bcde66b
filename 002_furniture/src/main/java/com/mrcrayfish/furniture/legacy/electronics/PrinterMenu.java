/*
 * Builds the printer's menu with the three printer slots first, then 27 main inventory slots, then
 * 9 hotbar slots, so menu indices are 0–2 printer, 3–29 inventory and 30–38 hotbar. The server
 * passes the block entity and its live data. The two-argument constructor builds placeholders of
 * sizes 3 and 4, which are filled from the synced data. Quick-move routing depends on these index
 * ranges, and the getters read the same data indices that PrinterBlockEntity writes.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.legacy.LegacyTriggers;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class PrinterMenu extends AbstractContainerMenu
{
    private final Container container;
    private final ContainerData data;

    public PrinterMenu(int windowId, Inventory playerInventory)
    {
        this(windowId, playerInventory, new SimpleContainer(3), new SimpleContainerData(4));
    }

    public PrinterMenu(int windowId, Inventory playerInventory, Container container, ContainerData data)
    {
        super(ElectronicsContent.PRINTER_MENU.get(), windowId);
        // The sizes 3 and 4 must match the block entity's slot count and its data count.
        m_38869_(container, 3);
        m_38886_(data, 4);
        this.container = container;
        this.data = data;

        // Printer input
        this.m_38897_(new Slot(container, PrinterBlockEntity.SLOT_INPUT, 80, 5)
        {
            @Override
            public boolean m_5857_(ItemStack stack)
            {
                // The input slot takes only copyable stacks, and its m_6641_ override limits it to
                // one item.
                return PrinterBlockEntity.isCopyable(stack);
            }

            @Override
            public int m_6641_()
            {
                return 1;
            }
        });

        // Ink Cartridge
        this.m_38897_(new Slot(container, PrinterBlockEntity.SLOT_INK, 55, 30)
        {
            @Override
            public boolean m_5857_(ItemStack stack)
            {
                // Unlike the block entity's m_7013_, this slot does not accept Items.f_42446_, so
                // players can place only real ink.
                return PrinterBlockEntity.getInkTime(stack) > 0;
            }
        });

        // Printer output
        this.m_38897_(new Slot(container, PrinterBlockEntity.SLOT_OUTPUT, 80, 61)
        {
            @Override
            public boolean m_5857_(ItemStack stack)
            {
                // Players can never place into the output.
                return false;
            }

            @Override
            public void m_142406_(Player player, ItemStack stack)
            {
                // The PRINTER_COPY trigger fires for the player before the normal take handling
                // runs.
                LegacyTriggers.PRINTER_COPY.trigger(player);
                super.m_142406_(player, stack);
            }
        });

        // Player Inventory
        for(int i = 0; i < 3; ++i)
        {
            for(int j = 0; j < 9; ++j)
            {
                // For example, i = 1 and j = 0 map to inventory index 18, drawn at (8, 121). Rows
                // cover inventory indices 9 to 35.
                this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 103 + i * 18));
            }
        }

        // Player Hotbar
        for(int k = 0; k < 9; ++k)
        {
            // Hotbar inventory indices 0 to 8 fill menu slots 30 to 38.
            this.m_38897_(new Slot(playerInventory, k, 8 + k * 18, 161));
        }

        // Registering data makes the four counters reach the client, where the getters and
        // PrinterScreen read them.
        this.m_38884_(this.data);
    }

    @Override
    public boolean m_6875_(Player player)
    {
        // Whether the player can still use the menu is decided by the container itself.
        return this.container.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int slotIndex)
    {
        // result keeps a copy of the original stack so the later count comparison can tell whether
        // anything moved.
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(slotIndex);
        if(slot != null && slot.m_6657_())
        {
            ItemStack stack = slot.m_7993_();
            result = stack.m_41777_();

            if(slotIndex == 2)
            {
                // The output goes to the player range 3 to 39 with the reverse flag set, and the
                // slot is told the amount that was taken.
                if(!this.m_38903_(stack, 3, 39, true))
                {
                    return ItemStack.f_41583_;
                }
                slot.m_40234_(stack, result);
            }
            else if(slotIndex > 2)
            {
                // From player slots, copyable stacks go to input (0 to 1) and ink to its slot (1
                // to 2). Anything else swaps between inventory (3 to 30) and hotbar (30 to 39).
                if(PrinterBlockEntity.isCopyable(stack))
                {
                    if(!this.m_38903_(stack, 0, 1, false))
                    {
                        return ItemStack.f_41583_;
                    }
                }
                else if(PrinterBlockEntity.getInkTime(stack) > 0)
                {
                    if(!this.m_38903_(stack, 1, 2, false))
                    {
                        return ItemStack.f_41583_;
                    }
                }
                else if(slotIndex < 30)
                {
                    if(!this.m_38903_(stack, 30, 39, false))
                    {
                        return ItemStack.f_41583_;
                    }
                }
                else if(!this.m_38903_(stack, 3, 30, false))
                {
                    return ItemStack.f_41583_;
                }
            }
            else if(!this.m_38903_(stack, 3, 39, false))
            {
                return ItemStack.f_41583_;
            }

            if(stack.m_41619_())
            {
                slot.m_5852_(ItemStack.f_41583_);
            }
            else
            {
                slot.m_6654_();
            }

            // An unchanged count returns an empty stack, which ends the repeated shift-click loop.
            if(stack.m_41613_() == result.m_41613_())
            {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, stack);
        }
        return result;
    }

    public boolean isPrinting()
    {
        // This mirrors PrinterBlockEntity.isPrinting using synced index 0.
        return this.getInkTime() > 0;
    }

    public int getInkTime()
    {
        return this.data.m_6413_(0);
    }

    public int getInkTotal()
    {
        return this.data.m_6413_(1);
    }

    public int getPrintTime()
    {
        return this.data.m_6413_(2);
    }

    public int getPrintTotal()
    {
        return this.data.m_6413_(3);
    }
}
