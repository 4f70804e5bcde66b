/*
 * Keeps one food stack on a chopping board and turns it into a recipe result on demand. chopFood
 * looks up a CHOPPING_BOARD recipe for the stack through KitchenRecipes.find and, on a match,
 * clears the board through setFood, which also calls sync and updateComparators. The stack is
 * written under the "Food" tag by m_183515_, read back by m_142466_, and given out by
 * getDropStacks as a single entry.
 */
package com.mrcrayfish.furniture.legacy.kitchen.blockentity;

import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.MachineRecipe;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The block entity for the chopping board. It holds a single stack of food.
 * <p>
 * Handles the behaviour of choppable items
 */
public class ChoppingBoardBlockEntity extends SyncedBlockEntity
{
    /**
     * Starts as ItemStack.f_41583_, the same value the board returns to after chopping or when no
     * Food tag is present.
     */
    private ItemStack food = ItemStack.f_41583_;

    public ChoppingBoardBlockEntity(BlockPos pos, BlockState state)
    {
        super(KitchenContent.CHOPPING_BOARD_ENTITY.get(), pos, state);
    }

    /**
     * Sets the food being chopped
     *
     * @param food an item stack being chopped
     */
    public void setFood(ItemStack food)
    {
        // The stack is stored as passed, with no count limit, unlike CupBlockEntity.setDrink.
        this.food = food;
        this.sync();
        this.updateComparators();
    }

    /**
     * Gets the food being chopped
     *
     * @return an item stack
     */
    public ItemStack getFood()
    {
        return this.food;
    }

    /**
     * Chops the food. If the food was chopped successfully, the result will be dropped on the
     * ground and true will be returned
     *
     * @return true if a chopping recipe matched the food
     */
    public boolean chopFood()
    {
        Optional<MachineRecipe> recipe = KitchenRecipes.find(KitchenRecipes.CHOPPING_BOARD, this.f_58857_, this.food);
        if(recipe.isEmpty())
            return false;

        // The result and sound are produced only when m_5776_ returns false, yet the board is
        // cleared and true returned on either side.
        if(!this.f_58857_.m_5776_())
        {
            // Spawned at the block's centre in x and z and 0.2 above its base, using m_41777_ of
            // the recipe result.
            ItemEntity item = new ItemEntity(this.f_58857_, this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_() + 0.2, this.f_58858_.m_123343_() + 0.5, recipe.get().getResult().m_41777_());
            this.f_58857_.m_7967_(item);
            this.f_58857_.m_6263_(null, this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_(), this.f_58858_.m_123343_() + 0.5, LegacySounds.KNIFE_CHOP.get(), SoundSource.BLOCKS, 0.75F, 1.0F);
        }
        this.setFood(ItemStack.f_41583_);
        return true;
    }

    @Override
    public NonNullList<ItemStack> getDropStacks()
    {
        return NonNullList.m_122783_(ItemStack.f_41583_, this.food);
    }

    @Override
    public void m_142466_(CompoundTag compound)
    {
        super.m_142466_(compound);
        // A missing Food tag yields ItemStack.f_41583_, matching m_183515_, which skips the tag
        // whenever m_41619_ is true.
        this.food = compound.m_128425_("Food", 10) ? ItemStack.m_41712_(compound.m_128469_("Food")) : ItemStack.f_41583_;
    }

    @Override
    protected void m_183515_(CompoundTag compound)
    {
        super.m_183515_(compound);
        if(!this.food.m_41619_())
        {
            compound.m_128365_("Food", this.food.m_41739_(new CompoundTag()));
        }
    }
}
