/*
 * Serves as the base for blocks that hang on the side of another block. Placement works only
 * against a horizontal face, and the block then faces back into the block that was clicked. It
 * stays only while that block offers a sturdy face toward it. When a change on that side removes
 * the support, the block becomes air. Placing it with any entity calls BathroomUtil.triggerPlaced.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class WallMountedBlock extends FurnitureHorizontalBlock
{
    public WallMountedBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // The clicked face points away from the wall, and its opposite points into it. For
        // example, clicking a block's east face stores WEST. A floor or ceiling face is on the
        // vertical axis, so it gives null and the placement is refused.
        Direction oppositeDirection = context.m_43719_();
        if(oppositeDirection.m_122434_().m_122478_())
        {
            return null;
        }

        BlockState state = this.m_49966_().m_61124_(DIRECTION, oppositeDirection.m_122424_());
        if(state.m_60710_(context.m_43725_(), context.m_8083_()))
        {
            return state;
        }

        return null;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader worldIn, BlockPos pos)
    {
        Direction facing = state.m_61143_(DIRECTION);
        // DIRECTION points at the supporting block. The block one step that way must offer a
        // sturdy face back toward this position.
        BlockPos posAttached = pos.m_121945_(facing);
        return worldIn.m_8055_(posAttached).m_60783_(worldIn, posAttached, facing.m_122424_());
    }

    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos posIn, BlockPos facingPos)
    {
        // Re-checks support only for updates from the supporting side. A change on any other side
        // goes to the parent class unchanged.
        if(facing == stateIn.m_61143_(DIRECTION) && !stateIn.m_60710_(worldIn, posIn))
        {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(stateIn, facing, facingState, worldIn, posIn, facingPos);
    }

    @Override
    public void m_6402_(Level worldIn, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        if(placer != null)
        {
            BathroomUtil.triggerPlaced(placer);
        }
    }
}
