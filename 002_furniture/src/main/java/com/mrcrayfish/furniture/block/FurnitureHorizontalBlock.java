/*
 * A furniture block facing one of the four horizontal directions. It is placed facing the way the
 * placing player looks, starting from the default state.
 */
package com.mrcrayfish.furniture.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class FurnitureHorizontalBlock extends FurnitureBlock
{
    public static final DirectionProperty DIRECTION = BlockStateProperties.f_61374_;

    public FurnitureHorizontalBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        builder.m_61104_(DIRECTION);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        return this.m_49966_().m_61124_(DIRECTION, context.m_8125_());
    }
}
