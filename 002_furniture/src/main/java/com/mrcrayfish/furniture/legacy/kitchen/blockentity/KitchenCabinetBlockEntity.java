/*
 * Fifteen-slot kitchen cabinet storage built on KitchenContainerBlockEntity, opening a
 * KitchenCabinetMenu and playing cabinet sounds when opened and closed.
 */
package com.mrcrayfish.furniture.legacy.kitchen.blockentity;

import com.mrcrayfish.furniture.core.ModSounds;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.menu.KitchenCabinetMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class KitchenCabinetBlockEntity extends KitchenContainerBlockEntity
{
    public KitchenCabinetBlockEntity(BlockPos pos, BlockState state)
    {
        super(KitchenContent.KITCHEN_CABINET_ENTITY.get(), pos, state);
    }

    @Override
    public int m_6643_()
    {
        return 15;
    }

    @Override
    protected Component m_6820_()
    {
        return Component.m_237115_("container.furniture_restored.kitchen_cabinet");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory player)
    {
        return new KitchenCabinetMenu(id, player, this);
    }

    /**
     * Left empty, so the m_6596_ override in KitchenContainerBlockEntity, which calls sync after
     * each change, sends no update packet for a cabinet.
     */
    @Override
    protected void sync() {}

    @Override
    public void onOpen(Level level, BlockPos pos, BlockState state)
    {
        // Played at the block's centre with no player passed in, at volume 0.75; the pitch is 0.9
        // here and 0.8 in onClose, so the two sounds differ slightly.
        level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, ModSounds.BLOCK_CABINET_OPEN.get(), SoundSource.BLOCKS, 0.75F, 0.9F);
    }

    @Override
    public void onClose(Level level, BlockPos pos, BlockState state)
    {
        level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, ModSounds.BLOCK_CABINET_CLOSE.get(), SoundSource.BLOCKS, 0.75F, 0.8F);
    }
}
