/*
 * Keeps a trampoline's colour, set from the placing item's BlockEntityTag "Color" by
 * TrampolineItem and saved under the same key. White until set.
 */
package com.mrcrayfish.furniture.tileentity;

import com.mrcrayfish.furniture.core.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TrampolineBlockEntity extends BlockEntity
{
    private DyeColor colour = DyeColor.WHITE;

    public TrampolineBlockEntity(BlockPos pos, BlockState state)
    {
        super(ModBlockEntities.TRAMPOLINE.get(), pos, state);
    }

    public void setColour(DyeColor colour)
    {
        this.colour = colour;
        this.m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);
        this.colour = DyeColor.m_41053_(tag.m_128451_("Color"));
    }

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        tag.m_128405_("Color", this.colour.m_41060_());
    }
}
