/*
 * A cabinet that stores items in a CabinetBlockEntity: using it on the server opens the chest-like
 * menu, and the block's scheduled tick lets the entity recount its openers (as the bin does).
 * Bedside and desk cabinets only swap the block entity type.
 */
package com.mrcrayfish.furniture.block;

import com.mrcrayfish.furniture.tileentity.CabinetBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class CabinetBlock extends FurnitureHorizontalBlock implements EntityBlock
{
    public CabinetBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        if(!level.m_5776_() && level.m_7702_(pos) instanceof CabinetBlockEntity cabinet)
        {
            player.m_5893_(cabinet);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
    {
        if(level.m_7702_(pos) instanceof CabinetBlockEntity cabinet)
        {
            cabinet.updateOpenerCount();
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return CabinetBlockEntity.cabinet(pos, state);
    }
}
