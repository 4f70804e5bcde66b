/*
 * Base for appliance blocks whose use action only opens the menu of their block entity. The
 * microwave, oven and washing machine blocks inherit this handler and supply their own block
 * entities and shapes.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public abstract class MenuApplianceBlock extends ApplianceBlock
{
    protected MenuApplianceBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        // Only a ServerPlayer can open the screen, and only when the block entity at pos is a
        // MenuProvider; pos is passed along with the menu provider.
        if(player instanceof ServerPlayer serverPlayer && level.m_7702_(pos) instanceof MenuProvider menuProvider)
        {
            NetworkHooks.openScreen(serverPlayer, menuProvider, pos);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
