/*
 * A chair facing the way it was placed. Using it without sneaking seats the player through
 * SeatEntity, as the bar stool and the modern chair do; the chair's DIRECTION is its backrest
 * side.
 */
package com.mrcrayfish.furniture.block;

import com.mrcrayfish.furniture.entity.SeatEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ChairBlock extends FurnitureHorizontalBlock
{
    public ChairBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        if(player.m_6144_())
            return InteractionResult.PASS;
        return SeatEntity.create(level, pos, 0.5, player, state.m_61143_(DIRECTION));
    }
}
