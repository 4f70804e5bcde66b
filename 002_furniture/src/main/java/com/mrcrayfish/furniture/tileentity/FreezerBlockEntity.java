/*
 * The freezer's two slots: slot 0 takes an item to freeze, slot 1 holds what it became. While slot
 * 0 holds an item with a freezer_solidify recipe whose result fits slot 1, progress counts up to
 * the recipe's time and then one item turns into the result. The recipe's experience is kept
 * until spawnExperience hands it to the player taking the result. The menu reads data: 0
 * progress, 1 the current recipe's time.
 */
package com.mrcrayfish.furniture.tileentity;

import com.mrcrayfish.furniture.core.ModBlockEntities;
import com.mrcrayfish.furniture.core.ModRecipeTypes;
import com.mrcrayfish.furniture.inventory.container.FreezerMenu;
import com.mrcrayfish.furniture.item.crafting.FreezerSolidifyRecipe;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FreezerBlockEntity extends BasicLootBlockEntity
{
    /**
     * This counts the ticks spent on the current item. serverTick resets it to 0 when there is no
     * recipe or the result will not fit.
     */
    private int progress;
    /**
     * The recipe's time is copied in on every working tick. It is not saved, so after loading the
     * menu sees 0 until the first tick.
     */
    private int freezeTime;
    /**
     * Experience adds up across many frozen items and is only cleared by spawnExperience.
     */
    private float experience;

    private final ContainerData data = new ContainerData()
    {
        @Override
        public int m_6413_(int index)
        {
            // Any index other than 0 reads freezeTime.
            return index == 0 ? FreezerBlockEntity.this.progress : FreezerBlockEntity.this.freezeTime;
        }

        @Override
        public void m_8050_(int index, int value)
        {
            if(index == 0)
            {
                FreezerBlockEntity.this.progress = value;
            }
            else
            {
                FreezerBlockEntity.this.freezeTime = value;
            }
        }

        @Override
        public int m_6499_()
        {
            return 2;
        }
    };

    public FreezerBlockEntity(BlockPos pos, BlockState state)
    {
        super(ModBlockEntities.FREEZER.get(), pos, state);
    }

    @Override
    public int m_6643_()
    {
        return 2;
    }

    @Override
    protected Component m_6820_()
    {
        return Component.m_237115_("container.furniture_restored.freezer");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int windowId, Inventory playerInventory)
    {
        return new FreezerMenu(windowId, playerInventory, this, this.data);
    }

    @Override
    public boolean m_7013_(int index, ItemStack stack)
    {
        // Only slot 0 accepts items, here and through m_7155_ in the base class, so slot 1 is
        // filled only by freezing.
        return index == 0;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, FreezerBlockEntity freezer)
    {
        Optional<FreezerSolidifyRecipe> recipe = level.m_7465_().m_44015_(ModRecipeTypes.FREEZER_SOLIDIFY.get(), freezer, level);
        ItemStack result = recipe.map(r -> r.m_8043_(level.m_9598_())).orElse(ItemStack.f_41583_);
        // For example, an output of 63 items with a result of 2 would reach 65. If that is over
        // m_41741_, freezing stops and the progress resets.
        if(recipe.isEmpty() || !freezer.fits(result))
        {
            // The block is marked changed only when progress actually drops, not on every idle
            // tick.
            if(freezer.progress != 0)
            {
                freezer.progress = 0;
                freezer.m_6596_();
            }
            return;
        }
        // With a recipe time of 200, an item turns into its result on the 200th working tick in a
        // row.
        freezer.freezeTime = recipe.get().m_43753_();
        if(++freezer.progress >= freezer.freezeTime)
        {
            freezer.progress = 0;
            ItemStack output = freezer.m_8020_(1);
            // An empty output slot gets a copy of the result. Otherwise the output grows by the
            // result's count, which fits has already checked.
            if(output.m_41619_())
            {
                freezer.m_6836_(1, result.m_41777_());
            }
            else
            {
                output.m_41769_(result.m_41613_());
            }
            // One item of the input is used up per result.
            freezer.m_8020_(0).m_41774_(1);
            freezer.experience += recipe.get().m_43750_();
        }
        freezer.m_6596_();
    }

    private boolean fits(ItemStack result)
    {
        ItemStack output = this.m_8020_(1);
        // && binds tighter than ||, so an empty output always fits. Otherwise the result must
        // match the output per m_150942_, and the combined count must be at most m_41741_.
        return output.m_41619_() || ItemStack.m_150942_(output, result) && output.m_41613_() + result.m_41613_() <= output.m_41741_();
    }

    /**
     * Gives the kept experience to the player as an orb, the fraction of a point by chance.
     */
    public void spawnExperience(Player player)
    {
        // For example, 2.35 experience gives 2 points, and a third point with a 0.35 chance.
        int points = (int) this.experience;
        if(this.f_58857_.f_46441_.m_188501_() < this.experience - points)
        {
            points++;
        }
        // The experience is cleared even when no point is given, so in that example the remaining
        // 0.35 is lost 65% of the time.
        this.experience = 0;
        this.m_6596_();
        if(points > 0)
        {
            // The orb appears at the player's feet, half a block up.
            this.f_58857_.m_7967_(new ExperienceOrb(this.f_58857_, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), points));
        }
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);
        // freezeTime is not read here; the next tick sets it again from the recipe.
        this.progress = tag.m_128451_("Progress");
        this.experience = tag.m_128457_("Experience");
    }

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        tag.m_128405_("Progress", this.progress);
        tag.m_128350_("Experience", this.experience);
    }
}
