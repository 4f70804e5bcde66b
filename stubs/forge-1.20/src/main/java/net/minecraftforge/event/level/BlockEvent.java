// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.event.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event
{
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state)
    {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public LevelAccessor getLevel() { return this.level; }

    public BlockPos getPos() { return this.pos; }

    /** A player is about to break a block; cancelling keeps it. */
    public static class BreakEvent extends BlockEvent
    {
        private final Player player;

        public BreakEvent(LevelAccessor level, BlockPos pos, BlockState state, Player player)
        {
            super(level, pos, state);
            this.player = player;
        }

        public Player getPlayer() { return this.player; }
    }

    /** An entity placed a block; getPlacedBlock is the state placed. */
    public static class EntityPlaceEvent extends BlockEvent
    {
        private final Entity entity;

        public EntityPlaceEvent(BlockSnapshot snapshot, Entity entity)
        {
            super(snapshot.getLevel(), snapshot.getPos(), snapshot.getCurrentBlock());
            this.entity = entity;
        }

        public Entity getEntity() { return this.entity; }

        public BlockState getPlacedBlock() { return super.state; }
    }

    /** One placement that changed several positions; one snapshot each, the first being the clicked placement. */
    public static class EntityMultiPlaceEvent extends EntityPlaceEvent
    {
        private final List<BlockSnapshot> snapshots;

        public EntityMultiPlaceEvent(List<BlockSnapshot> snapshots, Entity entity)
        {
            super(snapshots.get(0), entity);
            this.snapshots = List.copyOf(snapshots);
        }

        public List<BlockSnapshot> getReplacedBlockSnapshots() { return this.snapshots; }
    }
}
