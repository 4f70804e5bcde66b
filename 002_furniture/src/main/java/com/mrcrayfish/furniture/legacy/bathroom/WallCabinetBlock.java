/*
 * Defines a cabinet block that hangs on a wall and holds a WallCabinetBlockEntity. On a use, the
 * server opens that entity's menu for the player. On a scheduled tick, the block asks the entity
 * to recount who has it open. Placement and support rules come from WallMountedBlock. This class
 * adds the default facing, an outline shape for each direction, and a new block entity for each
 * position.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallCabinetBlock extends WallMountedBlock implements EntityBlock
{
    /**
     * Holds one outline per horizontal facing, built by LegacyUtil.horizontalShapes from a box
     * given for the east-facing case. The shape lookup reads the DIRECTION value straight from
     * this map.
     */
    private static final Map<Direction, VoxelShape> SHAPES = LegacyUtil.horizontalShapes(Direction.EAST, 12, 1.6, 2, 16, 14.4, 14);

    public WallCabinetBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player playerIn, InteractionHand handIn, BlockHitResult hit)
    {
        // Only the server opens the menu. The returned result is chosen from the same client-side
        // flag, so each side answers the click with its own success value.
        if(!worldIn.m_5776_()) {
            // If the entity at this position is missing or of another type, nothing opens, but the
            // use still reports success.
            if (worldIn.m_7702_(pos) instanceof WallCabinetBlockEntity blockEntity) {
                playerIn.m_5893_(blockEntity);
            }
        }
        return InteractionResult.m_19078_(worldIn.m_5776_());
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel serverLevel, BlockPos pos, RandomSource random)
    {
        // The scheduled tick hands its work to updateOpenerCount. If the block entity is absent or
        // of another type, the tick does nothing.
        if (serverLevel.m_7702_(pos) instanceof WallCabinetBlockEntity cabinetBlockEntity)
        {
            cabinetBlockEntity.updateOpenerCount();
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
    {
        return SHAPES.get(state.m_61143_(DIRECTION));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new WallCabinetBlockEntity(pos, state);
    }
}
