/*
 * Extends the upgraded gate with a REVERSED flag that toggles each time the gate turns around;
 * closing checks the flag and turns the gate back first.
 */
package com.mrcrayfish.furniture.legacy.shared;

import com.mrcrayfish.furniture.block.UpgradedGateBlock;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ClassicGateBlock extends UpgradedGateBlock
{
    public static final BooleanProperty REVERSED = BooleanProperty.m_61465_("reversed");

    public ClassicGateBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(REVERSED, false));
    }

    @Override
    protected BlockState turnAround(BlockState state, Direction facing)
    {
        return super.turnAround(state, facing).m_61122_(REVERSED);
    }

    @Override
    protected BlockState closed(BlockState state)
    {
        if (state.m_61143_(REVERSED))
        {
            // Turns toward the opposite of the current facing, and because this class's turnAround
            // toggles REVERSED, the flag is cleared along with the turn.
            state = this.turnAround(state, state.m_61143_(DIRECTION).m_122424_());
        }
        return super.closed(state);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        // Super must run first so the parent's properties stay in the state definition beside
        // REVERSED.
        super.m_7926_(builder);
        builder.m_61104_(REVERSED);
    }
}
