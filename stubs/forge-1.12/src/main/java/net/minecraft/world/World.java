// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import standin.Launcher;

/**
 * A flat world: stone below y 64, air above, with the blocks set in a map, entities in a list,
 * scheduled block updates and a clock that tick() advances. Played sounds are recorded in sounds.
 */
public class World implements IBlockAccess
{
    public static final Block AIR = new Block(new Material()), STONE = new Block(new Material());

    public record PlayedSound(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

    private record ScheduledTick(BlockPos pos, Block block, long due, long order) {}

    /** isRemote: the client side's copy, where the mods change nothing. */
    public final boolean field_72995_K;
    public final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final List<ScheduledTick> ticks = new ArrayList<>();
    private final Random rand = new Random();
    private long time, scheduled;

    public World(boolean remote) { this.field_72995_K = remote; }

    public IBlockState getBlockState(BlockPos pos)
    {
        IBlockState state = blocks.get(pos);
        return state != null ? state : (pos.getY() < 64 ? STONE : AIR).func_176223_P();
    }

    /** setBlockState: a block that replaces another is told through onBlockAdded, on the server. */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags)
    {
        Block old = getBlockState(pos).getBlock();
        blocks.put(pos, state);
        if(old != state.getBlock() && !field_72995_K)
            state.getBlock().func_176213_c(this, pos, state);
        return true;
    }

    /** playSound */
    public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch)
    {
        sounds.add(new PlayedSound(player, pos, sound, category, volume, pitch));
    }

    /** scheduleUpdate: updateTick for the block at pos after delay ticks, unless one is pending for it already. */
    public void func_175684_a(BlockPos pos, Block block, int delay)
    {
        if(ticks.stream().noneMatch(t -> t.pos.equals(pos) && t.block == block))
            ticks.add(new ScheduledTick(pos, block, time + delay, scheduled++));
    }

    /** getEntitiesWithinAABB: entities of that class or a subclass whose box meets the given one. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box)
    {
        List<T> found = new ArrayList<>();
        for(Entity e : entities)
            if(type.isInstance(e) && e.getEntityBoundingBox().intersects(box))
                found.add((T) e);
        return found;
    }

    public boolean spawnEntity(Entity entity) { return entities.add(entity); }

    /** One tick: due block updates run, in order, for blocks still in place; then every entity updates. */
    public void tick()
    {
        time++;
        List<ScheduledTick> due = ticks.stream().filter(t -> t.due <= time).sorted(Comparator.comparingLong(ScheduledTick::due).thenComparingLong(ScheduledTick::order)).toList();
        ticks.removeAll(due);
        for(ScheduledTick t : due)
        {
            IBlockState state = getBlockState(t.pos);
            if(state.getBlock() == t.block)
                t.block.func_180650_b(this, t.pos, state, rand);
        }
        for(Entity e : new ArrayList<>(entities))
            e.onUpdate();
    }

    public void tick(int n)
    {
        for(int i = 0; i < n; i++)
            tick();
    }

    /**
     * Saves the blocks as registry id and meta with the pending updates, and loads them into a new
     * world, as leaving and rejoining does. Entities are not carried over.
     */
    public World reload()
    {
        World loaded = new World(field_72995_K);
        blocks.forEach((pos, state) -> {
            Block block = state.getBlock();
            int meta = block.func_176201_c(state);
            if(block != AIR)
                loaded.blocks.put(pos, Launcher.BLOCKS.getValue(block.getRegistryName()).func_176203_a(meta));
        });
        for(ScheduledTick t : ticks)
            loaded.ticks.add(new ScheduledTick(t.pos, Launcher.BLOCKS.getValue(t.block.getRegistryName()), t.due - time, loaded.scheduled++));
        return loaded;
    }
}
