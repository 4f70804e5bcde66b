/*
 * A trampoline in the colour its item carries (TrampolineBlockEntity). A living entity landing on
 * it takes no fall damage and bounces up with the inflatable castle's speed, sqrt(0.22 * (fall +
 * 1)) for falls of up to 4 blocks, unless it sneaks.
 */
package com.mrcrayfish.furniture.block;

import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.tileentity.TrampolineBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class TrampolineBlock extends FurnitureBlock implements EntityBlock
{
    public TrampolineBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance)
    {
        if(!(entity instanceof LivingEntity) || entity.m_20162_())
        {
            super.m_142072_(level, state, pos, entity, fallDistance);
            return;
        }
        if(fallDistance > 0)
        {
            Vec3 motion = entity.m_20184_();
            entity.m_20334_(motion.f_82479_, Math.sqrt(0.22 * (Math.min(fallDistance, 4.0F) + 1.0F)), motion.f_82481_);
            level.m_5594_(null, pos, LegacySounds.BOUNCE.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        entity.f_19789_ = 0.0F;
    }

    @Override
    public void m_5548_(BlockGetter level, Entity entity)
    {
        // Keeps the bounce from m_142072_; only downward speed is stopped, as on the castle.
        Vec3 motion = entity.m_20184_();
        if(motion.f_82480_ < 0)
        {
            entity.m_20334_(motion.f_82479_, 0, motion.f_82481_);
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new TrampolineBlockEntity(pos, state);
    }
}
