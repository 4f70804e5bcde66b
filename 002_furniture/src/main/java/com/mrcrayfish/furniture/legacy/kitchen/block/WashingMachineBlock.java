/*
 * A washing machine appliance that opens its block entity's menu through MenuApplianceBlock and
 * creates a WashingMachineBlockEntity for each block. Ticking goes through the static clientTick
 * or serverTick of WashingBlockEntity, chosen by level.m_5776_() and paired with
 * KitchenContent.WASHING_MACHINE_ENTITY. The outline turns with the facing, while the collision
 * box is one fixed shape for every facing.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import com.mrcrayfish.furniture.legacy.LegacyUtil;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.WashingBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.WashingMachineBlockEntity;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WashingMachineBlock extends MenuApplianceBlock
{
    /**
     * Outline per facing from a box stated for EAST, spanning 2..15 and 1..15 horizontally at full
     * height.
     */
    private static final Map<Direction, VoxelShape> SHAPES = LegacyUtil.horizontalShapes(Direction.EAST, 2, 0, 1, 15, 16, 15);
    /**
     * A centred 14 by 14 full-height column that looks the same from every facing, so it needs no
     * per-direction lookup.
     */
    private static final VoxelShape COLLISION = Block.m_49796_(1, 0, 1, 15, 16, 15);

    public WashingMachineBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPES.get(state.m_61143_(DIRECTION));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // Collision ignores the facing and always returns the single COLLISION box.
        return COLLISION;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new WashingMachineBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type)
    {
        // The callbacks are WashingBlockEntity's, which WashingMachineBlockEntity, the entity of
        // WASHING_MACHINE_ENTITY, extends.
        return level.m_5776_()
                ? createTickerHelper(type, KitchenContent.WASHING_MACHINE_ENTITY.get(), (l, p, s, e) -> WashingBlockEntity.clientTick(l, p, s, e))
                : createTickerHelper(type, KitchenContent.WASHING_MACHINE_ENTITY.get(), (l, p, s, e) -> WashingBlockEntity.serverTick(l, p, s, e));
    }
}
