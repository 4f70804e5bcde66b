/*
 * Holds the tick logic that ShowerHeadBlock installs only while a head is on. The client tick
 * spawns one particle per tick just under the head. The server tick uses a counter to wash every
 * player in the cell below every 5 ticks and to replay the shower sound every 20 ticks.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.legacy.LegacySounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ShowerHeadBlockEntity extends BlockEntity
{
    /**
     * Starts at 20 so the first server tick plays the sound at once. After that reset the values
     * run 1 to 20, washing at 5, 10, 15 and 20, and sounding and resetting at 20.
     */
    private int timer = 20;

    public ShowerHeadBlockEntity(BlockPos pos, BlockState state)
    {
        super(BathroomContent.SHOWER_HEAD_BLOCK_ENTITY.get(), pos, state);
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, ShowerHeadBlockEntity blockEntity)
    {
        // The random offset of up to a third of a block, added to 0.35, keeps particles between
        // about 0.35 and 0.68 across the cell, near its middle.
        double x = pos.m_123341_() + 0.35 + level.f_46441_.m_188500_() / 3.0;
        double z = pos.m_123343_() + 0.35 + level.f_46441_.m_188500_() / 3.0;
        level.m_7106_(ParticleTypes.f_123804_, x, pos.m_123342_() + 0.065, z, 0.0, 0.0, 0.0);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ShowerHeadBlockEntity blockEntity)
    {
        if(blockEntity.timer % 5 == 0)
        {
            // The block space directly below the shower head
            AABB below = new AABB(pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_(), pos.m_123343_() + 1);
            level.m_45976_(Player.class, below).forEach(ShowerHeadBlockEntity::wash);
        }
        if(blockEntity.timer >= 20)
        {
            level.m_5594_(null, pos, LegacySounds.SHOWER.get(), SoundSource.BLOCKS, 0.75F, 1.0F);
            blockEntity.timer = 0;
        }
        blockEntity.timer++;
    }

    private static void wash(Player player)
    {
        player.curePotionEffects(new ItemStack(Items.f_42455_));
        // Only dyeable armour pieces that carry a custom colour have it cleared; other armour is
        // left untouched.
        for(ItemStack armor : player.m_150109_().f_35975_)
        {
            if(armor.m_41720_() instanceof DyeableLeatherItem dyeable && dyeable.m_41113_(armor))
            {
                dyeable.m_41123_(armor);
            }
        }
        if(player.m_6060_())
        {
            player.m_20095_();
        }
    }
}
