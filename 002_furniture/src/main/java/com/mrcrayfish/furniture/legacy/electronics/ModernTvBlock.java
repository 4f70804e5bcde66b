/*
 * A horizontally facing TV whose MOUNTED flag is fixed at placement. A click on a wall face mounts
 * it; a floor or ceiling click makes it free-standing. MOUNTED picks between two pairs of shape
 * maps, and DIRECTION picks the entry within a map.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ModernTvBlock extends FurnitureHorizontalBlock
{
    /**
     * This is true when the TV was placed against a wall.
     */
    public static final BooleanProperty MOUNTED = BooleanProperty.m_61465_("mounted");

    /**
     * The shapes run from -5 to 21 along one axis, so the screen reaches 5 pixels past the block
     * on both sides.
     */
    private static final Map<Direction, VoxelShape> SELECTION = LegacyUtil.horizontalShapes(Direction.EAST, 6, 0, -5, 11, 18, 21);
    /**
     * The mounted outline sits at 12..16, against the block's edge. The free-standing one sits at
     * 6..11, near the middle.
     */
    private static final Map<Direction, VoxelShape> SELECTION_MOUNTED = LegacyUtil.horizontalShapes(Direction.EAST, 12, 2, -5, 16, 18, 21);
    private static final Map<Direction, VoxelShape> COLLISION = LegacyUtil.horizontalShapes(Direction.EAST, 7, 0, -4, 10, 17, 20);
    private static final Map<Direction, VoxelShape> COLLISION_MOUNTED = LegacyUtil.horizontalShapes(Direction.EAST, 13, 3, -4, 15, 17, 20);

    public ModernTvBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(MOUNTED, Boolean.FALSE));
    }

    // Placing against a wall mounts the TV
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // DIRECTION comes from the superclass. MOUNTED is true only for a horizontal clicked face,
        // so a click on top of a block gives a free-standing TV.
        return super.m_5573_(context).m_61124_(MOUNTED, context.m_43719_().m_122434_().m_122479_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // MOUNTED chooses the map, then DIRECTION chooses the shape.
        return (state.m_61143_(MOUNTED) ? SELECTION_MOUNTED : SELECTION).get(state.m_61143_(DIRECTION));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return (state.m_61143_(MOUNTED) ? COLLISION_MOUNTED : COLLISION).get(state.m_61143_(DIRECTION));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // MOUNTED must be registered here, or the default state set in the constructor could not
        // include it.
        builder.m_61104_(MOUNTED);
    }
}
