// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level;

import com.google.gson.JsonObject;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.DataScan;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagLoader;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A level: block states and block entities by position (unset positions are air), an entity list, scheduled
 * block ticks (server only) and block entity tickers, all advanced by {@link #tick()}.
 * <p>
 * Nothing is drawn or played. What a player would see or hear is appended to {@link #recorded}, in order, as
 * {@link Sound} (playSound; playLocalSound only on a client level), {@link Particle} (addParticle only on a client
 * level, as the server shows none; ServerLevel.sendParticles records with its count), {@link Event} (levelEvent,
 * e.g. 2001 break particles, 1010/1011 record play/stop) and {@link OutputSignal} (a comparator update at a
 * position). Sound and Event carry the player they leave out (the one who made it, who plays it himself), or null.
 * <p>
 * setBlock(pos, state, flags): the old state's onRemove and the new one's onPlace (server), block entity
 * creation or refresh (with its ticker from getTicker), then flag 2 → sendBlockUpdated (and {@link #hook}),
 * flag 1 → neighborChanged on the six neighbours and comparator update, no flag 16 → updateShape on the six
 * neighbours (air from updateShape destroys the neighbour).
 */
public class Level implements LevelAccessor
{
    public record Sound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record Particle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz, int count) {}
    public record Event(@Nullable Player except, int type, BlockPos pos, int data) {}
    public record OutputSignal(BlockPos pos, Block block) {}

    /** Set by the game session: hears changed blocks and block updates sent to clients. */
    public interface Hook
    {
        void blockChanged(Level level, BlockPos pos, BlockState oldState, BlockState newState, int flags);

        void blockUpdated(Level level, BlockPos pos);
    }

    private static final RegistryAccess REGISTRIES = new RegistryAccess();
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216335_(0L);
    public final List<Object> recorded = new ArrayList<>();
    public Hook hook;
    public RecipeManager recipeManager;
    /** The biome water colour everywhere in this level (a run may set another). */
    public int waterColor = 0x3F76E4;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<?>> tickers = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Scheduled> scheduled = new ArrayList<>();
    private final WorldBorder border = new WorldBorder(5.9999968E7);
    private long gameTime;
    private long dayTime;
    private long tickOrder;

    private record Scheduled(BlockPos pos, Block block, long due, long order) {}

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    /** Loads what a world load reads from the classpath data: tags, loot tables, damage types. */
    public static void loadWorldData()
    {
        TagLoader.loadAll("blocks", "items");
        LootTable.loadAll();
        REGISTRIES.put(Registries.f_268580_, new ResourceLocation("generic"), new DamageType("generic"));
        REGISTRIES.put(Registries.f_268580_, new ResourceLocation("fall"), new DamageType("fall"));
        DataScan.scan("damage_type").forEach((id, json) ->
        {
            JsonObject o = json.getAsJsonObject();
            REGISTRIES.put(Registries.f_268580_, id, new DamageType(o.get("message_id").getAsString()));
        });
    }

    // ---- sides, time, data ----

    @Override public boolean m_5776_() { return this.f_46443_; }
    @Override public RandomSource m_213780_() { return this.f_46441_; }
    public long m_46468_() { return this.dayTime; }
    public void setDayTime(long time) { this.dayTime = time; }
    @Override public RegistryAccess m_9598_() { return REGISTRIES; }
    public DamageSources damageSources() { return new DamageSources(REGISTRIES); }
    public RecipeManager m_7465_() { return this.recipeManager; }
    @Override public int waterColor(BlockPos pos) { return this.waterColor; }
    @Override public int m_151558_() { return 320; }
    @Override public int getMinBuildHeight() { return -64; }
    @Override public WorldBorder m_6857_() { return this.border; }

    public boolean m_46739_(BlockPos pos)
    {
        return !this.m_151570_(pos) && Math.abs(pos.m_123341_()) < 30000000 && Math.abs(pos.m_123343_()) < 30000000;
    }

    // ---- blocks ----

    @Override
    public BlockState m_8055_(BlockPos pos) { return this.states.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }


    /** The liquid at pos: a liquid block's own state, water for a waterlogged block, else empty. */
    public FluidState m_6425_(BlockPos pos)
    {
        BlockState state = this.m_8055_(pos);
        if(state.m_60734_() instanceof LiquidBlock) return new FluidState(state);
        if(state.m_61138_(BlockStateProperties.WATERLOGGED) && state.m_61143_(BlockStateProperties.WATERLOGGED)) return new FluidState(Blocks.f_49990_.m_49966_());
        return FluidState.EMPTY;
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return this.setBlock(pos, state, flags, 512); }



    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft)
    {
        if(!this.m_46739_(pos)) return false;
        BlockState old = this.m_8055_(pos);
        if(old == state) return false;
        if(state.m_60795_() && state.m_60713_(Blocks.f_50016_)) this.states.remove(pos);
        else this.states.put(pos, state);
        boolean moving = (flags & 64) != 0;
        if(!this.f_46443_) old.onRemove(this, pos, state, moving);
        else if(old.m_60734_() != state.m_60734_() && old.hasBlockEntity()) this.m_46747_(pos);
        if(this.m_8055_(pos) != state) return false;
        if(!this.f_46443_) state.onPlace(this, pos, old, moving);
        if(state.hasBlockEntity() && this.m_8055_(pos) == state)
        {
            BlockEntity be = this.blockEntities.get(pos);
            if(be == null || !be.m_58903_().isValid(state))
            {
                be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
                if(be != null) this.setBlockEntity(be);
            }
            else
            {
                be.setBlockState(state);
                this.updateTicker(be);
            }
        }
        if(this.hook != null) this.hook.blockChanged(this, pos, old, state, flags);
        if((flags & 2) != 0 && (!this.f_46443_ || (flags & 4) == 0)) this.m_7260_(pos, old, state, flags);
        if((flags & 1) != 0)
        {
            this.m_6289_(pos, old.m_60734_());
            if(!this.f_46443_ && state.hasAnalogOutputSignal()) this.m_46717_(pos, state.m_60734_());
        }
        if((flags & 16) == 0 && recursionLeft > 0) state.updateNeighbourShapes(this, pos, flags & ~(1 | 32), recursionLeft - 1);
        return true;
    }



    /** Break particles and sound for all (level event 2001), drops if asked, then air. */
    @Override
    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity entity)
    {
        BlockState state = this.m_8055_(pos);
        if(state.m_60795_()) return false;
        this.m_46796_(2001, pos, Block.m_49956_(state));
        if(drop) Block.dropResources(state, this, pos, this.blockEntities.get(pos));
        return this.setBlock(pos, this.m_6425_(pos).m_76188_(), 3, 512);
    }

    @Override
    public boolean m_45752_(BlockState state, BlockPos pos, CollisionContext context)
    {
        var shape = state.getCollisionShape(this, pos, context);
        if(shape.isEmpty()) return true;
        for(AABB box : shape.m_83299_())
        {
            AABB world = box.m_82338_(pos);
            for(Entity e : this.entities)
                if(!e.m_213877_() && e instanceof LivingEntity && e != context.entity() && e.m_20191_().intersects(world)) return false;
        }
        return true;
    }

    // ---- block entities ----

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos)
    {
        BlockEntity be = this.blockEntities.get(pos);
        if(be == null && !this.f_46443_)
        {
            BlockState state = this.m_8055_(pos);
            if(state.hasBlockEntity())
            {
                be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
                if(be != null) this.setBlockEntity(be);
            }
        }
        return be;
    }

    public void setBlockEntity(BlockEntity be)
    {
        BlockPos pos = be.m_58899_();
        if(!this.m_8055_(pos).hasBlockEntity()) return;
        be.setLevel(this);
        be.clearRemoved();
        BlockEntity old = this.blockEntities.put(pos, be);
        if(old != null && old != be) old.setRemoved();
        this.updateTicker(be);
        be.onLoad();
    }

    private void updateTicker(BlockEntity be)
    {
        BlockEntityTicker<?> ticker = be.m_58900_().getTicker(this, be.m_58903_());
        if(ticker == null) this.tickers.remove(be.m_58899_());
        else this.tickers.put(be.m_58899_(), ticker);
    }

    public void m_46747_(BlockPos pos)
    {
        BlockEntity be = this.blockEntities.remove(pos);
        this.tickers.remove(pos);
        if(be != null) be.setRemoved();
    }

    /** A block entity's data changed (chunk marked to save). */
    public void m_151543_(BlockPos pos) {}

    /** Updates comparators reading this position: recorded as {@link OutputSignal}. */
    public void m_46717_(BlockPos pos, Block block) { this.recorded.add(new OutputSignal(pos, block)); }

    /** Sends the block (and its block entity's update packet) to clients: through {@link #hook}. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags)
    {
        if(this.hook != null) this.hook.blockUpdated(this, pos);
    }

    // ---- neighbours and redstone ----

    @Override
    public void m_6289_(BlockPos pos, Block block) { this.m_46672_(pos, block); }

    /** neighborChanged on the six neighbours (server). */
    public void m_46672_(BlockPos pos, Block block)
    {
        for(Direction d : new Direction[]{Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH})
            this.neighborChanged(pos.m_121945_(d), block, pos);
    }

    public void neighborChanged(BlockPos pos, Block block, BlockPos fromPos)
    {
        if(!this.f_46443_) this.m_8055_(pos).neighborChanged(this, pos, block, fromPos, false);
    }

    /** Power the block at pos gives toward the given side's opposite (direction: from the receiver to it). */
    public int getSignal(BlockPos pos, Direction direction)
    {
        BlockState state = this.m_8055_(pos);
        int signal = state.getSignal(this, pos, direction);
        return state.isRedstoneConductor(this, pos) ? Math.max(signal, this.getDirectSignalTo(pos)) : signal;
    }

    public int getDirectSignalTo(BlockPos pos)
    {
        int best = 0;
        for(Direction d : Direction.values())
            best = Math.max(best, this.m_8055_(pos.m_121945_(d)).getDirectSignal(this, pos.m_121945_(d), d));
        return best;
    }

    public boolean m_276867_(BlockPos pos)
    {
        for(Direction d : Direction.values()) if(this.getSignal(pos.m_121945_(d), d) > 0) return true;
        return false;
    }

    // ---- scheduled ticks ----

    /** Schedules one tick of the block at pos after delay game ticks, unless one is already pending for them. */
    @Override
    public void m_186460_(BlockPos pos, Block block, int delay)
    {
        if(this.f_46443_) return;
        for(Scheduled s : this.scheduled) if(s.pos.equals(pos) && s.block == block) return;
        this.scheduled.add(new Scheduled(pos, block, this.gameTime + delay, this.tickOrder++));
    }

    // ---- entities ----

    @Override
    public boolean m_7967_(Entity entity)
    {
        if(!this.entities.contains(entity)) this.entities.add(entity);
        return true;
    }

    public List<Entity> entities() { return this.entities; }

    @Override
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box)
    {
        List<T> found = new ArrayList<>();
        for(Entity e : this.entities)
            if(type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box)) found.add(type.cast(e));
        return found;
    }

    // ---- sounds, particles, events ----

    @Override
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch)
    {
        this.m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch)
    {
        this.recorded.add(new Sound(player, x, y, z, sound, source, volume, pitch));
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay)
    {
        if(this.f_46443_) this.recorded.add(new Sound(null, x, y, z, sound, source, volume, pitch));
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz)
    {
        if(this.f_46443_) this.recorded.add(new Particle(particle, x, y, z, dx, dy, dz, 1));
    }

    @Override
    public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) { this.recorded.add(new Event(player, type, pos, data)); }

    /** The recorded entries of one kind. */
    public <T> List<T> recorded(Class<T> kind) { return this.recorded.stream().filter(kind::isInstance).map(kind::cast).toList(); }

    // ---- tick ----

    /**
     * One game tick: time, due scheduled block ticks (server), on a client the animateTick of every block (the
     * host samples blocks near the player at random instead), entities (and the blocks they are inside), block
     * entity tickers.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick()
    {
        this.gameTime++;
        this.dayTime++;
        if(this instanceof ServerLevel server)
        {
            List<Scheduled> due = this.scheduled.stream().filter(s -> s.due <= this.gameTime)
                    .sorted((a, b) -> a.due != b.due ? Long.compare(a.due, b.due) : Long.compare(a.order, b.order)).toList();
            this.scheduled.removeAll(due);
            for(Scheduled s : due)
            {
                BlockState state = this.m_8055_(s.pos);
                if(state.m_60713_(s.block)) state.tick(server, s.pos, this.f_46441_);
            }
        }
        if(this.f_46443_)
            for(Map.Entry<BlockPos, BlockState> e : List.copyOf(this.states.entrySet()))
                e.getValue().m_60734_().m_214162_(e.getValue(), this, e.getKey(), this.f_46441_);
        for(Entity e : List.copyOf(this.entities))
        {
            if(e.m_213877_()) continue;
            e.m_8119_();
            if(!e.m_213877_()) this.insideBlocks(e);
        }
        this.entities.removeIf(Entity::m_213877_);
        for(BlockEntity be : List.copyOf(this.blockEntities.values()))
        {
            BlockEntityTicker ticker = this.tickers.get(be.m_58899_());
            if(ticker != null && !be.isRemoved() && this.blockEntities.get(be.m_58899_()) == be)
                ticker.tick(this, be.m_58899_(), be.m_58900_(), be);
        }
    }

    private void insideBlocks(Entity e)
    {
        AABB box = e.m_20191_();
        BlockPos from = BlockPos.containing(box.f_82288_ + 1.0E-7, box.f_82289_ + 1.0E-7, box.f_82290_ + 1.0E-7);
        BlockPos to = BlockPos.containing(box.f_82291_ - 1.0E-7, box.f_82292_ - 1.0E-7, box.f_82293_ - 1.0E-7);
        for(BlockPos pos : BlockPos.m_121940_(from, to))
        {
            BlockState state = this.m_8055_(pos);
            if(!state.m_60795_()) state.entityInside(this, pos, e);
            if(e.m_213877_()) return;
        }
    }
}
