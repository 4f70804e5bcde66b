/*
 * Block entity that stores a bin's twelve item stacks, names its menu and plays the bin open and
 * close sounds. The server builds a BinMenu bound to this entity. isMatchingContainerMenu decides
 * which open menus belong to this bin.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.tileentity.BasicLootBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BinBlockEntity extends BasicLootBlockEntity
{
    public BinBlockEntity(BlockPos pos, BlockState state)
    {
        super(BathroomContent.BIN_BLOCK_ENTITY.get(), pos, state);
    }

    @Override
    public int m_6643_()
    {
        // Must stay equal to BinMenu.SLOTS, because the menu maps twelve slots onto this
        // container.
        return 12;
    }

    @Override
    protected Component m_6820_()
    {
        return Component.m_237115_("container.furniture_restored.bin");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int windowId, Inventory inventory)
    {
        return new BinMenu(windowId, inventory, this);
    }

    @Override
    public boolean isMatchingContainerMenu(AbstractContainerMenu container)
    {
        // Identity check: a BinMenu wrapping a different bin does not match.
        return container instanceof BinMenu menu && menu.getContainer() == this;
    }

    @Override
    public void onOpen(Level level, BlockPos pos, BlockState state)
    {
        // Played at the block centre, +0.5 on each axis, at volume 0.75F and pitch 1.0F. Passing
        // null as the player leaves no one out.
        level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, LegacySounds.BIN_OPEN.get(), SoundSource.BLOCKS, 0.75F, 1.0F);
    }

    @Override
    public void onClose(Level level, BlockPos pos, BlockState state)
    {
        level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, LegacySounds.BIN_CLOSE.get(), SoundSource.BLOCKS, 0.75F, 1.0F);
    }
}
