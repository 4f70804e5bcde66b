/*
 * Runs an eight-slot oven in which input slots 0 to 3 each cook into the output slot four places
 * after them. Every server tick, findCookingSlot picks the slot to work on and the single shared
 * cookingTime counts up. At COOK_TIME, cookItem turns one input item into its result. Comparators
 * update when cooking starts or stops, the active flag drives clientTick particles, and
 * cookingTime and the chosen slot are exposed to OvenMenu through the data object.
 */
package com.mrcrayfish.furniture.legacy.kitchen.blockentity;

import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.menu.OvenMenu;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.MachineRecipe;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class OvenBlockEntity extends KitchenContainerBlockEntity implements RunningMachine
{
    public static final int COOK_TIME = 200;
    public static final int DATA_COUNT = 2;

    /**
     * Input i pairs with output i + 4, and findCookingSlot and cookItem rely on this offset.
     */
    private static final int[] INPUT_SLOTS = new int[]{0, 1, 2, 3};
    private static final int[] OUTPUT_SLOTS = new int[]{4, 5, 6, 7};

    private int cookingTime;
    /**
     * -1 means no slot can cook. It is recomputed every server tick and is not saved.
     */
    private int cookingItem = -1;
    private boolean active;
    private final ContainerData data = new ContainerData()
    {
        @Override
        public int m_6413_(int index)
        {
            return index == 0 ? OvenBlockEntity.this.cookingTime : OvenBlockEntity.this.cookingItem;
        }

        @Override
        public void m_8050_(int index, int value)
        {
            if (index == 0)
            {
                OvenBlockEntity.this.cookingTime = value;
            }
            else
            {
                OvenBlockEntity.this.cookingItem = value;
            }
        }

        @Override
        public int m_6499_()
        {
            return DATA_COUNT;
        }
    };

    public OvenBlockEntity(BlockPos pos, BlockState state)
    {
        super(KitchenContent.OVEN_ENTITY.get(), pos, state);
    }

    @Override
    public int m_6643_()
    {
        return 8;
    }

    @Override
    protected Component m_6820_()
    {
        return Component.m_237115_("container.furniture_restored.oven");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int windowId, Inventory playerInventory)
    {
        return new OvenMenu(windowId, playerInventory, this, this.data);
    }

    @Override
    public boolean isRunning()
    {
        return this.cookingTime > 0;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, OvenBlockEntity oven)
    {
        // Comparators update on both edges of running: when cooking starts, and when cookingTime
        // returns to 0, which includes the tick an item finishes. For example, 199 becomes 200,
        // resets to 0 and updates, and the next tick starts again at 1 with another update.
        boolean wasCooking = oven.cookingTime > 0;
        oven.cookingItem = oven.findCookingSlot();
        if (oven.cookingItem != -1)
        {
            // cookingTime is shared rather than kept per slot, so if the chosen slot changes
            // mid-cook the count carries over to the new slot.
            oven.cookingTime += 1;
            if (!wasCooking)
            {
                oven.updateComparators();
            }
            if (oven.cookingTime >= COOK_TIME)
            {
                oven.cookingTime = 0;
                oven.cookItem(oven.cookingItem);
            }
            level.m_151543_(pos);
        }
        else
        {
            oven.cookingTime = 0;
        }
        if (wasCooking && oven.cookingTime == 0)
        {
            oven.updateComparators();
        }
        // m_6596_ runs only when active flips, not on every cooking tick.
        boolean active = oven.cookingItem != -1;
        if (active != oven.active)
        {
            oven.active = active;
            oven.m_6596_();
        }
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, OvenBlockEntity oven)
    {
        if (oven.active)
        {
            level.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + level.f_46441_.m_188500_(), pos.m_123342_() + 1, pos.m_123343_() + level.f_46441_.m_188500_(), 0, 0, 0);
        }
    }

    /**
     * Only the first non-empty input is considered. If it has no oven recipe, or its result does
     * not fit output i + 4, the answer is -1 and the slots after it are not tried.
     */
    private int findCookingSlot()
    {
        for (int i = 0; i < 4; i++)
        {
            ItemStack input = this.m_8020_(i);
            if (!input.m_41619_())
            {
                Optional<MachineRecipe> recipe = KitchenRecipes.find(KitchenRecipes.OVEN, this.f_58857_, input);
                return recipe.isPresent() && this.fitsInOutput(i + 4, recipe.get().getResult()) ? i : -1;
            }
        }
        return -1;
    }

    /**
     * An empty output always fits. Otherwise the stacks must match per ItemStack.m_150942_, and
     * the combined count must stay within the smaller of m_6893_ and the output's m_41741_. With a
     * limit of 64, an output of 63 takes a result of 1, but an output of 64 does not.
     */
    private boolean fitsInOutput(int slot, ItemStack result)
    {
        ItemStack output = this.m_8020_(slot);
        if (output.m_41619_())
            return true;
        if (!ItemStack.m_150942_(output, result))
            return false;
        return output.m_41613_() + result.m_41613_() <= Math.min(this.m_6893_(), output.m_41741_());
    }

    private void cookItem(int slot)
    {
        ItemStack input = this.m_8020_(slot);
        Optional<MachineRecipe> recipe = KitchenRecipes.find(KitchenRecipes.OVEN, this.f_58857_, input);
        // Recipe and space are checked again here, so cookItem does nothing when either check
        // fails.
        if (!recipe.isEmpty() && this.fitsInOutput(slot + 4, recipe.get().getResult()))
        {
            ItemStack result = recipe.get().getResult();
            ItemStack output = this.m_8020_(slot + 4);
            if (output.m_41619_())
            {
                this.m_6836_(slot + 4, result.m_41777_());
            }
            else
            {
                output.m_41769_(result.m_41613_());
            }

            // The remainder is taken before the shrink, while the stack still holds the item. One
            // input item is consumed per cook, whatever the result's count. The remainder replaces
            // the input when the last item is used; otherwise it is dropped above the oven.
            ItemStack remainder = input.hasCraftingRemainingItem() ? input.getCraftingRemainingItem() : ItemStack.f_41583_;
            input.m_41774_(1);
            if (input.m_41619_())
            {
                this.m_6836_(slot, remainder);
            }
            else if(!remainder.m_41619_())
            {
                Containers.m_18992_(this.f_58857_, this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_() + 1, this.f_58858_.m_123343_() + 0.5, remainder);
            }
            this.m_6596_();
        }
    }

    @Override
    public int[] m_7071_(Direction direction)
    {
        // The bottom face sees only the outputs, and every other face sees only the inputs.
        return direction == Direction.DOWN ? OUTPUT_SLOTS : INPUT_SLOTS;
    }

    @Override
    public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction direction)
    {
        return slot < 4 && KitchenRecipes.find(KitchenRecipes.OVEN, this.f_58857_, stack).isPresent();
    }

    @Override
    public boolean m_7157_(int slot, ItemStack stack, Direction direction)
    {
        return slot >= 4;
    }

    @Override
    public void m_142466_(CompoundTag compound)
    {
        super.m_142466_(compound);
        // cookingItem is not stored and is recomputed on the next server tick. cookingTime is
        // saved as a short, which holds values up to COOK_TIME.
        this.cookingTime = compound.m_128448_("CookingTime");
        this.active = compound.m_128471_("Active");
    }

    @Override
    protected void m_183515_(CompoundTag compound)
    {
        super.m_183515_(compound);
        compound.m_128376_("CookingTime", (short) this.cookingTime);
        compound.m_128379_("Active", this.active);
    }
}
