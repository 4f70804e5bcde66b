/*
 * Stores a stone cabinet's nine items and shows them in a one-row chest menu, with the cabinet
 * sounds on first open and last close (as the TV stand). Cabinets, bedside cabinets and desk
 * cabinets each have their own block entity type; the three factories pick it.
 */
package com.mrcrayfish.furniture.tileentity;

import com.mrcrayfish.furniture.core.ModBlockEntities;
import com.mrcrayfish.furniture.core.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CabinetBlockEntity extends BasicLootBlockEntity
{
    public CabinetBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        super(type, pos, state);
    }

    public static CabinetBlockEntity cabinet(BlockPos pos, BlockState state)
    {
        return new CabinetBlockEntity(ModBlockEntities.CABINET.get(), pos, state);
    }

    public static CabinetBlockEntity bedsideCabinet(BlockPos pos, BlockState state)
    {
        return new CabinetBlockEntity(ModBlockEntities.BEDSIDE_CABINET.get(), pos, state);
    }

    public static CabinetBlockEntity deskCabinet(BlockPos pos, BlockState state)
    {
        return new CabinetBlockEntity(ModBlockEntities.DESK_CABINET.get(), pos, state);
    }

    @Override
    public int m_6643_()
    {
        return 9;
    }

    @Override
    protected Component m_6820_()
    {
        return Component.m_237115_("container.furniture_restored.cabinet");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int windowId, Inventory playerInventory)
    {
        return new ChestMenu(MenuType.f_39957_, windowId, playerInventory, this, 1);
    }

    @Override
    public void onOpen(Level level, BlockPos pos, BlockState state)
    {
        level.m_5594_(null, pos, ModSounds.BLOCK_CABINET_OPEN.get(), SoundSource.BLOCKS, 0.75F, 0.9F);
    }

    @Override
    public void onClose(Level level, BlockPos pos, BlockState state)
    {
        level.m_5594_(null, pos, ModSounds.BLOCK_CABINET_CLOSE.get(), SoundSource.BLOCKS, 0.75F, 0.8F);
    }
}
