/*
 * A stair block whose TYPE records whether same-facing stairs sit diagonally above-ahead and
 * below-behind it, so a flight of them is recognised. TYPE is computed at placement from those two
 * diagonal positions. Whenever a stair is added, removed or turned, the same diagonals are
 * re-evaluated so that their TYPE stays in step. The collision shape depends only on DIRECTION.
 */
package com.mrcrayfish.furniture.legacy.decor;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ModernStairsBlock extends FurnitureHorizontalBlock
{
    public static final EnumProperty<Type> TYPE = EnumProperty.m_61587_("type", Type.class);

    private static final Map<Direction, VoxelShape> SHAPES = createShapes();

    public ModernStairsBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(TYPE, Type.NONE));
    }

    private static Map<Direction, VoxelShape> createShapes()
    {
        Map<Direction, VoxelShape> top = LegacyUtil.horizontalShapes(Direction.EAST, 8, 0, 0, 16, 16, 16);
        Map<Direction, VoxelShape> shapes = new EnumMap<>(Direction.class);
        // Each direction's shape is the union of a full-footprint box 8 high and a full-height box
        // over the 8 to 16 part of the first axis, giving an L-shaped step.
        LegacyUtil.horizontalShapes(Direction.EAST, 0, 0, 0, 16, 8, 16).forEach((direction, shape) -> shapes.put(direction, Shapes.m_83110_(shape, top.get(direction))));
        return shapes;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPES.get(state.m_61143_(DIRECTION));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        BlockState state = super.m_5573_(context);
        // TYPE is derived from the parent's placement state, so it uses the DIRECTION already
        // chosen there.
        return state.m_61124_(TYPE, this.getType(state, context.m_43725_(), context.m_8083_()));
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving)
    {
        super.m_6807_(state, level, pos, oldState, isMoving);

        /* Update the diagonal neighbours if this stair is new or its direction changed */
        if(!oldState.m_60713_(this) || oldState.m_61143_(DIRECTION) != state.m_61143_(DIRECTION))
        {
            this.updateDiagonals(level, pos, state.m_61143_(DIRECTION));
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving)
    {
        super.m_6810_(state, level, pos, newState, isMoving);

        /* Update the diagonal neighbours if this stair was removed or its direction changed */
        if(!newState.m_60713_(this) || newState.m_61143_(DIRECTION) != state.m_61143_(DIRECTION))
        {
            // Uses the old state's DIRECTION, so stairs that matched the removed or turned stair
            // are recomputed; when only the direction changes, m_6807_ covers the stairs of the
            // new direction.
            this.updateDiagonals(level, pos, state.m_61143_(DIRECTION));
        }
    }

    private void updateDiagonals(Level level, BlockPos pos, Direction facing)
    {
        /* Update the stair above and below if a block has been changed/removed from a stair */
        this.updateConnection(level, pos.m_7494_().m_121945_(facing), facing);
        // These are the same two positions getType reads, and the relation is symmetric: for the
        // stair above-ahead, its own below-behind position is pos, so exactly the stairs whose
        // TYPE may depend on this one are refreshed.
        this.updateConnection(level, pos.m_7495_().m_121945_(facing.m_122424_()), facing);
    }

    private void updateConnection(Level level, BlockPos pos, Direction facing)
    {
        BlockState state = level.m_8055_(pos);
        // Only stairs facing the same way are touched, matching isStair, and a write happens only
        // when TYPE actually changes, so an unchanged neighbour triggers no update.
        if(state.m_60713_(this) && state.m_61143_(DIRECTION) == facing)
        {
            BlockState newState = state.m_61124_(TYPE, this.getType(state, level, pos));
            if(newState != state)
            {
                level.m_7731_(pos, newState, 3);
            }
        }
    }

    private Type getType(BlockState state, BlockGetter level, BlockPos pos)
    {
        Direction facing = state.m_61143_(DIRECTION);
        boolean front = isStair(level.m_8055_(pos.m_7494_().m_121945_(facing)), facing);
        boolean back = isStair(level.m_8055_(pos.m_7495_().m_121945_(facing.m_122424_())), facing);
        if(front && back)
        {
            return Type.BOTH;
        }
        // Front alone gives DOWN and back alone gives UP; for example a stair with a match only
        // above-ahead becomes DOWN, and one in the middle of a run becomes BOTH.
        return front ? Type.DOWN : (back ? Type.UP : Type.NONE);
    }

    private boolean isStair(BlockState otherState, Direction facing)
    {
        return otherState.m_60713_(this) && otherState.m_61143_(DIRECTION) == facing;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        builder.m_61104_(TYPE);
    }

    public enum Type implements StringRepresentable
    {
        NONE, UP, DOWN, BOTH;

        @Override
        public String m_7912_()
        {
            // Lowercase enum name, for example BOTH becomes "both".
            return this.name().toLowerCase(Locale.ROOT);
        }
    }
}
