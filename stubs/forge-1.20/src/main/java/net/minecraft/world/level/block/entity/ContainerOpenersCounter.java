// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Counts the players viewing a container: the first opener calls onOpen, the last closer onClose. While open,
 * a block tick is scheduled every 5 ticks so the block can recheck who still has the container's menu open.
 */
public abstract class ContainerOpenersCounter
{
    private int openCount;

    protected abstract void m_142292_(Level level, BlockPos pos, BlockState state);

    protected abstract void m_142289_(Level level, BlockPos pos, BlockState state);

    protected abstract void m_142148_(Level level, BlockPos pos, BlockState state, int oldCount, int newCount);

    protected abstract boolean m_142718_(Player player);


    public void m_155452_(Player player, Level level, BlockPos pos, BlockState state)
    {
        int old = this.openCount++;
        if(old == 0)
        {
            this.m_142292_(level, pos, state);
            level.m_186460_(pos, state.m_60734_(), 5);
        }
        this.m_142148_(level, pos, state, old, this.openCount);
    }

    public void m_155468_(Player player, Level level, BlockPos pos, BlockState state)
    {
        int old = this.openCount--;
        if(this.openCount == 0) this.m_142289_(level, pos, state);
        this.m_142148_(level, pos, state, old, this.openCount);
    }

    public void m_155476_(Level level, BlockPos pos, BlockState state)
    {
        AABB box = new AABB(pos).m_82400_(5.0);
        int count = (int) level.m_45976_(Player.class, box).stream().filter(this::m_142718_).count();
        int old = this.openCount;
        if(old != count)
        {
            if(count != 0 && old == 0) this.m_142292_(level, pos, state);
            else if(count == 0) this.m_142289_(level, pos, state);
            this.openCount = count;
        }
        this.m_142148_(level, pos, state, old, count);
        if(count > 0) level.m_186460_(pos, state.m_60734_(), 5);
    }
}
