/*
 * A microwave appliance whose outline turns with its facing and whose block entity is a
 * MicrowaveBlockEntity; using it opens that entity's menu through MenuApplianceBlock. Its ticker
 * calls MicrowaveBlockEntity.clientTick or serverTick depending on level.m_5776_(), in both cases
 * paired with the registered KitchenContent.MICROWAVE_ENTITY type.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import com.mrcrayfish.furniture.legacy.LegacyUtil;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.MicrowaveBlockEntity;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MicrowaveBlock extends MenuApplianceBlock
{
    /**
     * Outline per facing from a single box stated for EAST, spanning 2..14, 0..9 and 0..16, so the
     * microwave is 9 pixels tall.
     */
    private static final Map<Direction, VoxelShape> SHAPES = LegacyUtil.horizontalShapes(Direction.EAST, 2, 0, 0, 14, 9, 16);

    public MicrowaveBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPES.get(state.m_61143_(DIRECTION));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new MicrowaveBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type)
    {
        // The side flag selects the callback, and each callback is handed to createTickerHelper
        // with the microwave type, which types e as MicrowaveBlockEntity.
        return level.m_5776_()
                ? createTickerHelper(type, KitchenContent.MICROWAVE_ENTITY.get(), (l, p, s, e) -> MicrowaveBlockEntity.clientTick(l, p, s, e))
                : createTickerHelper(type, KitchenContent.MICROWAVE_ENTITY.get(), (l, p, s, e) -> MicrowaveBlockEntity.serverTick(l, p, s, e));
    }
}
