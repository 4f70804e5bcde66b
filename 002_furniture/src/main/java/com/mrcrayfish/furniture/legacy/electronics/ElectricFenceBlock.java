/*
 * Fence variant that joins other electric fences, hides its post on straight runs and harms living
 * things that touch it. Its outline and collision shapes come from two precomputed 16-entry
 * tables, indexed by a four-bit mask of the connection properties. Placement and neighbour updates
 * both pass through withPost, so POST always matches the current connections. On a ServerLevel,
 * contact with a creeper for which m_7090_ is false hands it a new LightningBolt. Other players
 * not excluded by m_7500_, and every other living entity, are zapped for 2 damage with a custom
 * damage type.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ElectricFenceBlock extends FenceBlock
{
    /**
     * POST is false only on straight two-sided runs and is always computed by withPost.
     */
    public static final BooleanProperty POST = BooleanProperty.m_61465_("post");

    /**
     * Resolved through the level's registry on every damage event in createDamageSource.
     */
    public static final ResourceKey<DamageType> DAMAGE_TYPE =
        ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("furniture_restored", "electric_fence"));

    /**
     * Outline shapes are 16 pixels (one block) tall; collision shapes are 24 pixels, 1.5 blocks.
     */
    private static final VoxelShape[] SELECTION = createShapes(16);
    private static final VoxelShape[] COLLISION = createShapes(24);

    public ElectricFenceBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        // POST starts true; the connection values come from super's default state.
        this.m_49959_(this.m_49966_().m_61124_(POST, true));
    }

    // Index bits: 1 = north, 2 = east, 4 = south, 8 = west
    private static VoxelShape[] createShapes(double height)
    {
        // Each arm is 2 pixels wide (7 to 9) and reaches from the central column to its edge of
        // the cell.
        VoxelShape middle = m_49796_(7, 0, 7, 9, height, 9);
        VoxelShape north = m_49796_(7, 0, 0, 9, height, 7);
        VoxelShape east = m_49796_(9, 0, 7, 16, height, 9);
        VoxelShape south = m_49796_(7, 0, 9, 9, height, 16);
        VoxelShape west = m_49796_(0, 0, 7, 7, height, 9);
        VoxelShape[] shapes = new VoxelShape[16];
        for(int index = 0; index < shapes.length; index++)
        {
            // An unset bit puts middle in that slot, so union always gets five shapes. For
            // example, index 5 (1|4) gives middle plus the north and south arms.
            shapes[index] = LegacyUtil.union(
                middle,
                (index & 1) != 0 ? north : middle,
                (index & 2) != 0 ? east : middle,
                (index & 4) != 0 ? south : middle,
                (index & 8) != 0 ? west : middle
            );
        }
        return shapes;
    }

    private static int getShapeIndex(BlockState state)
    {
        // These flags must be ORed in the same bit order that createShapes assigns to its arms, or
        // the tables would return the wrong shape.
        return (state.m_61143_(f_52309_) ? 1 : 0) |
            (state.m_61143_(f_52310_) ? 2 : 0) |
            (state.m_61143_(f_52311_) ? 4 : 0) |
            (state.m_61143_(f_52312_) ? 8 : 0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SELECTION[getShapeIndex(state)];
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return COLLISION[getShapeIndex(state)];
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean m_53329_(BlockState state, boolean solid, Direction face)
    {
        // Any ElectricFenceBlock is joinable; other blocks fall back to FenceBlock's rule.
        return state.m_60734_() instanceof ElectricFenceBlock || super.m_53329_(state, solid, face);
    }

    // Straight runs (north-south or east-west only) have no post
    private static BlockState withPost(BlockState state)
    {
        boolean north = state.m_61143_(f_52309_);
        boolean east = state.m_61143_(f_52310_);
        boolean south = state.m_61143_(f_52311_);
        boolean west = state.m_61143_(f_52312_);
        // Examples: north and south only gives post false; north and east gives true; no
        // connections gives true; all four gives true.
        boolean post = !((north && !east && south && !west) || (!north && east && !south && west));
        return state.m_61124_(POST, post);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // Super works out the connections first, then the post is derived from them.
        return withPost(super.m_5573_(context));
    }

    @SuppressWarnings("deprecation")
    @Override
    public BlockState m_7417_(BlockState currentState, Direction currentFacing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
    {
        // POST is re-derived after every neighbour change, so a straight run that turns into a
        // corner gets its post back.
        return withPost(super.m_7417_(currentState, currentFacing, facingState, level, currentPos, facingPos));
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
    {
        // The trigger fires only for players; super runs for every placer.
        if(placer instanceof Player player)
        {
            LegacyTriggers.PLACE_OUTDOOR_FURNITURE.trigger(player);
        }
        super.m_6402_(level, pos, state, placer, stack);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity)
    {
        if(!(level instanceof ServerLevel serverLevel)) return;
        // Non-living entities, and those for which m_6084_ is false, are ignored.
        if(!(entity instanceof LivingEntity) || !entity.m_6084_()) return;
        if(entity instanceof Creeper creeper)
        {
            // Creepers never take zap damage. Only while m_7090_ is false do they get a
            // LightningBolt positioned from pos, plus m_20254_(1) and m_8038_.
            if(!creeper.m_7090_())
            {
                LightningBolt lightning = EntityType.f_20465_.m_20615_(serverLevel);
                // If m_20615_ returns null, the creeper is left untouched.
                if(lightning != null)
                {
                    lightning.m_20219_(Vec3.m_82539_(pos));
                    creeper.m_20254_(1);
                    creeper.m_8038_(serverLevel, lightning);
                }
            }
        }
        else if(entity instanceof Player player)
        {
            // Players for which m_7500_ is true get neither damage nor the trigger.
            if(!player.m_7500_())
            {
                zap(serverLevel, pos, entity);
                LegacyTriggers.PLAYER_ZAPPED.trigger(player);
            }
        }
        else
        {
            zap(serverLevel, pos, entity);
        }
    }

    private static void zap(ServerLevel level, BlockPos pos, Entity entity)
    {
        // Each contact call deals 2.0 damage, with no cooldown kept here.
        entity.m_6469_(createDamageSource(level), 2.0F);
        // The sound plays at the block centre (+0.5 on each axis) at volume 0.2.
        level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5,
            pos.m_123343_() + 0.5, LegacySounds.ZAP.get(), SoundSource.BLOCKS, 0.2F, 1.0F);
        RandomSource random = level.m_213780_();
        // One dust particle at a random point in the cell: each coordinate is pos plus a value
        // from m_188500_.
        level.m_8767_(DustParticleOptions.f_123656_,
            pos.m_123341_() + random.m_188500_(), pos.m_123342_() + random.m_188500_(),
            pos.m_123343_() + random.m_188500_(), 1, 0, 0, 0, 0);
    }

    private static DamageSource createDamageSource(Level level)
    {
        Holder<DamageType> type = level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DAMAGE_TYPE);
        return new DamageSource(type)
        {
            @Override
            public Component m_6157_(LivingEntity killed)
            {
                // The death message uses this key with the killed entity's name as its only
                // argument.
                return Component.m_237110_("death.block.electric_fence", killed.m_5446_());
            }
        };
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // Adds POST to FenceBlock's properties.
        builder.m_61104_(POST);
    }
}
