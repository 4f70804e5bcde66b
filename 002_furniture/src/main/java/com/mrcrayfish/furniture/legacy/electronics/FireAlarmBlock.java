/*
 * A ceiling-mounted fire alarm that runs as a loop of scheduled ticks. While it is off, each tick
 * scans a cube around it for fire and reschedules the scan; once fire is found it sounds the siren
 * and switches ON, and every later tick repeats the siren. Each change of the ON state passes
 * through m_6807_, which picks the next tick delay and updates the block above. Using the block
 * clears ON, which restarts scanning one tick later. The signal is on only while ON is set.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A fire alarm. Hangs on the ceiling - it only exists beneath a non-air block.
 * While it scans for fire it glows dimly; once fire is found it turns on, sounds
 * a siren and emits a redstone signal until it is used.
 */
public class FireAlarmBlock extends FurnitureHorizontalBlock
{
    /**
     * This is the single state flag that the tick loop, the use handler, the signal and the
     * per-state value in ElectronicsContent all read.
     */
    public static final BooleanProperty ON = BooleanProperty.m_61465_("on");
    private static final VoxelShape SHAPE = m_49796_(5.0, 14.0, 5.0, 11.0, 16.0, 11.0);

    /**
     * These are delays in game ticks: an idle alarm rescans every 10 ticks, and a sounding alarm
     * replays its siren every 34.
     */
    private static final int SCAN_TICKS = 10;
    private static final int SIREN_TICKS = 34;

    public FireAlarmBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(ON, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // Placement succeeds only when the clicked face is DOWN, meaning the player clicked the
        // underside of a block; every other face yields null and cancels placement.
        return context.m_43719_() == Direction.DOWN ? super.m_5573_(context) : null;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
    {
        // The block survives only while the position above it holds something other than air.
        return !level.m_8055_(pos.m_7494_()).m_60795_();
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
    {
        // Only a change from above can break the alarm; when its support is gone it becomes air,
        // and changes from other sides leave the state untouched.
        return facing == Direction.UP && !state.m_60710_(level, currentPos) ? Blocks.f_50016_.m_49966_() : state;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        if(placer instanceof Player player)
        {
            LegacyTriggers.PLACE_APPLIANCE.trigger(player);
        }
        super.m_6402_(level, pos, state, placer, stack);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        // An alarm that is off passes the interaction on, so only a sounding alarm responds to
        // use.
        if(!state.m_61143_(ON))
        {
            return InteractionResult.PASS;
        }
        if(!level.m_5776_())
        {
            // Clearing ON on the server fires m_6807_, which schedules a new scan in 1 tick; if
            // fire is still nearby, the alarm turns back on right away.
            level.m_7731_(pos, state.m_61124_(ON, false), 3);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving)
    {
        // Every placement or state change restarts the loop: 34 ticks while on, or 1 tick while
        // off so scanning starts almost immediately.
        level.m_186460_(pos, this, state.m_61143_(ON) ? SIREN_TICKS : 1);
        // The block above is updated only when this same block flips ON, so the signal change
        // reaches it.
        if(oldState.m_60713_(this) && oldState.m_61143_(ON) != state.m_61143_(ON))
        {
            level.m_46672_(pos.m_7494_(), this);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving)
    {
        super.m_6810_(state, level, pos, newState, isMoving);
        // When an alarm that was on is replaced by another block, the block above is updated so it
        // stops seeing the signal.
        if(!state.m_60713_(newState.m_60734_()) && state.m_61143_(ON))
        {
            level.m_46672_(pos.m_7494_(), this);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
    {
        // This branch does not change state, so it must reschedule itself or the siren would stop
        // repeating.
        if(state.m_61143_(ON))
        {
            playSiren(level, pos);
            level.m_186460_(pos, this, SIREN_TICKS);
        }
        else if(isFireNearby(level, pos))
        {
            // Setting ON fires m_6807_, which schedules the next tick at 34, so this branch needs
            // no reschedule of its own.
            playSiren(level, pos);
            level.m_7731_(pos, state.m_61124_(ON, true), 3);
        }
        else
        {
            level.m_186460_(pos, this, SCAN_TICKS);
        }
    }

    private static boolean isFireNearby(Level level, BlockPos pos)
    {
        // Checks every position from -4 to +4 on each axis, a 9×9×9 cube of 729 blocks including
        // the alarm itself, and stops at the first block in the fire tag.
        for(BlockPos scan : BlockPos.m_121940_(pos.m_7918_(-4, -4, -4), pos.m_7918_(4, 4, 4)))
        {
            if(level.m_8055_(scan).m_204336_(BlockTags.f_13076_))
            {
                return true;
            }
        }
        return false;
    }

    private static void playSiren(Level level, BlockPos pos)
    {
        // The sound is centred on the block horizontally and one block above its base, at volume
        // 5.0 and pitch 1.0; passing null as the player means no player is excluded from hearing
        // it.
        level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, LegacySounds.FIRE_ALARM.get(), SoundSource.BLOCKS, 5.0F, 1.0F);
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction)
    {
        // The signal is 15 only when queried with Direction.DOWN while ON is set; every other case
        // gives 0.
        return direction == Direction.DOWN && state.m_61143_(ON) ? 15 : 0;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        builder.m_61104_(ON);
    }
}
