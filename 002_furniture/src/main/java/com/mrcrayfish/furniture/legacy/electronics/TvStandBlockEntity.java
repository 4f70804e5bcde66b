/*
 * Backs the TV stand with a nine-slot loot container. The container is shown in a one-row chest
 * menu titled by a translation key, and cabinet sounds play when it is opened and closed.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.core.ModSounds;
import com.mrcrayfish.furniture.tileentity.BasicLootBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class TvStandBlockEntity extends BasicLootBlockEntity
{
    public TvStandBlockEntity(BlockPos pos, BlockState state)
    {
        super(ElectronicsContent.TV_STAND_ENTITY.get(), pos, state);
    }

    @Override
    public int m_6643_()
    {
        // Must stay at nine to fill exactly the single chest row built in m_6555_.
        return 9;
    }

    @Override
    protected Component m_6820_()
    {
        return Component.m_237115_("container.furniture_restored.tv_stand");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int windowId, Inventory playerInventory)
    {
        // One row of nine slots, with this entity itself serving as the container.
        return new ChestMenu(MenuType.f_39957_, windowId, playerInventory, this, 1);
    }

    @Override
    public void onOpen(Level level, BlockPos pos, BlockState state)
    {
        // No player is left out, so the opener hears it too. Opening uses pitch 0.9 and closing
        // uses 0.8 at the same volume, which keeps the two sounds distinct.
        level.m_5594_(null, pos, ModSounds.BLOCK_CABINET_OPEN.get(), SoundSource.BLOCKS, 0.75F, 0.9F);
    }

    @Override
    public void onClose(Level level, BlockPos pos, BlockState state)
    {
        level.m_5594_(null, pos, ModSounds.BLOCK_CABINET_CLOSE.get(), SoundSource.BLOCKS, 0.75F, 0.8F);
    }
}
