/*
 * A placeable trampoline item whose colour is carried as an integer Color entry inside a
 * BlockEntityTag compound. fill builds one such stack per dye colour. Placing the item copies that
 * colour onto the TrampolineBlockEntity at the target position. m_5671_ reads the same entry to
 * build a per-colour key. The m_41060_ write and the m_41053_ read must stay paired for the colour
 * to round-trip.
 */
package com.mrcrayfish.furniture.item;

import com.mrcrayfish.furniture.tileentity.TrampolineBlockEntity;

import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class TrampolineItem extends BlockItem implements CreativeItem
{
    public TrampolineItem(Block block, Properties builderIn)
    {
        super(block, builderIn);
    }

    @Override
    protected boolean m_7274_(@Nonnull BlockPos pos, @Nonnull Level worldIn, @Nullable Player playerIn, @Nonnull ItemStack heldItem, @Nonnull BlockState blockState)
    {
        // The parent's return value is ignored, and this method always returns true. The colour
        // step runs after the parent call.
        super.m_7274_(pos, worldIn, playerIn, heldItem, blockState);
        CompoundTag tagCompound = heldItem.m_41737_("BlockEntityTag");
        // A stack without a BlockEntityTag leaves the block entity's colour untouched.
        if(tagCompound != null)
        {
            // The stored integer is turned back into a DyeColor the same way m_5671_ does it.
            DyeColor colour = DyeColor.m_41053_(tagCompound.m_128451_("Color"));
            // Nothing is changed if anything other than a TrampolineBlockEntity sits at pos.
            if(worldIn.m_7702_(pos) instanceof TrampolineBlockEntity trampoline)
            {
                trampoline.setColour(colour);
            }
        }
        return true;
    }

    @Override
    public String m_5671_(ItemStack stack) {
        CompoundTag tagCompound = stack.m_41783_();
        // Only a stack with no tag at all falls back to the parent's key.
        if(tagCompound == null) return super.m_5671_(stack);
        CompoundTag tileEntityTag = tagCompound.m_128469_("BlockEntityTag");
        DyeColor colour = DyeColor.m_41053_(tileEntityTag.m_128451_("Color"));
        // If colour.m_41065_() returns red, the result is block.furniture_restored.red_trampoline.
        return String.format("block.%s.%s_trampoline", "furniture_restored", colour.m_41065_());
    }

    @Override
    public void fill(Consumer<ItemStack> output) {
        // Yields one stack per DyeColor value, in enum order. Each stack carries only a
        // BlockEntityTag holding its Color.
        for(DyeColor colour : DyeColor.values()) {
            ItemStack stack = new ItemStack(this);
            CompoundTag itemStackTag = new CompoundTag();
            CompoundTag tileEntityTag = new CompoundTag();
            tileEntityTag.m_128405_("Color", colour.m_41060_());
            itemStackTag.m_128365_("BlockEntityTag", tileEntityTag);
            stack.m_41751_(itemStackTag);
            output.accept(stack);
        }
    }
}
