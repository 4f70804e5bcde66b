/*
 * Holds the stereo's current track index, with -1 meaning stopped. The index is marked changed on
 * every update and persisted under the "track" key.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class StereoBlockEntity extends BlockEntity
{
    private static final int STOPPED = -1;

    private int track = STOPPED;

    public StereoBlockEntity(BlockPos pos, BlockState state)
    {
        super(ElectronicsContent.STEREO_ENTITY.get(), pos, state);
    }

    public int getTrack()
    {
        return this.track;
    }

    public boolean isPlaying()
    {
        return this.track != STOPPED;
    }

    public int nextTrack(int trackCount)
    {
        // This wraps to 0 at trackCount, so with trackCount 3, track 2 goes to 0. A trackCount of
        // 0 or 1 always yields 0.
        this.track = this.track + 1 >= trackCount ? 0 : this.track + 1;
        this.m_6596_();
        return this.track;
    }

    public void stop()
    {
        this.track = STOPPED;
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        tag.m_128405_("track", this.track);
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);
        // A missing key, or one stored with another type, loads as STOPPED.
        this.track = tag.m_128425_("track", 3) ? tag.m_128451_("track") : STOPPED;
    }

}
