/*
 * An oven appliance that opens its block entity's menu through MenuApplianceBlock and creates an
 * OvenBlockEntity for each placed block. Its ticker calls OvenBlockEntity.clientTick or serverTick
 * depending on level.m_5776_(). It overrides no shape, so its outline comes from the parent
 * classes.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.OvenBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class OvenBlock extends MenuApplianceBlock
{
    public OvenBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new OvenBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type)
    {
        // Both branches pass KitchenContent.OVEN_ENTITY to createTickerHelper, which types the
        // lambda's entity as OvenBlockEntity.
        return level.m_5776_()
                ? createTickerHelper(type, KitchenContent.OVEN_ENTITY.get(), (l, p, s, e) -> OvenBlockEntity.clientTick(l, p, s, e))
                : createTickerHelper(type, KitchenContent.OVEN_ENTITY.get(), (l, p, s, e) -> OvenBlockEntity.serverTick(l, p, s, e));
    }
}
