/*
 * Shared base for facing kitchen blocks with block entities. It defaults the facing to NORTH,
 * drops a SyncedBlockEntity's stacks when the block at the position becomes a different block,
 * offers consume for one-item use, and reports analog output 1 or 0 from a RunningMachine's state
 * before falling back to the superclass.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.RunningMachine;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.SyncedBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class HorizontalEntityBlock extends FurnitureHorizontalBlock implements EntityBlock
{
    protected HorizontalEntityBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH));
    }

    public static void dropSyncedContents(BlockState state, Level level, BlockPos pos, BlockState newState)
    {
        // Comparing blocks rather than states keeps the contents when only a property such as the
        // facing changes.
        if(state.m_60734_() != newState.m_60734_())
        {
            if(level.m_7702_(pos) instanceof SyncedBlockEntity synced)
                Containers.m_19010_(level, pos, synced.getDropStacks());
        }
    }

    public static void consume(Player player, ItemStack stack)
    {
        // Players with f_35937_ set keep the stack; others lose exactly one item.
        if(!player.m_150110_().f_35937_)
        {
            stack.m_41774_(1);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Contents are read and dropped before the superclass handling runs.
        dropSyncedContents(state, level, pos, newState);
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public boolean m_7278_(BlockState state)
    {
        return true;
    }

    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos)
    {
        // A running machine gives 1 and an idle one 0; any other entity, or none, uses the
        // superclass value.
        if(level.m_7702_(pos) instanceof RunningMachine machine)
        {
            return machine.isRunning() ? 1 : 0;
        }
        return super.m_6782_(state, level, pos);
    }
}
