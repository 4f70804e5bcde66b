/*
 * A fence gate that behaves as the host's fence gate, with its opening and closing passed through
 * two hooks: opened from the side it faces, it first turns around (turnAround) so it swings away
 * from the player; closing goes through closed. Subclasses such as ClassicGateBlock extend the
 * hooks. DIRECTION is the gate's facing.
 */
package com.mrcrayfish.furniture.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.phys.BlockHitResult;

public class UpgradedGateBlock extends FenceGateBlock
{
    public static final DirectionProperty DIRECTION = FenceGateBlock.f_54117_;
    private static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

    public UpgradedGateBlock(BlockBehaviour.Properties properties)
    {
        super(properties, WoodType.OAK);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        boolean open = state.m_61143_(OPEN);
        if(open)
        {
            state = this.closed(state);
        }
        else
        {
            Direction facing = player.m_6350_();
            if(state.m_61143_(DIRECTION) == facing.m_122424_())
            {
                state = this.turnAround(state, facing);
            }
            state = state.m_61124_(OPEN, true);
        }
        level.m_7731_(pos, state, 10);
        level.m_5594_(player, pos, open ? SoundEvents.FENCE_GATE_CLOSE : SoundEvents.FENCE_GATE_OPEN, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.1F + 0.9F);
        return InteractionResult.m_19078_(level.m_5776_());
    }

    protected BlockState turnAround(BlockState state, Direction facing)
    {
        return state.m_61124_(DIRECTION, facing);
    }

    protected BlockState closed(BlockState state)
    {
        return state.m_61124_(OPEN, false);
    }
}
