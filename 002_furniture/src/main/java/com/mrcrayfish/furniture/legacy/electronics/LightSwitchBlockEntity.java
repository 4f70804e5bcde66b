/*
 * Keeps the positions of the lights linked to one switch, and pushes an on/off value to them.
 * LightSwitchBlock calls setState on the server. It drops links that no longer hold an IPowered
 * block, powers the rest, updates the switch's ON state and marks the entity changed. The links
 * are saved as packed longs under "lights", the same format LightSwitchItem uses when it collects
 * them.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.legacy.IPowered;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LightSwitchBlockEntity extends BlockEntity
{
    /**
     * The linked positions. Loading skips duplicates, so each position is powered once.
     */
    private final List<BlockPos> lights = new ArrayList<>();

    public LightSwitchBlockEntity(BlockPos pos, BlockState state)
    {
        super(ElectronicsContent.LIGHT_SWITCH_ENTITY.get(), pos, state);
    }

    public boolean hasLights()
    {
        return !this.lights.isEmpty();
    }

    public void setState(boolean state)
    {
        // Nothing happens before the entity is attached to a level.
        if(this.f_58857_ == null)
            return;

        // Forget positions that no longer hold a powered block
        this.lights.removeIf(pos -> !(this.f_58857_.m_8055_(pos).m_60734_() instanceof IPowered));
        // The cast depends on the removeIf above, which has already dropped every position that is
        // not IPowered.
        this.lights.forEach(pos ->
        {
            BlockState blockState = this.f_58857_.m_8055_(pos);
            ((IPowered) blockState.m_60734_()).setPowered(this.f_58857_, pos, blockState, state);
        });

        // Flag 3 both updates the neighbours and sends the new state to clients.
        this.f_58857_.m_7731_(this.f_58858_, this.m_58900_().m_61124_(LightSwitchBlock.ON, state), 3);
        // The entity is marked changed, so the pruned list is saved.
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag compoundTag)
    {
        super.m_183515_(compoundTag);
        ListTag listTag = new ListTag();
        this.lights.forEach(pos -> listTag.add(LongTag.m_128882_(pos.m_121878_())));
        compoundTag.m_128365_("lights", listTag);
    }

    @Override
    public void m_142466_(CompoundTag compoundTag)
    {
        super.m_142466_(compoundTag);
        // A missing "lights" list (tag type 9) leaves the current links untouched instead of
        // clearing them.
        if(!compoundTag.m_128425_("lights", 9))
            return;
        this.lights.clear();
        // Elements are read as long tags (type 4).
        for(Tag tag : compoundTag.m_128437_("lights", 4))
        {
            BlockPos pos = BlockPos.m_122022_(((LongTag) tag).m_7046_());
            if(!this.lights.contains(pos))
            {
                this.lights.add(pos);
            }
        }
    }
}
