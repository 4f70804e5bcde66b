/*
 * A bedside cabinet: a cabinet with its own block entity type.
 */
package com.mrcrayfish.furniture.block;

import com.mrcrayfish.furniture.tileentity.CabinetBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Inherits the cabinet's menu opening and its scheduled recount of openers; only the block entity
 * changes.
 */
public class BedsideCabinetBlock extends CabinetBlock
{
    public BedsideCabinetBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        // Builds the bedside form of CabinetBlockEntity, so bedside cabinets get their own block
        // entity type.
        return CabinetBlockEntity.bedsideCabinet(pos, state);
    }
}
