/*
 * Provides the nine-slot, loot-backed storage behind the wall cabinet, along with its menu, its
 * title key and its open and close sounds. Only potion items are accepted. The same potion test
 * covers direct insertion and insertion through a side, and it matches the slot filter in
 * WallCabinetMenu. That way, players and automated insertion see the same rule.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.core.ModSounds;
import com.mrcrayfish.furniture.tileentity.BasicLootBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class WallCabinetBlockEntity extends BasicLootBlockEntity
{
    public WallCabinetBlockEntity(BlockPos pos, BlockState state)
    {
        super(BathroomContent.WALL_CABINET_BLOCK_ENTITY.get(), pos, state);
    }

    @Override
    public int m_6643_()
    {
        // Must equal SLOTS in WallCabinetMenu, because the menu checks the container against that
        // count when it is built.
        return 9;
    }

    @Override
    protected Component m_6820_()
    {
        return Component.m_237115_("container.furniture_restored.wall_cabinet");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory player)
    {
        return new WallCabinetMenu(id, player, this);
    }

    @Override
    public boolean isMatchingContainerMenu(AbstractContainerMenu menu)
    {
        // Matches only a WallCabinetMenu whose container is this exact object. A cabinet menu open
        // on a different cabinet gives false.
        return menu instanceof WallCabinetMenu cabinetMenu && cabinetMenu.getContainer() == this;
    }

    @Override
    public boolean m_7013_(int index, ItemStack stack)
    {
        return stack.m_41720_() instanceof PotionItem;
    }

    @Override
    public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction)
    {
        return stack.m_41720_() instanceof PotionItem;
    }

    @Override
    public void onOpen(Level world, BlockPos pos, BlockState state)
    {
        // Plays the sound at the centre of the block, with 0.5 added to each coordinate, and with
        // no source player passed. Volume is 0.75 and pitch is 1.0.
        world.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, ModSounds.BLOCK_CABINET_OPEN.get(), SoundSource.BLOCKS, 0.75F, 1.0F);
    }

    @Override
    public void onClose(Level world, BlockPos pos, BlockState newState)
    {
        // Unlike the open sound, the close sound uses full volume and a lower pitch of 0.8.
        world.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, ModSounds.BLOCK_CABINET_CLOSE.get(), SoundSource.BLOCKS, 1.0F, 0.8F);
    }
}
