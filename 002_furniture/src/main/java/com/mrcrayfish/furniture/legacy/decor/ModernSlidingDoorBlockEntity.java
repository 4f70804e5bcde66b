/*
 * Tracks one door half's slide as an integer progress from 0 to MAX_PROGRESS, stepped by
 * clientTick toward the block's OPEN value and turned into an eased offset for the renderer.
 * prevSlideProgress keeps the previous tick's value so the offset can be interpolated between
 * ticks.
 */
package com.mrcrayfish.furniture.legacy.decor;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ModernSlidingDoorBlockEntity extends BlockEntity
{
    private static final int MAX_PROGRESS = 10;

    /**
     * started makes the first tick snap progress to the current OPEN value, so a door loaded
     * already open is shown open without sliding.
     */
    private boolean started;
    private int slideProgress;
    private int prevSlideProgress;

    public ModernSlidingDoorBlockEntity(BlockPos pos, BlockState state)
    {
        super(DecorContent.MODERN_SLIDING_DOOR_ENTITY.get(), pos, state);
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, ModernSlidingDoorBlockEntity slidingDoor)
    {
        boolean open = state.m_61143_(ModernSlidingDoorBlock.OPEN);
        if(!slidingDoor.started)
        {
            slidingDoor.started = true;
            slidingDoor.slideProgress = open ? MAX_PROGRESS : 0;
            slidingDoor.prevSlideProgress = slidingDoor.slideProgress;
            return;
        }
        // Progress moves one step per tick and stays within 0 to 10, so a full slide takes ten
        // ticks.
        slidingDoor.prevSlideProgress = slidingDoor.slideProgress;
        if(open)
        {
            if(slidingDoor.slideProgress < MAX_PROGRESS)
            {
                slidingDoor.slideProgress++;
            }
        }
        else if(slidingDoor.slideProgress > 0)
        {
            slidingDoor.slideProgress--;
        }
    }

    public float getSlideProgress(float partialTicks)
    {
        float slideProgress = this.prevSlideProgress + (this.slideProgress - this.prevSlideProgress) * partialTicks;
        float position = slideProgress / (float) MAX_PROGRESS;
        // Cosine easing: position 0 gives sin 90° = 1 and an offset of 0; position 0.5 gives sin
        // 180° = 0 and 0.815 × 0.5 = 0.4075; position 1 gives sin 270° = -1 and 0.815.
        return 0.815F * (1.0F - ((float) Math.sin(Math.toRadians(90.0 + 180.0 * position)) / 2.0F + 0.5F));
    }

    @Override
    public AABB getRenderBoundingBox()
    {
        return new AABB(this.f_58858_).m_82400_(1.0D);
    }
}
