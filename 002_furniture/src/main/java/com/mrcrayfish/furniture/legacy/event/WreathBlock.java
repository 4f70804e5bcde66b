/*
 * Holds a thin horizontal block whose DIRECTION points at the neighbour that supports it.
 * Placement takes DIRECTION from the clicked face. m_7898_ tests the neighbour on that side, and
 * m_7417_ reruns that test when the same side changes. When the test fails, the block becomes the
 * default state of Blocks.f_50016_. The shape method picks the outline by the same DIRECTION.
 */
package com.mrcrayfish.furniture.legacy.event;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WreathBlock extends FurnitureHorizontalBlock
{
    /**
     * The box from 0,0,0 to 16,16,3 is given for NORTH and is 3 units deep. The shape method looks
     * up this map by DIRECTION, so the map needs an entry for every value the property can hold.
     */
    private static final Map<Direction, VoxelShape> SHAPES = LegacyUtil.horizontalShapes(Direction.NORTH, 0, 0, 0, 16, 16, 3);

    public WreathBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH));
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context)
    {
        Direction direction = context.m_43719_();
        // A clicked face whose axis passes m_122478_ makes placement return null. Otherwise
        // DIRECTION is the opposite of the face, so clicking a SOUTH face stores NORTH.
        if(direction.m_122434_().m_122478_())
            return null;
        return this.m_49966_().m_61124_(DIRECTION, direction.m_122424_());
    }

    public boolean m_7898_(BlockState state, LevelReader levelReader, BlockPos pos)
    {
        Direction direction = state.m_61143_(DIRECTION);
        // The neighbour one step toward DIRECTION is tested on the face that points back here. A
        // wreath facing NORTH needs the block to its north to pass m_60783_ on its SOUTH face.
        BlockPos side = pos.m_121945_(direction);
        BlockState sideState = levelReader.m_8055_(side);
        return sideState.m_60783_(levelReader, side, direction.m_122424_());
    }

    @Override
    @SuppressWarnings("deprecation")
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
    {
        Direction direction = state.m_61143_(DIRECTION);
        // Only an update from the DIRECTION side triggers the recheck. Changes on other sides keep
        // the state untouched.
        return facing == direction && !state.m_60710_(level, currentPos) ? Blocks.f_50016_.m_49966_() : state;
    }

    @Override
    @SuppressWarnings("deprecation")
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context)
    {
        return SHAPES.get(state.m_61143_(DIRECTION));
    }
}
