/*
 * A fridge: a cooler whose block entity holds 3 rows that take food only (FilteredChestMenu.fridge).
 */
package com.mrcrayfish.furniture.block;

import com.mrcrayfish.furniture.tileentity.FridgeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FridgeBlock extends CoolerBlock
{
    public FridgeBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return FridgeBlockEntity.fridge(pos, state);
    }
}
