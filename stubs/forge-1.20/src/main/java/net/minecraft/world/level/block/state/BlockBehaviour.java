// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

import javax.annotation.Nullable;
import java.util.List;
import java.util.function.ToIntFunction;

/** The block methods the game calls and blocks override; defaults are the plain block's behaviour. */
public abstract class BlockBehaviour
{
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return this.properties; }

    public abstract net.minecraft.world.item.Item m_5456_();

    protected abstract Block asBlock();

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {}
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {}
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moving) {}
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public boolean m_7899_(BlockState state) { return false; }
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
    public boolean m_7278_(BlockState state) { return false; }
    public int m_6782_(BlockState state, Level level, BlockPos pos) { return 0; }
    @Nullable public MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) { return null; }
    public SoundType getSoundType(BlockState state) { return this.properties.soundType; }

    /** Removes the block entity when the block itself changes. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving)
    {
        if(state.hasBlockEntity() && !newState.m_60713_(state.m_60734_())) level.m_46747_(pos);
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return state; }

    public boolean canBeReplaced(BlockState state, BlockPlaceContext context)
    {
        return this.properties.replaceable && (context.m_43722_().m_41619_() || !context.m_43722_().m_150930_(this.m_5456_()));
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return this.properties.hasCollision ? state.m_60808_(level, pos) : Shapes.m_83040_();
    }

    /**
     * Tests the collision shape and ignores fluids, unlike Minecraft, which tests the outline
     * shape and also requires an empty fluid state.
     */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return !state.isCollisionShapeFullBlock(level, pos); }

    /**
     * Uses occlusion plus a full collision shape and a fixed 15, unlike Minecraft, which tests
     * solid rendering and returns the level's maximum light level.
     */
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos)
    {
        return state.canOcclude() && state.isCollisionShapeFullBlock(level, pos) ? 15 : state.propagatesSkylightDown(level, pos) ? 0 : 1;
    }

    /** id of the block's loot table: &lt;namespace&gt;:blocks/&lt;path&gt;, or null with noLootTable. */
    @Nullable
    public ResourceLocation getLootTable()
    {
        // Null here with noLootTable, unlike Minecraft, which gives the empty loot table's id
        // instead.
        if(this.properties.noLootTable) return null;
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this.asBlock());
        return id == null ? null : new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
    }

    /** Drops from the block's loot table. */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder)
    {
        // The block state is not added to the loot params here, unlike Minecraft, which passes it
        // so the table's conditions can test it.
        ResourceLocation id = this.getLootTable();
        if(id == null) return List.of();
        return LootTable.get(id).getRandomItems(builder.create());
    }

    public static class Properties
    {
        boolean hasCollision = true;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        float destroyTime;
        boolean requiresCorrectToolForDrops;
        boolean canOcclude = true;
        boolean isAir;
        boolean replaceable;
        boolean noLootTable;

        public static Properties m_284310_() { return new Properties(); }

        public static Properties m_60926_(BlockBehaviour block)
        {
            Properties from = block.properties, p = new Properties();
            p.hasCollision = from.hasCollision;
            p.soundType = from.soundType;
            p.lightEmission = from.lightEmission;
            p.destroyTime = from.destroyTime;
            p.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
            p.canOcclude = from.canOcclude;
            p.isAir = from.isAir;
            p.replaceable = from.replaceable;
            return p;
        }

        /**
         * The map colour, dye colour and push reaction setters ignore their argument in this stub,
         * unlike Minecraft, which stores them.
         */
        public Properties m_284180_(MapColor color) { return this; }
        public Properties m_284268_(DyeColor color) { return this; }
        public Properties m_60978_(float strength) { return this.strength(strength, strength); }
        /**
         * The resistance is ignored here, unlike Minecraft, which stores it as the explosion
         * resistance.
         */
        public Properties strength(float destroyTime, float resistance) { this.destroyTime = destroyTime; return this; }
        public Properties m_60918_(SoundType sound) { this.soundType = sound; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { this.lightEmission = light; return this; }
        public Properties m_60955_() { this.canOcclude = false; return this; }
        public Properties m_60910_() { this.hasCollision = false; this.canOcclude = false; return this; }
        public Properties m_60999_() { this.requiresCorrectToolForDrops = true; return this; }
        public Properties m_222994_() { this.noLootTable = true; return this; }
        public Properties m_278166_(PushReaction reaction) { return this; }
        /** Stand-in: air and replaceable flags for the vanilla blocks. */
        public Properties air() { this.isAir = true; this.replaceable = true; this.hasCollision = false; this.canOcclude = false; this.noLootTable = true; return this; }
        public Properties replaceable() { this.replaceable = true; return this; }

        public float destroyTime() { return this.destroyTime; }
        public boolean requiresCorrectToolForDrops() { return this.requiresCorrectToolForDrops; }
    }
}
