/*
 * Defines a wall-mounted shower head with an on/off state that using the block toggles on the
 * server. ON also decides ticking: a head that is off gets no ticker at all. A head that is on
 * gets a client ticker that spawns particles, and a server ticker that washes players below and
 * repeats the shower sound; both live in ShowerHeadBlockEntity. ShowerBlock reads ON from this
 * block when it sits above the shower's top half.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ShowerHeadBlock extends WallMountedBlock implements EntityBlock
{
    /**
     * Registered in m_7926_ and set to false in the constructor, so a newly placed head starts
     * off.
     */
    public static final BooleanProperty ON = BooleanProperty.m_61465_("on");
    private static final Map<Direction, VoxelShape> SHAPES = LegacyUtil.horizontalShapes(Direction.EAST, 5.6, 2.4, 5.6, 16, 7.2, 10.4);

    public ShowerHeadBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(ON, false));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        if(!level.m_5776_())
        {
            // The current value is flipped, and the sound pitch tells the two cases apart: 0.6
            // when turning on and 0.5 when turning off.
            boolean on = !state.m_61143_(ON);
            // Flag 3 sends the new state to clients and neighbours, and the changed state then
            // gets a different answer from m_142354_, so ticking starts or stops.
            level.m_7731_(pos, state.m_61124_(ON, on), 3);
            level.m_5594_(null, pos, SoundEvents.f_12088_, SoundSource.BLOCKS, 0.3F, on ? 0.6F : 0.5F);
        }
        // The client changes nothing itself and waits for the server's state update to reach it.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPES.get(state.m_61143_(DIRECTION));
    }

    @Override
    public boolean m_7278_(BlockState state)
    {
        return false;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new ShowerHeadBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type)
    {
        // With no ticker, neither clientTick nor serverTick runs while the head is off.
        if(!state.m_61143_(ON))
            return null;
        if(level.m_5776_())
        {
            // Clients only spawn particles; washing and sound are handled by the server ticker.
            return createTickerHelper(type, BathroomContent.SHOWER_HEAD_BLOCK_ENTITY.get(), (level1, pos, state1, entity) -> ShowerHeadBlockEntity.clientTick(level1, pos, state1, entity));
        }
        return createTickerHelper(type, BathroomContent.SHOWER_HEAD_BLOCK_ENTITY.get(), (level1, pos, state1, entity) -> ShowerHeadBlockEntity.serverTick(level1, pos, state1, entity));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // The parent's properties, including the DIRECTION the constructor sets, are kept before
        // ON is added.
        builder.m_61104_(ON);
    }
}
