// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

import javax.annotation.Nullable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * One canonical state of a block (compare with ==). Values change through setValue, which hands back the
 * state with that combination. The state's behaviour calls go to its block's overridable methods.
 */
public class BlockState
{
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> table;

    BlockState(Block owner, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> table)
    {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        this.table = table;
    }

    // ---- values ----

    public Map<Property<?>, Comparable<?>> getValues() { return this.values; }
    public Collection<Property<?>> m_61147_() { return this.values.keySet(); }
    public boolean m_61138_(Property<?> property) { return this.values.containsKey(property); }

    public <T extends Comparable<T>> T m_61143_(Property<T> property)
    {
        Comparable<?> value = this.values.get(property);
        if(value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.owner);
        return property.getValueClass().cast(value);
    }


    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value)
    {
        Comparable<?> current = this.values.get(property);
        if(current == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.owner);
        if(current.equals(value)) return this;
        if(!property.getPossibleValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.owner + ", it is not an allowed value");
        Map<Property<?>, Comparable<?>> key = new LinkedHashMap<>(this.values);
        key.put(property, value);
        return this.table.get(key);
    }


    /** The next allowed value, wrapping round. */
    public <T extends Comparable<T>> BlockState m_61122_(Property<T> property)
    {
        T current = this.m_61143_(property);
        Iterator<T> it = property.getPossibleValues().iterator();
        while(it.hasNext())
            if(it.next().equals(current))
                return this.m_61124_(property, it.hasNext() ? it.next() : property.getPossibleValues().iterator().next());
        return this;
    }

    // ---- identity ----

    public Block m_60734_() { return this.owner; }
    public boolean m_60713_(Block block) { return this.owner == block; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(ForgeRegistries.BLOCKS.getKey(this.owner)); }
    public boolean m_60795_() { return this.owner.properties().isAir; }
    public boolean m_247087_() { return this.owner.properties().replaceable; }
    public boolean m_60629_(BlockPlaceContext context) { return this.owner.canBeReplaced(this, context); }
    public SoundType m_60827_() { return this.owner.getSoundType(this); }
    public int m_60791_() { return this.owner.properties().lightEmission.applyAsInt(this); }
    public boolean hasBlockEntity() { return this.owner instanceof EntityBlock; }
    /**
     * Ignores level, pos and entity and gives the state-only sound type, whereas Forge passes all
     * three to the block's own overridable four-argument getSoundType, so a block that overrides
     * only that form is not consulted here.
     */
    public SoundType getSoundType(LevelReader level, BlockPos pos, @Nullable Entity entity) { return this.m_60827_(); }
    public boolean canOcclude() { return this.owner.properties().canOcclude; }

    // ---- shapes ----

    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return this.m_60651_(level, pos, CollisionContext.m_82749_()); }
    public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) { return this.owner.m_5940_(this, level, pos, context); }
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return this.getCollisionShape(level, pos, CollisionContext.m_82749_()); }
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) { return this.owner.m_5939_(this, level, pos, context); }

    /** Whether the collision shape fully covers the given face of the cell. */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face)
    {
        // Tests only the centres of a 16 by 16 grid of points on the face of the collision shape,
        // so a gap that falls between sample points goes unnoticed, unlike the game, which
        // compares the exact face shape.
        List<AABB> boxes = this.getCollisionShape(level, pos).m_83299_();
        for(int a = 0; a < 16; a++)
            for(int b = 0; b < 16; b++)
            {
                double u = (a + 0.5) / 16, v = (b + 0.5) / 16;
                boolean covered = false;
                for(AABB box : boxes)
                {
                    covered = switch(face.m_122434_())
                    {
                        case X -> (face == Direction.EAST ? box.f_82291_ >= 1 : box.f_82288_ <= 0) && box.f_82289_ <= u && box.f_82292_ >= u && box.f_82290_ <= v && box.f_82293_ >= v;
                        case Y -> (face == Direction.UP ? box.f_82292_ >= 1 : box.f_82289_ <= 0) && box.f_82288_ <= u && box.f_82291_ >= u && box.f_82290_ <= v && box.f_82293_ >= v;
                        case Z -> (face == Direction.SOUTH ? box.f_82293_ >= 1 : box.f_82290_ <= 0) && box.f_82288_ <= u && box.f_82291_ >= u && box.f_82289_ <= v && box.f_82292_ >= v;
                    };
                    if(covered) break;
                }
                if(!covered) return false;
            }
        return true;
    }

    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos)
    {
        // Counts the shape as a full block when each of the six faces passes the sampled test
        // above, so a hollow shell with full faces passes here, unlike the game, which compares
        // the whole shape with a full cube.
        for(Direction d : Direction.values()) if(!this.m_60783_(level, pos, d)) return false;
        return true;
    }

    /** Full opaque cube that carries redstone power through it. */
    public boolean isRedstoneConductor(BlockGetter level, BlockPos pos)
    {
        return this.canOcclude() && !this.isSignalSource() && this.isCollisionShapeFullBlock(level, pos);
    }

    public boolean propagatesSkylightDown(BlockGetter level, BlockPos pos) { return this.owner.m_7420_(this, level, pos); }
    public BlockState m_60717_(Rotation rotation) { return this.owner.m_6843_(this, rotation); }

    // ---- redstone ----

    public boolean isSignalSource() { return this.owner.m_7899_(this); }
    public int getSignal(BlockGetter level, BlockPos pos, Direction direction) { return this.owner.m_6378_(this, level, pos, direction); }
    public int getDirectSignal(BlockGetter level, BlockPos pos, Direction direction) { return this.owner.m_6376_(this, level, pos, direction); }
    public boolean hasAnalogOutputSignal() { return this.owner.m_7278_(this); }

    // ---- behaviour ----

    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit)
    {
        return this.owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    public void attack(Level level, BlockPos pos, Player player) { this.owner.m_6256_(this, level, pos, player); }
    public void entityInside(Level level, BlockPos pos, Entity entity) { this.owner.m_7892_(this, level, pos, entity); }
    public void onPlace(Level level, BlockPos pos, BlockState old, boolean moving) { this.owner.m_6807_(this, level, pos, old, moving); }
    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moving) { this.owner.m_6810_(this, level, pos, newState, moving); }
    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { this.owner.m_213897_(this, level, pos, random); }
    public void neighborChanged(Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moving) { this.owner.m_6861_(this, level, pos, block, fromPos, moving); }
    public boolean m_60710_(LevelReader level, BlockPos pos) { return this.owner.m_7898_(this, level, pos); }
    public List<ItemStack> getDrops(LootParams.Builder builder) { return this.owner.m_49635_(this, builder); }
    @Nullable public MenuProvider m_60750_(Level level, BlockPos pos) { return this.owner.getMenuProvider(this, level, pos); }

    public BlockState updateShape(Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos)
    {
        return this.owner.m_7417_(this, direction, neighbour, level, pos, neighbourPos);
    }

    /** Tells the six neighbours this state changed, so each can reshape (air from updateShape removes it). */
    public void m_60701_(LevelAccessor level, BlockPos pos, int flags) { this.updateNeighbourShapes(level, pos, flags, 512); }

    public void updateNeighbourShapes(LevelAccessor level, BlockPos pos, int flags, int recursionLeft)
    {
        for(Direction d : new Direction[]{Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH, Direction.DOWN, Direction.UP})
        {
            BlockPos neighbourPos = pos.m_121945_(d);
            BlockState neighbour = level.m_8055_(neighbourPos);
            BlockState updated = neighbour.updateShape(d.m_122424_(), this, level, neighbourPos, pos);
            Block.updateOrDestroy(neighbour, updated, level, neighbourPos, flags, recursionLeft);
        }
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockEntityType<T> type)
    {
        return this.owner instanceof EntityBlock entityBlock ? entityBlock.m_142354_(level, this, type) : null;
    }

    @Override
    public String toString()
    {
        String id = String.valueOf(ForgeRegistries.BLOCKS.getKey(this.owner));
        if(this.values.isEmpty()) return "Block{" + id + "}";
        return "Block{" + id + "}" + this.values.entrySet().stream().map(e -> e.getKey().getName() + "=" + name(e.getKey(), e.getValue())).collect(Collectors.joining(",", "[", "]"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(Property<T> p, Comparable<?> v) { return p.getName((T) v); }
}
