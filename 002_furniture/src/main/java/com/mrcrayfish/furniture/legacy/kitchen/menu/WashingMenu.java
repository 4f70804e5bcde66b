/*
 * Exposes a washing machine's synced state and its start and stop controls to a menu. Four values
 * are read by index from the ContainerData passed in, with indexes 0 and 1 treated as flags where
 * any nonzero value means true. Start and stop calls go straight to the block entity.
 */
package com.mrcrayfish.furniture.legacy.kitchen.menu;

import com.mrcrayfish.furniture.legacy.kitchen.blockentity.WashingBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;

public abstract class WashingMenu extends KitchenMenu implements MachineControlMenu
{
    private final WashingBlockEntity machine;
    private final ContainerData data;

    protected WashingMenu(@Nullable MenuType<?> type, int windowId, Inventory playerInventory, WashingBlockEntity machine, ContainerData data)
    {
        super(type, windowId, playerInventory, machine);
        this.machine = machine;
        this.data = data;
    }

    public boolean isWashing()
    {
        return this.data.m_6413_(0) != 0;
    }

    public boolean isSuperMode()
    {
        return this.data.m_6413_(1) != 0;
    }

    public int getProgress()
    {
        return this.data.m_6413_(2);
    }

    public int getTimeRemaining()
    {
        return this.data.m_6413_(3);
    }

    @Override
    public void startMachine()
    {
        // Forwards with no check of the current state; whether a repeated start does anything is
        // up to the block entity.
        this.machine.startWashing();
    }

    @Override
    public void stopMachine()
    {
        this.machine.stopWashing();
    }
}
