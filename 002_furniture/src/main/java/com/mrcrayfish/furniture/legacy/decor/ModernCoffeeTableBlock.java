/*
 * Gives a coffee table block whose four side flags record which horizontal neighbours are also
 * this block, and whose outline keeps a leg only at corners with no joined side. Placement and
 * every neighbour update recompute the flags through withConnections. The constructor caches one
 * outline per state, so the shape lookup is a single map read. Each table has a
 * CoffeeTableBlockEntity holding at most one item. Using the block takes that item out or puts one
 * from the hand in, and replacing the block with a different block drops it.
 */
package com.mrcrayfish.furniture.legacy.decor;

import com.mrcrayfish.furniture.block.FurnitureBlock;
import com.mrcrayfish.furniture.legacy.shared.CoffeeTableBlockEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ModernCoffeeTableBlock extends FurnitureBlock implements EntityBlock
{
    /**
     * One flag per side, set true by withConnections only when the block on that side is this same
     * block.
     */
    public static final BooleanProperty NORTH = BlockStateProperties.f_61368_;
    public static final BooleanProperty EAST = BlockStateProperties.f_61369_;
    public static final BooleanProperty SOUTH = BlockStateProperties.f_61370_;
    public static final BooleanProperty WEST = BlockStateProperties.f_61371_;

    /**
     * Coordinates run 0 to 16 across one block: the top is a full-width slab from 6.5 to 8 high,
     * and each leg is a 1.6-wide corner post rising from 0 to 6.5 so it meets the top's underside.
     */
    private static final VoxelShape TOP = Block.m_49796_(0.0, 6.5, 0.0, 16.0, 8.0, 16.0);
    private static final VoxelShape LEG_SOUTH_WEST = Block.m_49796_(0.0, 0.0, 14.4, 1.6, 6.5, 16.0);
    private static final VoxelShape LEG_NORTH_WEST = Block.m_49796_(0.0, 0.0, 0.0, 1.6, 6.5, 1.6);
    private static final VoxelShape LEG_SOUTH_EAST = Block.m_49796_(14.4, 0.0, 14.4, 16.0, 6.5, 16.0);
    private static final VoxelShape LEG_NORTH_EAST = Block.m_49796_(14.4, 0.0, 0.0, 16.0, 6.5, 1.6);

    /**
     * Filled in the constructor for every state of this block, so m_5940_ never misses; it is per
     * instance because the keys are this block's own states.
     */
    private final Map<BlockState, VoxelShape> shapes = new HashMap<>();

    public ModernCoffeeTableBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        // A newly placed table starts with no sides joined, which is the four-legged shape.
        this.m_49959_(this.m_49965_().m_61090_()
            .m_61124_(NORTH, false)
            .m_61124_(EAST, false)
            .m_61124_(SOUTH, false)
            .m_61124_(WEST, false));
        // With four boolean flags this caches 16 shapes, all built before any lookup can happen.
        this.m_49965_().m_61056_().forEach(state -> this.shapes.put(state, createShape(state)));
    }

    // A leg is only present at a corner where neither adjacent side joins another table
    private static VoxelShape createShape(BlockState state)
    {
        boolean north = state.m_61143_(NORTH);
        boolean east = state.m_61143_(EAST);
        boolean south = state.m_61143_(SOUTH);
        boolean west = state.m_61143_(WEST);
        // Example: with only north true, both north corners lose their legs, and the result is the
        // top plus the south-west and south-east legs.
        VoxelShape shape = TOP;
        if(!north && !west)
        {
            shape = Shapes.m_83110_(shape, LEG_NORTH_WEST);
        }
        if(!north && !east)
        {
            shape = Shapes.m_83110_(shape, LEG_NORTH_EAST);
        }
        if(!south && !west)
        {
            shape = Shapes.m_83110_(shape, LEG_SOUTH_WEST);
        }
        if(!south && !east)
        {
            shape = Shapes.m_83110_(shape, LEG_SOUTH_EAST);
        }
        return shape;
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // Returns the cached outline; a row of joined tables shows legs only at the outer corners.
        return this.shapes.get(state);
    }

    @SuppressWarnings("deprecation")
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        // Any other block entity at this position makes the method return PASS without doing
        // anything.
        if(level.m_7702_(pos) instanceof CoffeeTableBlockEntity table)
        {
            ItemStack placed = table.getItem();
            if(!placed.m_41619_())
            {
                // Only the server spawns the item and clears the table; the client returns the
                // value m_19078_ picks for its side without changing anything.
                if(!level.m_5776_())
                {
                    // Drops the item at the block's centre, 0.6 up, just above the top surface at
                    // 8/16 = 0.5.
                    level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.6, pos.m_123343_() + 0.5, placed));
                    // Clears the slot with the empty stack and 0 as the second value.
                    table.setItem(ItemStack.f_41583_, 0);
                }
                return InteractionResult.m_19078_(level.m_5776_());
            }
            else
            {
                ItemStack held = player.m_21120_(hand);
                if(held.m_41619_())
                {
                    // An empty hand on an empty table does nothing, and PASS leaves the
                    // interaction to other handling.
                    return InteractionResult.PASS;
                }
                if(!level.m_5776_())
                {
                    // Stores a one-item copy of the held stack together with an int taken from the
                    // player's facing direction.
                    table.setItem(held.m_255036_(1), player.m_6350_().m_122416_());
                    // Unless the player's f_35937_ ability flag is set, one item is taken from the
                    // hand so the item is moved, not duplicated.
                    if(!player.m_150110_().f_35937_)
                    {
                        held.m_41774_(1);
                    }
                }
                return InteractionResult.m_19078_(level.m_5776_());
            }
        }
        return InteractionResult.PASS;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Connection updates replace the state with another state of the same block; this check
        // keeps those updates from spilling the item.
        if(state.m_60734_() != newState.m_60734_())
        {
            if(level.m_7702_(pos) instanceof CoffeeTableBlockEntity table)
            {
                // The stored item is spilled before super runs, while the block entity is still
                // readable.
                Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), table.getItem());
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        // Each table gets its own entity, which holds the single placed item.
        return new CoffeeTableBlockEntity(pos, state);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // Works out the joined sides from the blocks already around the placement position.
        return this.withConnections(this.m_49966_(), context.m_43725_(), context.m_8083_());
    }

    @SuppressWarnings("deprecation")
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos)
    {
        // Every neighbour change recomputes all four flags, not just the side it came from.
        return this.withConnections(state, level, pos);
    }

    private BlockState withConnections(BlockState state, BlockGetter level, BlockPos pos)
    {
        // m_60713_(this) matches only this exact block, so other blocks, including other tables of
        // another block type, never join.
        return state.m_61124_(NORTH, level.m_8055_(pos.m_122012_()).m_60713_(this))
            .m_61124_(EAST, level.m_8055_(pos.m_122029_()).m_60713_(this))
            .m_61124_(SOUTH, level.m_8055_(pos.m_122019_()).m_60713_(this))
            .m_61124_(WEST, level.m_8055_(pos.m_122024_()).m_60713_(this));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // These four properties are added to those from super and must match the defaults set in
        // the constructor.
        builder.m_61104_(NORTH, EAST, SOUTH, WEST);
    }
}
