/*
 * Defines a candle block with a wide outline box and a thinner collision shape built from stacked
 * boxes. On every animation tick it gives off particles at five fixed wick points.
 */
package com.mrcrayfish.furniture.legacy.event;

import com.mrcrayfish.furniture.block.FurnitureBlock;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CandleBlock extends FurnitureBlock
{
    /**
     * Rises 20.2 pixels, so the outline reaches into the block above.
     */
    private static final VoxelShape OUTLINE = Block.m_49796_(1.0, 0.0, 1.0, 15.0, 20.2, 15.0);
    private static final VoxelShape COLLISION = LegacyUtil.union(Block.m_49796_(4.0, 0.0, 4.0, 12.0, 1.0, 12.0), Block.m_49796_(5.0, 1.0, 5.0, 11.0, 2.0, 11.0), Block.m_49796_(7.0, 2.0, 7.0, 9.0, 7.0, 9.0), Block.m_49796_(2.0, 7.0, 7.0, 14.0, 9.0, 9.0), Block.m_49796_(7.0, 7.0, 2.0, 9.0, 9.0, 14.0), Block.m_49796_(1.0, 9.0, 6.0, 5.0, 17.0, 10.0), Block.m_49796_(6.0, 9.0, 1.0, 10.0, 17.0, 5.0), Block.m_49796_(11.0, 9.0, 6.0, 15.0, 17.0, 10.0), Block.m_49796_(6.0, 9.0, 11.0, 10.0, 17.0, 15.0), Block.m_49796_(6.0, 9.0, 6.0, 10.0, 20.0, 10.0));

    /**
     * Converts pixel measurements into block units for the wick points below.
     */
    private static final double PIXEL = 1.0 / 16.0;
    /**
     * Block-local points, with one centre wick at 23.2 pixels high and four more at 19.2 pixels,
     * each 5 pixels from the centre along x or z.
     */
    private static final double[][] FLAMES = new double[][]{{7.95 * PIXEL, 23.2 * PIXEL, 7.95 * PIXEL}, {7.95 * PIXEL, 19.2 * PIXEL, 12.95 * PIXEL}, {7.95 * PIXEL, 19.2 * PIXEL, 2.95 * PIXEL}, {12.95 * PIXEL, 19.2 * PIXEL, 7.95 * PIXEL}, {2.95 * PIXEL, 19.2 * PIXEL, 7.95 * PIXEL}};

    public CandleBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return OUTLINE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return COLLISION;
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random)
    {
        for(double[] flame : FLAMES)
        {
            // One particle per wick on every call, with no velocity.
            level.m_7106_(ParticleTypes.f_123744_, pos.m_123341_() + flame[0], pos.m_123342_() + flame[1], pos.m_123343_() + flame[2], 0.0, 0.0, 0.0);
        }

        // On about half of the calls, a drifting particle is also sent from each wick.
        if(random.m_188499_())
        {
            // nextInt of 4 minus 2 gives -2 to 1, so this shared drift runs from -0.002 to 0.001
            // and applies to all five wicks alike.
            double xRandom = 0.001 * (random.m_188503_(4) - 2);
            double zRandom = 0.001 * (random.m_188503_(4) - 2);
            for(double[] flame : FLAMES)
            {
                // Each wick adds its own sideways -0.01, 0 or 0.01 and rises at 0.01. For example,
                // a shared x drift of -0.002 plus a roll of 2 gives 0.008.
                level.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + flame[0], pos.m_123342_() + flame[1], pos.m_123343_() + flame[2], xRandom + (random.m_188503_(3) - 1) * 0.01, 0.01, zRandom + (random.m_188503_(3) - 1) * 0.01);
            }
        }
    }
}
