/*
 * A desk cabinet: a cabinet with its own block entity type, made of the desk's materials.
 */
package com.mrcrayfish.furniture.block;

import com.mrcrayfish.furniture.tileentity.CabinetBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DeskCabinetBlock extends CabinetBlock
{
    public DeskCabinetBlock(BlockBehaviour.Properties properties, DeskBlock.MaterialType material)
    {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return CabinetBlockEntity.deskCabinet(pos, state);
    }
}
