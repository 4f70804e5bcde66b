/*
 * Defines a small present block whose contents live in its PresentBlockEntity. When a player
 * breaks it on the server, a sound plays, the player is told who owns it and the unwrap trigger
 * fires. Removal then scatters the stored items, which is the only way contents leave, since the
 * loot list is empty.
 */
package com.mrcrayfish.furniture.legacy.event;

import com.mrcrayfish.furniture.block.FurnitureBlock;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PresentBlock extends FurnitureBlock implements EntityBlock {
    /**
     * An 8 by 8 pixel box centred on the block, 5.6 pixels tall.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(4.0, 0.0, 4.0, 12.0, 5.6, 12.0);

    public PresentBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Runs only on the server and only if the block entity is a present; the owner's name is
        // shown in red.
        if(!level.m_5776_() && level.m_7702_(pos) instanceof PresentBlockEntity blockEntity) {
            level.m_5594_(null, pos, SoundEvents.f_12275_, SoundSource.BLOCKS, 0.75F, 1.0F);
            player.m_213846_(Component.m_237110_("furniture_restored.message.present_christmas", Component.m_237113_(blockEntity.getOwnerName()).m_130940_(ChatFormatting.RED)));
            LegacyTriggers.UNWRAP_PRESENT.trigger(player);
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Scatters items only when the block is replaced by a different block, so state changes of
        // the same block keep the contents.
        if(!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof PresentBlockEntity blockEntity) {
            Containers.m_19010_(level, pos, blockEntity.getItems());
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // No loot, so stored items are dropped once, by the removal handler.
        return Collections.emptyList();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PresentBlockEntity(pos, state);
    }
}
