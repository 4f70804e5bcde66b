/*
 * A two-block sliding door. Placement writes a lower half, then an upper half above it that shares
 * DIRECTION, OPEN and POWERED, and each half keeps the other alive through neighbour-shape
 * updates. Only the lower half drops loot. A door opens either by interaction, which flips OPEN,
 * or by neighbour changes, which recompute POWERED from both halves; both paths end in setPowered,
 * which writes OPEN to both halves and then moves on to the adjacent door. Drawing is left to the
 * block entity renderer, which slides the model by the progress its ticker keeps.
 */
package com.mrcrayfish.furniture.legacy.decor;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.IPowered;
import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ModernSlidingDoorBlock extends FurnitureHorizontalBlock implements EntityBlock, IPowered
{
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    /**
     * The opened maps differ only in the last argument, 2.96 instead of 16, so an open door keeps
     * a thin strip of collision. The TOP maps span -16 to 16 where the BOTTOM maps span 0 to 32,
     * the same two-block extent shifted down one block, so each half reports the shape of the
     * whole door.
     */
    private static final Map<Direction, VoxelShape> BOTTOM = LegacyUtil.horizontalShapes(Direction.EAST, 6, 0, 0, 10, 32, 16);
    private static final Map<Direction, VoxelShape> BOTTOM_OPENED = LegacyUtil.horizontalShapes(Direction.EAST, 6, 0, 0, 10, 32, 2.96);
    private static final Map<Direction, VoxelShape> TOP = LegacyUtil.horizontalShapes(Direction.EAST, 6, -16, 0, 10, 16, 16);
    private static final Map<Direction, VoxelShape> TOP_OPENED = LegacyUtil.horizontalShapes(Direction.EAST, 6, -16, 0, 10, 16, 2.96);

    public ModernSlidingDoorBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(HALF, DoubleBlockHalf.LOWER).m_61124_(OPEN, false).m_61124_(POWERED, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // Picks one of four maps from HALF and OPEN, then the entry for the block's DIRECTION; for
        // example an open upper half facing east reads TOP_OPENED.get(EAST).
        boolean opened = state.m_61143_(OPEN);
        Map<Direction, VoxelShape> shapes;
        if(state.m_61143_(HALF) == DoubleBlockHalf.UPPER)
        {
            shapes = opened ? TOP_OPENED : TOP;
        }
        else
        {
            shapes = opened ? BOTTOM_OPENED : BOTTOM;
        }
        return shapes.get(state.m_61143_(DIRECTION));
    }

    @Override
    public RenderShape m_7514_(BlockState state)
    {
        // The model is drawn by ModernSlidingDoorRenderer with a slide offset rather than as a
        // static block model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // Placement goes ahead only when the context's direction is UP, pos lies at least two
        // below the level's m_151558_ bound, and the state above passes m_60629_ with this
        // context, because m_6402_ writes the upper half there without further checks; otherwise
        // null is returned.
        if(context.m_43719_() == Direction.UP && pos.m_123342_() < level.m_151558_() - 1 && level.m_8055_(pos.m_7494_()).m_60629_(context))
        {
            Direction facing = context.m_8125_();
            // x and z are the hit location relative to the block position, so 0.5 marks the
            // block's middle on each axis.
            double x = context.m_43720_().f_82479_ - pos.m_123341_();
            double z = context.m_43720_().f_82481_ - pos.m_123343_();
            int stepX = facing.m_122429_();
            int stepZ = facing.m_122431_();
            // hitOppositeSide records which side of the centre was hit relative to the facing; for
            // example stepX = -1 with z = 0.3 makes it true, so DIRECTION becomes the opposite of
            // facing, while z = 0.7 keeps facing.
            boolean hitOppositeSide = (stepX < 0 && z < 0.5) || (stepX > 0 && z > 0.5) || (stepZ < 0 && x > 0.5) || (stepZ > 0 && x < 0.5);
            // powered is read at both the target and the position above, matching how m_6861_
            // combines both halves, and OPEN starts equal to it so the two properties agree from
            // placement.
            boolean powered = level.m_276867_(pos) || level.m_276867_(pos.m_7494_());
            return this.m_49966_().m_61124_(DIRECTION, hitOppositeSide ? facing.m_122424_() : facing).m_61124_(OPEN, powered).m_61124_(POWERED, powered);
        }
        return null;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        // Copies the placed state, including DIRECTION, OPEN and POWERED, into the upper half, so
        // the halves differ only in HALF.
        level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState other, LevelAccessor level, BlockPos pos, BlockPos otherPos)
    {
        DoubleBlockHalf half = state.m_61143_(HALF);
        // True only for a lower half looking UP or an upper half looking down, that is, toward its
        // partner; for example LOWER with UP gives true == true. If the partner is missing or is
        // the same half, this half becomes the default state of Blocks.f_50016_, so losing one
        // half removes the other.
        if(direction.m_122434_() == Direction.Axis.Y && half == DoubleBlockHalf.LOWER == (direction == Direction.UP))
        {
            return other.m_60713_(this) && other.m_61143_(HALF) != half ? state : Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, other, level, pos, otherPos);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder)
    {
        // Only the lower half yields drops, so a door pair gives one set rather than two.
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? super.m_49635_(state, builder) : Collections.emptyList();
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player)
    {
        // When m_5776_ is false and the player passes m_7500_, breaking the upper half also clears
        // a matching lower half directly with flag 35 and fires its break event.
        if(!level.m_5776_())
        {
            if(player.m_7500_())
            {
                if(state.m_61143_(HALF) == DoubleBlockHalf.UPPER)
                {
                    BlockPos below = pos.m_7495_();
                    BlockState belowState = level.m_8055_(below);
                    if(belowState.m_60713_(this) && belowState.m_61143_(HALF) == DoubleBlockHalf.LOWER)
                    {
                        level.m_7731_(below, Blocks.f_50016_.m_49966_(), 35);
                        /* 2001 is the block destroy particle level event */
                        level.m_5898_(player, 2001, below, Block.m_49956_(belowState));
                    }
                }
            }
        }
        // The parent's handling runs in every case, after any removal of the lower half.
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        if(!level.m_5776_())
        {
            // Passing !OPEN leaves POWERED untouched, so a hand toggle lasts until m_6861_ sees
            // the computed power differ from the stored POWERED.
            this.setPowered(level, pos, state, !state.m_61143_(OPEN));
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos relativePos, boolean isMoving)
    {
        if(level.m_5776_())
            return;
        BlockPos otherHalfPos = getOtherHalf(state, pos);
        // Power counts from either half, so both halves compute the same value.
        boolean powered = level.m_276867_(pos) || level.m_276867_(otherHalfPos);
        // Acting only when POWERED changes keeps repeated neighbour updates from undoing a hand
        // toggle.
        if(powered != state.m_61143_(POWERED))
        {
            BlockState otherHalfState = level.m_8055_(otherHalfPos);
            if(otherHalfState.m_60713_(this))
            {
                level.m_7731_(otherHalfPos, otherHalfState.m_61124_(POWERED, powered), 2);
            }
            // state is replaced before setPowered because setPowered writes this state with only
            // OPEN changed; passing the old state would write the stale POWERED back over the
            // value just stored.
            state = state.m_61124_(POWERED, powered);
            level.m_7731_(pos, state, 2);
            this.setPowered(level, pos, state, powered);
        }
    }

    @Override
    public void setPowered(Level level, BlockPos pos, BlockState state, boolean powered)
    {
        if(!state.m_60713_(this))
            return;
        // This comparison ends the chain: a door already in the requested state does nothing, so
        // propagation stops at the first door that matches or at a position holding no sliding
        // door.
        if(state.m_61143_(OPEN) != powered)
        {
            level.m_7731_(pos, state.m_61124_(OPEN, powered), 3);
            level.m_5594_(null, pos, powered ? LegacySounds.SLIDING_DOOR_OPEN.get() : LegacySounds.SLIDING_DOOR_CLOSE.get(), SoundSource.BLOCKS, 1.0F, 1.0F);

            /* Propagate open state to other half */
            BlockPos otherHalfPos = getOtherHalf(state, pos);
            BlockState otherHalfState = level.m_8055_(otherHalfPos);
            if(otherHalfState.m_60713_(this))
            {
                level.m_7731_(otherHalfPos, otherHalfState.m_61124_(OPEN, powered), 3);
            }

            /* Propagate open state to the adjacent sliding door */
            BlockPos nextDoor = otherHalfPos.m_121945_(state.m_61143_(DIRECTION).m_122427_());
            // The neighbour is found from the other half's position, one step along DIRECTION
            // rotated by m_122427_, so a call on a lower half lands on the neighbour's upper half
            // and the reverse. That door syncs both its halves and continues the same way, so a
            // row facing one way opens from the acted door onward in that single direction.
            BlockState nextDoorState = level.m_8055_(nextDoor);
            if(nextDoorState.m_60734_() instanceof ModernSlidingDoorBlock door)
            {
                door.setPowered(level, nextDoor, nextDoorState, powered);
            }
        }
    }

    private static BlockPos getOtherHalf(BlockState state, BlockPos pos)
    {
        // An upper half pairs with the position below and a lower half with the position above,
        // the same above position that m_6402_ fills.
        return state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos.m_7494_();
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new ModernSlidingDoorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type)
    {
        // A ticker is returned only when level.m_5776_() is true, the case every state-changing
        // method skips, and only for the MODERN_SLIDING_DOOR_ENTITY type; otherwise null, so
        // nothing ticks.
        return level.m_5776_() ? createTickerHelper(type, DecorContent.MODERN_SLIDING_DOOR_ENTITY.get(), (level0, pos, state0, blockEntity) -> {
            ModernSlidingDoorBlockEntity.clientTick(level0, pos, state0, blockEntity);
        }) : null;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // HALF, OPEN and POWERED are added after the parent registers its own properties.
        builder.m_61104_(HALF, OPEN, POWERED);
    }
}
