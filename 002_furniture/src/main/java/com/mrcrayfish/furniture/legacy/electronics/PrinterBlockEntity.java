/*
 * Runs a three-slot printer that spends ink to copy a copyable input stack into the output slot.
 * serverTick counts inkTime down each tick. When the ink runs out and canPrint allows, it loads
 * one ink item, then advances printTime toward a total chosen for the current input. When that
 * total is reached, printItem writes a copy into the output. The four counters are shared with
 * PrinterMenu through data and are saved to the tag and read back from it. Side slot arrays and
 * the insert and extract checks limit what automation can move.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.legacy.LegacyItems;
import com.mrcrayfish.furniture.tileentity.BasicLootBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class PrinterBlockEntity extends BasicLootBlockEntity
{
    /**
     * PrinterMenu adds its slots in this order, and its quick-move ranges are hard-coded to these
     * indices, so all of them must change together.
     */
    public static final int SLOT_INPUT = 0;
    public static final int SLOT_INK = 1;
    public static final int SLOT_OUTPUT = 2;

    /**
     * The top face reaches only the input slot, the bottom face reaches output and ink, and every
     * other face reaches only ink.
     */
    private static final int[] SLOTS_TOP = {SLOT_INPUT};
    private static final int[] SLOTS_BOTTOM = {SLOT_OUTPUT, SLOT_INK};
    private static final int[] SLOTS_SIDES = {SLOT_INK};

    /**
     * inkTime is the ticks left in the current ink load, and any positive value means isPrinting.
     * inkTotal is that load's starting value. printTime is the progress on the current copy, and
     * printTotal is the progress that copy needs.
     */
    private int inkTime;
    private int inkTotal;
    private int printTime;
    private int printTotal;

    /**
     * Indices 0 to 3 are inkTime, inkTotal, printTime and printTotal in that order, and
     * PrinterMenu's getters read the same indices. Unknown indices read as 0, and writes to them
     * are ignored.
     */
    private final ContainerData data = new ContainerData()
    {
        @Override
        public int m_6413_(int index)
        {
            return switch(index) {
                case 0 -> inkTime;
                case 1 -> inkTotal;
                case 2 -> printTime;
                case 3 -> printTotal;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value)
        {
            switch(index) {
                case 0 -> inkTime = value;
                case 1 -> inkTotal = value;
                case 2 -> printTime = value;
                case 3 -> printTotal = value;
            }
        }

        @Override
        public int m_6499_()
        {
            return 4;
        }
    };

    public PrinterBlockEntity(BlockPos pos, BlockState state)
    {
        super(ElectronicsContent.PRINTER_ENTITY.get(), pos, state);
    }

    /**
     * Zero doubles as "not ink" in the slot checks and in serverTick's refill test.
     */
    public static int getInkTime(ItemStack stack)
    {
        if(stack.m_150930_(Items.f_42498_))
            return 1000;
        if(stack.m_150930_(LegacyItems.INK_CARTRIDGE.get()))
            return 5000;
        return 0;
    }

    public static boolean isCopyable(ItemStack stack)
    {
        return stack.m_204117_(ElectronicsContent.PRINTER_COPYABLE);
    }

    /**
     * Items.f_42690_ needs 10000 ticks of progress, and every other input needs 1000.
     */
    private static int getPrintTime(ItemStack stack)
    {
        return stack.m_150930_(Items.f_42690_) ? 10000 : 1000;
    }

    public boolean isPrinting()
    {
        return this.inkTime > 0;
    }

    /**
     * This gates both loading new ink and every tick of progress, so ink is not spent while
     * nothing can be copied.
     */
    private boolean canPrint()
    {
        return isCopyable(this.m_8020_(SLOT_INPUT)) && this.m_8020_(SLOT_OUTPUT).m_41619_();
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, PrinterBlockEntity printer)
    {
        // This is captured before the decrement so the end of the tick can detect a start or stop
        // of printing.
        boolean isPrinting = printer.isPrinting();
        boolean changed = false;
        // The decrement comes before any refill, so a load of 1000 allows progress on its loading
        // tick and the next 999 ticks.
        if(printer.isPrinting())
        {
            printer.inkTime--;
        }
        ItemStack ink = printer.m_8020_(SLOT_INK);
        // The active branch runs while ink lasts, or when both the ink and input stacks pass the
        // m_41619_ check. Otherwise progress decays.
        if(printer.isPrinting() || !ink.m_41619_() && !printer.m_8020_(SLOT_INPUT).m_41619_())
        {
            // A refill happens only after the previous load is fully spent.
            if(!printer.isPrinting() && printer.canPrint())
            {
                printer.inkTime = getInkTime(ink);
                printer.inkTotal = printer.inkTime;
                // getInkTime gives 0 for a non-ink item left in the ink slot, so such an item is
                // never consumed.
                if(printer.isPrinting())
                {
                    changed = true;
                    // The remainder is taken before the stack shrinks. If the last ink item is
                    // used, the slot is then replaced with that remainder.
                    ItemStack remainder = ink.getCraftingRemainingItem();
                    ink.m_41774_(1);
                    if(ink.m_41619_())
                    {
                        printer.m_6836_(SLOT_INK, remainder);
                    }
                }
            }
            if(printer.isPrinting() && printer.canPrint())
            {
                // The total is recomputed every tick from the current input, so swapping the input
                // changes the target mid-print.
                printer.printTotal = getPrintTime(printer.m_8020_(SLOT_INPUT));
                printer.printTime++;
                // For a plain input, printTime climbs to 1000, resets to 0 and then copies, so one
                // 1000-tick ink load covers about one copy.
                if(printer.printTime >= printer.printTotal)
                {
                    printer.printTime = 0;
                    printer.printItem();
                    changed = true;
                }
            }
            else
            {
                // Progress is dropped at once when ink is gone or canPrint fails inside the active
                // branch.
                printer.printTime = 0;
            }
        }
        else
        {
            if(printer.printTime > 0)
            {
                // When idle, progress falls by two per tick through m_14045_ with bounds 0 and
                // printTotal.
                printer.printTime = Mth.m_14045_(printer.printTime - 2, 0, printer.printTotal);
            }
        }
        // Only an ink load, a finished copy or a change in printing state marks the entity, not
        // plain counter ticks.
        if(changed || isPrinting != printer.isPrinting())
        {
            printer.m_6596_();
        }
    }

    private void printItem()
    {
        // The output slot is overwritten, and the input slot is not set here, so the same source
        // can be copied again.
        this.m_6836_(SLOT_OUTPUT, this.m_8020_(SLOT_INPUT).m_255036_(1));
    }

    public ContainerData getData()
    {
        return this.data;
    }

    @Override
    public int m_6643_()
    {
        return 3;
    }

    @Override
    protected Component m_6820_()
    {
        return Component.m_237115_("container.furniture_restored.printer");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int i, Inventory inventory)
    {
        return new PrinterMenu(i, inventory, this, this.data);
    }

    @Override
    public boolean m_7013_(int index, ItemStack stack)
    {
        return switch(index) {
            // Input accepts a copyable stack only while the input slot passes m_41619_. Ink also accepts
            // Items.f_42446_, the one item m_7157_ lets automation pull back out of the ink slot.
            case SLOT_INPUT -> isCopyable(stack) && this.m_8020_(SLOT_INPUT).m_41619_();
            case SLOT_INK -> getInkTime(stack) > 0 || stack.m_150930_(Items.f_42446_);
            default -> false;
        };
    }

    @Override
    public int[] m_7071_(Direction side)
    {
        return side == Direction.DOWN ? SLOTS_BOTTOM : side == Direction.UP ? SLOTS_TOP : SLOTS_SIDES;
    }

    @Override
    public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction direction)
    {
        // Automated insertion ignores direction and uses the same per-slot rules as m_7013_.
        return this.m_7013_(slot, stack);
    }

    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction direction)
    {
        // Automation can never take the input, can take only Items.f_42446_ from the ink slot, and
        // can always take the output.
        return switch(index) {
            case SLOT_INPUT -> false;
            case SLOT_INK -> stack.m_150930_(Items.f_42446_);
            case SLOT_OUTPUT -> true;
            default -> false;
        };
    }

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        // inkTime, printTime and printTotal are stored as shorts, which holds the current maxima
        // of 5000 and 10000. inkTotal is stored as an int.
        tag.m_128376_("BurnTime", (short) this.inkTime);
        tag.m_128405_("CurrentTimePrintTime", this.inkTotal);
        tag.m_128376_("CookTime", (short) this.printTime);
        tag.m_128376_("CookTimeTotal", (short) this.printTotal);
    }


    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);
        // The keys and value types must match the save method one for one.
        this.inkTime = tag.m_128448_("BurnTime");
        this.inkTotal = tag.m_128451_("CurrentTimePrintTime");
        this.printTime = tag.m_128448_("CookTime");
        this.printTotal = tag.m_128448_("CookTimeTotal");
    }
}
