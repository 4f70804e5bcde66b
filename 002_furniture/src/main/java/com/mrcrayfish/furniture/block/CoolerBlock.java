/*
 * A cooler placed facing the player. Using it on the server opens its block entity's menu, 1 row
 * that takes drinks only (FilteredChestMenu.cooler). The fridge and the freezer build on it: each
 * makes its own block entity, whose menu opens the same way.
 */
package com.mrcrayfish.furniture.block;

import com.mrcrayfish.furniture.tileentity.FridgeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class CoolerBlock extends FurnitureHorizontalBlock implements EntityBlock
{
    public CoolerBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        if(!level.m_5776_() && level.m_7702_(pos) instanceof MenuProvider menu)
        {
            player.m_5893_(menu);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return FridgeBlockEntity.cooler(pos, state);
    }
}
