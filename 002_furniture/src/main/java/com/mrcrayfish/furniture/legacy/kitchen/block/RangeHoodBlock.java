/*
 * A range hood whose state tracks two booleans. POWERED flips each time a player uses the hood.
 * DOWN records whether the neighbour on the DOWN side is another hood facing the same way. DOWN is
 * set at placement, kept current by neighbour updates from that side, and chooses the outline: a
 * stacked hood shows only its vent, while a lowest hood also gets a 4-pixel base slab. The vent
 * shapes are computed per facing, and the full shapes are derived from them in a static
 * initializer at class load.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RangeHoodBlock extends FurnitureHorizontalBlock
{
    public static final BooleanProperty DOWN = BooleanProperty.m_61465_("down");
    public static final BooleanProperty POWERED = BooleanProperty.m_61465_("powered");
    /**
     * Vent outline per facing, from a box stated for EAST that spans 8..16, 0..16 and 3.2..12.8.
     */
    private static final Map<Direction, VoxelShape> VENT = LegacyUtil.horizontalShapes(Direction.EAST, 8, 0, 3.2, 16, 16, 12.8);
    private static final VoxelShape BASE = Block.m_49796_(0, 0, 0, 16, 4, 16);
    /**
     * Filled once by the static block below; each entry is that facing's VENT shape joined with
     * BASE.
     */
    private static final Map<Direction, VoxelShape> FULL = new EnumMap<>(Direction.class);

    static
    {
        VENT.forEach((dir, shape) -> FULL.put(dir, Shapes.m_83110_(shape, BASE)));
    }

    public RangeHoodBlock(Properties properties)
    {
        super(properties);
        // The default state faces north, is not stacked and is unpowered; DOWN and POWERED must
        // also be added in m_7926_ for these defaults to be valid.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(DOWN, false).m_61124_(POWERED, false));
    }

    private static boolean isHood(BlockState state, Direction facing)
    {
        // Both the block type and the facing must match, so a hood turned another way does not
        // count as part of the stack.
        return state.m_60734_() instanceof RangeHoodBlock && state.m_61143_(DIRECTION) == facing;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        BlockState state = super.m_5573_(context);
        // The neighbour read here is the one at m_7495_() of the placement position; DOWN becomes
        // true only if it is a hood with the same facing as the new state.
        BlockState belowState = context.m_43725_().m_8055_(context.m_8083_().m_7495_());
        return state.m_61124_(DOWN, isHood(belowState, state.m_61143_(DIRECTION)));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos)
    {
        // Only updates from the Direction.DOWN side recompute DOWN; for example, breaking the hood
        // beneath makes isHood false and switches this block to the FULL shape. Updates from every
        // other direction go to the parent.
        if(facing == Direction.DOWN)
        {
            return state.m_61124_(DOWN, isHood(facingState, state.m_61143_(DIRECTION)));
        }
        return super.m_7417_(state, facing, facingState, level, pos, facingPos);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        if(!level.m_5776_())
        {
            // Cycling POWERED flips it on every use; nothing else in this class reads it.
            level.m_7731_(pos, state.m_61122_(POWERED), 3);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // A stacked hood (DOWN true) shows only its vent; otherwise the base slab is added.
        return (state.m_61143_(DOWN) ? VENT : FULL).get(state.m_61143_(DIRECTION));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // Adds DOWN and POWERED to the parent's properties; without them, the defaults set in the
        // constructor would refer to unknown properties.
        builder.m_61104_(DOWN, POWERED);
    }
}
