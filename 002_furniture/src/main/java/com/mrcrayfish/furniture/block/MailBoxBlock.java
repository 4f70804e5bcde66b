/*
 * A mail box owned by the player who placed it. Signed mail is posted into it by sneak-using the
 * mail on it (SignedMailItem); only a player it lets in (MailBoxBlockEntity.canAccess) opens it
 * to take the mail out, and SharedEvents keeps others from breaking it.
 */
package com.mrcrayfish.furniture.block;

import com.mrcrayfish.furniture.tileentity.MailBoxBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class MailBoxBlock extends FurnitureHorizontalBlock implements EntityBlock
{
    public MailBoxBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        if(placer instanceof Player player && level.m_7702_(pos) instanceof MailBoxBlockEntity mailBox)
        {
            mailBox.setOwner(player);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        if(!level.m_5776_() && level.m_7702_(pos) instanceof MailBoxBlockEntity mailBox && mailBox.canAccess(player))
        {
            player.m_5893_(mailBox);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new MailBoxBlockEntity(pos, state);
    }
}
