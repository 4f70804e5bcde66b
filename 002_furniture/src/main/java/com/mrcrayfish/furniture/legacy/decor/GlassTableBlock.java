/*
 * Outdoor table that extends the modern table's side connections with four corner flags, one for
 * each diagonal. withConnections first lets the parent set FORWARD, BACK, LEFT and RIGHT. It then
 * derives each corner from two of those sides and the block on the shared diagonal. The corner
 * properties join the state definition in m_7926_.
 */
package com.mrcrayfish.furniture.legacy.decor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class GlassTableBlock extends ModernTableBlock
{
    public static final BooleanProperty CORNER_NORTH_WEST = BooleanProperty.m_61465_("corner_north_west");
    public static final BooleanProperty CORNER_NORTH_EAST = BooleanProperty.m_61465_("corner_north_east");
    public static final BooleanProperty CORNER_SOUTH_WEST = BooleanProperty.m_61465_("corner_south_west");
    public static final BooleanProperty CORNER_SOUTH_EAST = BooleanProperty.m_61465_("corner_south_east");

    public GlassTableBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        // Builds on the parent's default state and adds all four corners as false.
        this.m_49959_(this.m_49966_().m_61124_(CORNER_NORTH_WEST, false).m_61124_(CORNER_NORTH_EAST, false).m_61124_(CORNER_SOUTH_WEST,false).m_61124_(CORNER_SOUTH_EAST, false));
    }

    @Override
    protected BlockState withConnections(BlockState original, BlockGetter getter, BlockPos pos)
    {
        // The parent's connections are read first; below, FORWARD pairs with north, BACK with
        // south, LEFT with west and RIGHT with east.
        BlockState state = super.withConnections(original, getter, pos);

        boolean forward = state.m_61143_(FORWARD);
        boolean back = state.m_61143_(BACK);
        boolean left = state.m_61143_(LEFT);
        boolean right = state.m_61143_(RIGHT);

        // A corner piece is shown where two sides connect but the diagonal block is not another glass table
        boolean northWest = forward && left && !getter.m_8055_(pos.m_121945_(Direction.NORTH).m_121945_(Direction.WEST)).m_60713_(this);
        // Example: with FORWARD and RIGHT set and air to the north-east, northEast is true.
        // Another glass table there clears it, but a plain ModernTableBlock there does not,
        // because m_60713_ matches only this exact block.
        boolean northEast = forward && right && !getter.m_8055_(pos.m_121945_(Direction.NORTH).m_121945_(Direction.EAST)).m_60713_(this);
        boolean southWest = back && left && !getter.m_8055_(pos.m_121945_(Direction.SOUTH).m_121945_(Direction.WEST)).m_60713_(this);
        boolean southEast = back && right && !getter.m_8055_(pos.m_121945_(Direction.SOUTH).m_121945_(Direction.EAST)).m_60713_(this);

        // All four flags are rewritten on every call, so removing a diagonal glass table turns
        // that corner back on.
        return state.m_61124_(CORNER_NORTH_WEST, northWest).m_61124_(CORNER_NORTH_EAST, northEast).m_61124_(CORNER_SOUTH_WEST, southWest).m_61124_(CORNER_SOUTH_EAST, southEast);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        builder.m_61104_(CORNER_NORTH_WEST, CORNER_NORTH_EAST, CORNER_SOUTH_WEST, CORNER_SOUTH_EAST);
    }
}
