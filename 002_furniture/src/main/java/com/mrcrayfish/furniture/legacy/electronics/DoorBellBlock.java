/*
 * Wall-mounted bell that sends a redstone signal for a short time after it is pressed, and for as
 * long as an arrow sits inside its shape. A press sets POWERED, plays the bell sound, fires the
 * clicked-doorbell trigger and schedules m_213897_ PRESS_TICKS later. That tick runs checkArrows,
 * which keeps the bell powered and keeps rescheduling while an arrow overlaps it, and unpowers it
 * otherwise. Entity contact also runs checkArrows, but only while the bell is unpowered. Every
 * power change goes through setPowered, so the state write and the neighbour notification always
 * happen together.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DoorBellBlock extends FurnitureHorizontalBlock
{
    /**
     * POWERED drives both signal methods. While it is true, further presses are ignored.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    /**
     * One shape per horizontal direction is derived from an east-facing box. m_5940_ picks the
     * shape by DIRECTION, and checkArrows reuses its bounds as the arrow search area.
     */
    private static final Map<Direction, VoxelShape> SHAPES = LegacyUtil.horizontalShapes(Direction.EAST, 13.6, 4.8, 6.4, 16, 11.2, 9.6);

    /**
     * Delay before the scheduled check: 30 ticks, which is 1.5 seconds at 20 ticks per second. It
     * is rescheduled each time while an arrow remains.
     */
    private static final int PRESS_TICKS = 30;

    public DoorBellBlock(Properties properties)
    {
        super(properties);
        // A new bell faces NORTH and is unpowered, so it never starts out emitting a signal.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(POWERED, false));
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPES.get(state.m_61143_(DIRECTION));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        Direction direction = context.m_43719_();
        // Only a horizontal clicked face gives a state; a top or bottom face returns null and
        // placement is refused. DIRECTION is stored opposite the clicked face, which makes it
        // point at the block the bell was placed against, the block m_7898_ checks.
        return direction.m_122434_().m_122479_() ? this.m_49966_().m_61124_(DIRECTION, direction.m_122424_()) : null;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
    {
        Direction direction = state.m_61143_(DIRECTION);
        // The block one step in DIRECTION must pass m_60783_ for the face turned back toward the
        // bell.
        BlockPos supportPos = pos.m_121945_(direction);
        BlockState supportState = level.m_8055_(supportPos);
        return supportState.m_60783_(level, supportPos, direction.m_122424_());
    }

    @SuppressWarnings("deprecation")
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos)
    {
        // Support is re-checked only when the change comes from the DIRECTION side. If m_7898_
        // fails, the bell becomes the default state of Blocks.f_50016_; changes from any other
        // side keep the state unchanged.
        return direction == state.m_61143_(DIRECTION) && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : state;
    }

    @SuppressWarnings("deprecation")
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        // A press on a bell that is already POWERED does nothing, so the sound and the trigger
        // cannot repeat until the scheduled check clears it.
        if(!level.m_5776_() && !state.m_61143_(POWERED))
        {
            setPowered(state, level, pos, true);
            level.m_5594_(null, pos, LegacySounds.DOOR_BELL.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
            // Power is not cleared here; the tick after PRESS_TICKS calls checkArrows, which
            // unpowers the bell unless an arrow is present.
            level.m_186460_(pos, this, PRESS_TICKS);
            LegacyTriggers.CLICKED_DOORBELL.trigger(player);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
    {
        // An unpowered bell has nothing to time out, so stray ticks on it are ignored.
        if(state.m_61143_(POWERED))
        {
            this.checkArrows(state, level, pos);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity)
    {
        // While powered, the scheduled tick owns the arrow check. Here contact only matters for an
        // unpowered bell, letting an arrow that lands in the shape turn it on.
        if(!level.m_5776_() && !state.m_61143_(POWERED))
        {
            this.checkArrows(state, level, pos);
        }
    }

    @SuppressWarnings("deprecation")
    private void checkArrows(BlockState state, Level level, BlockPos pos)
    {
        // The current shape's bounds are moved to pos, so only arrows overlapping the bell's own
        // volume count, not the whole block cell.
        AABB box = state.m_60808_(level, pos).m_83215_().m_82338_(pos);
        boolean hasArrow = !level.m_45976_(AbstractArrow.class, box).isEmpty();
        boolean wasPowered = state.m_61143_(POWERED);
        // State and click sound change only on a transition: pitch 0.6 when turning on, 0.5 when
        // turning off. For example, a tick with no arrow on a powered bell sets POWERED false,
        // plays pitch 0.5 and does not reschedule.
        if(hasArrow != wasPowered)
        {
            this.setPowered(state, level, pos, hasArrow);
            level.m_5594_(null, pos, SoundEvents.f_12088_, SoundSource.BLOCKS, 0.3F, hasArrow ? 0.6F : 0.5F);
        }
        // Polling continues every PRESS_TICKS while an arrow remains, so its removal is noticed.
        if(hasArrow)
        {
            level.m_186460_(pos, this, PRESS_TICKS);
        }
    }

    private static void setPowered(BlockState state, Level level, BlockPos pos, boolean powered)
    {
        level.m_7731_(pos, state.m_61124_(POWERED, powered), 3);
        // After the write, m_46672_ is called for the supporting block in DIRECTION so that the
        // blocks around it see the new strong signal through it.
        level.m_46672_(getStronglyPoweredPos(state, pos), state.m_60734_());
    }

    private static BlockPos getStronglyPoweredPos(BlockState state, BlockPos pos)
    {
        return pos.m_121945_(state.m_61143_(DIRECTION));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState stateNew, boolean moving)
    {
        // Computed before super runs. It is true only when the replacing state is a different
        // block, so a POWERED flip on the same bell does not count.
        boolean changed = !state.m_60713_(stateNew.m_60734_());
        super.m_6810_(state, level, pos, stateNew, moving);
        // Only a powered bell that is removed rather than moved sends the extra notification, so
        // the neighbour stops seeing its signal.
        if(changed && !moving && state.m_61143_(POWERED))
        {
            level.m_46672_(getStronglyPoweredPos(state, pos), this);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean m_7899_(BlockState state)
    {
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction)
    {
        // Weak signal: 15 toward every side while powered, 0 otherwise.
        return state.m_61143_(POWERED) ? 15 : 0;
    }

    @SuppressWarnings("deprecation")
    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction)
    {
        // Direct signal: 15 only toward the supporting block, which queries from the side opposite
        // DIRECTION.
        return state.m_61143_(POWERED) && state.m_61143_(DIRECTION).m_122424_() == direction ? 15 : 0;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // Adds POWERED to the properties that super registers.
        builder.m_61104_(POWERED);
    }
}
