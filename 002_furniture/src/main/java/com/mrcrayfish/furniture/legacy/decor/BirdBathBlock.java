/*
 * Defines a decorative bird bath whose shape is fixed and ignores state. When a player places it,
 * the outdoor-furniture trigger fires before the normal placement handling.
 */
package com.mrcrayfish.furniture.legacy.decor;

import com.mrcrayfish.furniture.block.FurnitureBlock;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BirdBathBlock extends FurnitureBlock
{
    /**
     * Joins four boxes stacked upward: a base 8 wide and 1.5 high, a stem 6 wide from 1.75 to 12,
     * a rim 14 wide from 11.25 to 12.75, and a full-width top reaching 14.5.
     */
    private static final VoxelShape SHAPE = LegacyUtil.union(
      Block.m_49796_(5.0, 1.75, 5.0, 11.0, 12.0, 11.0),
      Block.m_49796_(4.0, 0.0, 4.0, 12.0, 1.5, 12.0),
      Block.m_49796_(1.0, 11.25, 1.0, 15.0, 12.75, 15.0),
      Block.m_49796_(0.0, 12.75, 0.0, 16.0, 14.5, 16.0)
    );

    public BirdBathBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        return SHAPE;
    }

    @Override
    public void m_6402_(Level worldIn, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        // Only a player fires LegacyTriggers.PLACE_OUTDOOR_FURNITURE. Any other placer, or none,
        // skips the trigger but still reaches the parent call.
        if(placer instanceof Player player)
        {
            LegacyTriggers.PLACE_OUTDOOR_FURNITURE.trigger(player);
        }
        super.m_6402_(worldIn, pos, state, placer, stack);
    }
}
