// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import net.minecraftforge.registries.ForgeRegistries;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Block extends BlockBehaviour implements ItemLike
{
    /** Every block state made, by numeric id (used by level event 2001). */
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    /**
     * Ids follow the order in which blocks are built in this stub, so they need not match the
     * game's state ids.
     */
    private static final Map<BlockState, Integer> IDS = new IdentityHashMap<>();
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;
    private Item item;

    public Block(BlockBehaviour.Properties properties)
    {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.build();
        synchronized(STATE_IDS)
        {
            for(BlockState state : this.f_49792_.m_61056_())
            {
                IDS.put(state, STATE_IDS.size());
                STATE_IDS.add(state);
            }
        }
        this.m_49959_(this.f_49792_.m_61090_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    public StateDefinition<Block, BlockState> m_49965_() { return this.f_49792_; }
    protected final void m_49959_(BlockState state) { this.defaultState = state; }
    public final BlockState m_49966_() { return this.defaultState; }

    @Override
    protected Block asBlock() { return this; }

    @Override
    public Item m_5456_()
    {
        if(this.item == null) this.item = Item.m_41439_(this);
        return this.item;
    }

    /** "block.&lt;namespace&gt;.&lt;path&gt;" of the registry id. */
    public String m_7705_()
    {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        // An unregistered block gives "block.unregistered" here, where the game gives
        // "block.unregistered_sadface".
        return "block." + (id == null ? "unregistered" : id.m_135827_() + "." + id.m_135815_().replace('/', '.'));
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) { return this.m_49966_(); }

    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {}

    /** Before a player breaks it: the break particles (level event 2001) for everyone else. */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player)
    {
        // This only sends the particles, while the game also angers nearby piglins for guarded
        // blocks and emits a block-destroy game event.
        level.m_5898_(player, 2001, pos, m_49956_(state));
    }

    /** After a player broke it (survival): drops as the loot table gives them. */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool)
    {
        // Unlike the game, no mined stat or food exhaustion is applied, and neither the player nor
        // the tool is passed on to the loot.
        dropResources(state, level, pos, blockEntity);
    }

    public void m_6786_(LevelAccessor level, BlockPos pos, BlockState state) {}

    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance)
    {
        entity.m_142535_(fallDistance, 1.0F, level.damageSources().fall());
    }

    public void m_5548_(BlockGetter level, Entity entity)
    {
        Vec3 motion = entity.m_20184_();
        entity.m_20334_(motion.f_82479_, 0.0, motion.f_82481_);
    }

    /** Forge: true when the block made its own landing particles (the default ones are then skipped). */
    public boolean addLandingEffects(BlockState state, ServerLevel level, BlockPos pos, BlockState entityState, LivingEntity entity, int particles) { return false; }

    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(this); }

    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {}

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    // ---- statics ----

    /** A box in sixteenths of a block. */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        return Shapes.box(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    public static BlockState m_49931_(BlockState state, LevelAccessor level, BlockPos pos)
    {
        BlockState result = state;
        // The loop goes in Direction.values() order, not in the game's order of west, east, north,
        // south, down, up.
        for(Direction d : Direction.values())
        {
            BlockPos neighbourPos = pos.m_121945_(d);
            result = result.updateShape(d, level.m_8055_(neighbourPos), level, pos, neighbourPos);
        }
        return result;
    }

    public static int m_49956_(@Nullable BlockState state)
    {
        if(state == null) return 0;
        synchronized(STATE_IDS) { return IDS.getOrDefault(state, 0); }
    }

    /** Replaces a state by what updateShape gave; air destroys the block (dropping unless flag 32). */
    public static void updateOrDestroy(BlockState old, BlockState updated, LevelAccessor level, BlockPos pos, int flags, int recursionLeft)
    {
        if(updated == old) return;
        if(updated.m_60795_())
        {
            if(!level.m_5776_()) level.m_46953_(pos, (flags & 32) == 0, null);
        }
        else if(level instanceof Level l) l.setBlock(pos, updated, flags & ~32, recursionLeft);
        else level.m_7731_(pos, updated, flags & ~32);
    }

    public static void dropResources(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity)
    {
        // Only the block entity goes into the loot parameters, with no origin or tool as the game
        // gives.
        if(level instanceof ServerLevel server)
            state.getDrops(new LootParams.Builder(server).withOptionalParameter(LootContextParams.f_81462_, blockEntity)).forEach(stack -> popResource(level, pos, stack));
    }

    /** Spawns the stack as an item entity near the block's centre (server side only). */
    public static void popResource(Level level, BlockPos pos, ItemStack stack)
    {
        // This ignores the doTileDrops game rule and sets no pickup delay on the item, unlike the
        // game.
        if(level.m_5776_() || stack.m_41619_()) return;
        RandomSource r = level.f_46441_;
        double x = pos.m_123341_() + 0.5 + (r.m_188500_() - 0.5) * 0.5;
        double y = pos.m_123342_() + 0.5 + (r.m_188500_() - 0.5) * 0.5 - 0.125;
        double z = pos.m_123343_() + 0.5 + (r.m_188500_() - 0.5) * 0.5;
        level.m_7967_(new ItemEntity(level, x, y, z, stack));
    }

    @Override
    public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}
