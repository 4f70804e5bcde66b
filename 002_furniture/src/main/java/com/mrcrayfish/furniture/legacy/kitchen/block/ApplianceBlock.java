/*
 * Base for kitchen appliance blocks: it keeps the facing and block-entity behaviour of
 * HorizontalEntityBlock and adds one step, firing the PLACE_APPLIANCE trigger for a player before
 * the inherited handling runs.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import com.mrcrayfish.furniture.legacy.LegacyTriggers;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ApplianceBlock extends HorizontalEntityBlock
{
    protected ApplianceBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity entity, ItemStack stack)
    {
        // Only a Player gets the trigger; a null or non-player entity skips it, and the superclass
        // call still always runs afterwards.
        if(entity instanceof Player player)
        {
            LegacyTriggers.PLACE_APPLIANCE.trigger(player);
        }
        super.m_6402_(level, pos, state, entity, stack);
    }
}
