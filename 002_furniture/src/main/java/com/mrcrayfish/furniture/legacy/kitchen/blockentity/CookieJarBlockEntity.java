/*
 * Block entity for the cookie jar that keeps no state or behaviour of its own; it only ties its
 * position and state to the COOKIE_JAR_ENTITY type from KitchenContent.
 */
package com.mrcrayfish.furniture.legacy.kitchen.blockentity;

import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CookieJarBlockEntity extends BlockEntity
{
    public CookieJarBlockEntity(BlockPos pos, BlockState state)
    {
        super(KitchenContent.COOKIE_JAR_ENTITY.get(), pos, state);
    }
}
