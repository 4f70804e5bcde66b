/*
 * Defines a ceiling-mounted fan block that owns a CeilingFanBlockEntity holding the on/off state.
 * Placement is accepted only against the underside of a block, and survival needs the face of the
 * block above to be sturdy. A click on the server, or a call through IPowered, flips or sets the
 * entity's powered flag, and the entity then pushes that flag to clients. The ticker exists only
 * on the client, where it spins the blades each tick for the renderer to draw.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.block.FurnitureBlock;
import com.mrcrayfish.furniture.legacy.IPowered;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CeilingFanBlock extends FurnitureBlock implements EntityBlock, IPowered {
    /**
     * Selection box in sixteenths of a block, hanging down from the top face; the collision box
     * below is a smaller core that sits inside it.
     */
    private static final VoxelShape SELECTION = Block.m_49796_(4, 5, 4, 12, 16, 12);
    private static final VoxelShape COLLISION = Block.m_49796_(5, 6, 5, 11, 16, 11);

    public CeilingFanBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SELECTION;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return COLLISION;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Returns null, which refuses the placement, unless the clicked face is DOWN, meaning the
        // player clicked the underside of a block.
        return context.m_43719_() == Direction.DOWN ? this.m_49966_() : null;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos ceilingPosition = pos.m_7494_();
        // Tests the DOWN face of the block above; if that face is not sturdy, the check fails.
        return level.m_8055_(ceilingPosition).m_60783_(level, ceilingPosition, Direction.DOWN);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult rayTraceResult) {
        // Only the server toggles the fan; the client changes nothing and just returns the
        // side-aware success, and it gets the new state from the entity's block update.
        if(!level.f_46443_) {
            if(level.m_7702_(pos) instanceof CeilingFanBlockEntity fan) {
                fan.setPowered(!fan.isPowered());
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void setPowered(Level level, BlockPos pos, BlockState state, boolean powered) {
        // Does nothing if the position holds no fan entity, so callers need not check the block
        // first.
        if(level.m_7702_(pos) instanceof CeilingFanBlockEntity fan) {
            fan.setPowered(powered);
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CeilingFanBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The server gets a null ticker, so speed and rotation exist and change only on the
        // client; the server tracks only the powered flag.
        return level.f_46443_ ? createTickerHelper(type, ElectronicsContent.CEILING_FAN_ENTITY.get(), (worldIn, pos, blockState, fan) -> {
            CeilingFanBlockEntity.clientTick(worldIn, pos, blockState, fan);
        }) : null;
    }
}
