/*
 * Defines a decorative computer block with a horizontal facing and a fixed box shape, which fires
 * the PLACE_APPLIANCE trigger when a player places it.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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

public class ComputerBlock extends FurnitureHorizontalBlock {
    /**
     * One box for every facing, since it is square in the horizontal plane: 1.6 to 14.4 on both x
     * and z.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(1.6, 0, 1.6, 14.4, 16, 14.4);

    public ComputerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Default state faces north.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DIRECTION, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // When a non-player living entity places the block, no trigger fires.
        if(placer instanceof Player player) {
            LegacyTriggers.PLACE_APPLIANCE.trigger(player);
        }
        // The trigger fires before the parent's placement handling runs.
        super.m_6402_(level, pos, state, placer, stack);
    }
}
