/*
 * Makes a block that bounces living entities landing on it and picks its look from neighbouring
 * blocks of the same kind. A landing turns the entity's f_19789_ value into an upward velocity,
 * with a sound and particles, and m_5548_ removes any leftover downward motion. On placement and
 * on every neighbour update, getType reads the four horizontal neighbours and stores one of
 * sixteen Type values in TYPE. This lets a cluster of these blocks pick matching end, edge, corner
 * and centre pieces.
 */
package com.mrcrayfish.furniture.legacy.decor;

import com.mrcrayfish.furniture.legacy.LegacySounds;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.Vec3;

public class InflatableCastleBlock extends Block
{
    /**
     * Added to the state definition in m_7926_, so every state carries it; the constructor makes
     * NONE the default.
     */
    public static final EnumProperty<Type> TYPE = EnumProperty.m_61587_("type", Type.class);

    public InflatableCastleBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_()
                .m_61124_(TYPE, Type.NONE));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance)
    {
        // Only living entities bounce; for any other entity this method does nothing.
        if(entity instanceof LivingEntity)
        {
            // The bounce strength comes from the entity's own f_19789_ field, not from the
            // fallDistance argument.
            float entityFallDistance = entity.f_19789_;
            if(entityFallDistance > 0 && !entity.m_20162_())
            {
                // The cap of 4 limits launch speed: any value of 4 or more gives sqrt(0.22 * 5) ≈
                // 1.05.
                entityFallDistance = Math.min(entityFallDistance, 4.0F);
                Vec3 motion = entity.m_20184_();
                // Horizontal motion is kept and only the vertical part is replaced; a value of 1
                // gives sqrt(0.44) ≈ 0.66.
                entity.m_20334_(motion.f_82479_, Math.sqrt(0.22 * (entityFallDistance + 1.0F)), motion.f_82481_);
                // With a null player the sound goes to every nearby listener, including the
                // bouncing entity if it is a player.
                level.m_5594_(null, pos, LegacySounds.BOUNCE.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
                level.m_7106_(ParticleTypes.f_123811_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 1.0, 1.0, 1.0);
            }
            // Cleared for every living entity, bounced or not, so nothing from this landing
            // carries into the next one.
            entity.f_19789_ = 0.0F;
        }
    }

    /**
     * Stops any remaining downward motion once an entity has landed on this block
     */
    @Override
    public void m_5548_(BlockGetter level, Entity entity)
    {
        Vec3 motion = entity.m_20184_();
        if(motion.f_82480_ < 0)
        {
            entity.m_20334_(motion.f_82479_, 0, motion.f_82481_);
        }
    }

    /**
     * Returning true reports the landing effects as handled, so the default landing particles are
     * not spawned for this block.
     */
    @Override
    public boolean addLandingEffects(BlockState state1, ServerLevel level, BlockPos pos, BlockState state2, LivingEntity entity, int particles)
    {
        return true;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // Placement and neighbour updates both go through getType, so a new block and its
        // neighbours use the same rule.
        return this.m_49966_().m_61124_(TYPE, getType(context.m_43725_(), context.m_8083_()));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos)
    {
        // Runs for each neighbour change, so removing a connected block turns, for example, a
        // CENTER back into a THREE_ piece.
        return state.m_61124_(TYPE, getType(level, pos));
    }

    private static Type getType(BlockGetter level, BlockPos pos)
    {
        // Only the four horizontal neighbours count, and any InflatableCastleBlock subclass also
        // counts as connected; blocks above or below never change the Type.
        boolean north = level.m_8055_(pos.m_122012_()).m_60734_() instanceof InflatableCastleBlock;
        boolean east = level.m_8055_(pos.m_122029_()).m_60734_() instanceof InflatableCastleBlock;
        boolean south = level.m_8055_(pos.m_122019_()).m_60734_() instanceof InflatableCastleBlock;
        boolean west = level.m_8055_(pos.m_122024_()).m_60734_() instanceof InflatableCastleBlock;

        if(!north && !east && !south && !west)
        {
            return Type.NONE;
        }

        /* End pieces */
        if(!north && !east && south && !west) return Type.NORTH;
        // An end piece is named for the side facing away from its only neighbour: a south
        // neighbour alone gives NORTH and a west neighbour alone gives EAST.
        if(north && !east && !south && !west) return Type.SOUTH;
        if(!north && !east && !south && west) return Type.EAST;
        if(!north && east && !south && !west) return Type.WEST;

        /* Horizontal segment */
        if(north && !east && south && !west) return Type.HORIZONTAL_NORTH_SOUTH;
        if(!north && east && !south && west) return Type.HORIZONTAL_EAST_WEST;

        /* 1 corner */
        if(!north && east && south && !west) return Type.CORNER_EAST_SOUTH;
        // A corner is named after its two connected sides, so east plus south gives
        // CORNER_EAST_SOUTH.
        if(!north && !east && south && west) return Type.CORNER_WEST_SOUTH;
        if(north && east && !south && !west) return Type.CORNER_NORTH_EAST;
        if(north && !east && !south && west) return Type.CORNER_NORTH_WEST;

        /* Three sides */
        if(!north && east && south && west) return Type.THREE_NORTH;
        // A three-sided piece is named after its one missing side, so all neighbours except north
        // gives THREE_NORTH.
        if(north && !east && south && west) return Type.THREE_EAST;
        if(north && east && !south && west) return Type.THREE_SOUTH;
        // The checks above cover all fifteen other neighbour combinations, so CENTER is returned
        // only when all four neighbours connect.
        if(north && east && south && !west) return Type.THREE_WEST;

        /* Center */
        return Type.CENTER;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        // The parent's properties are registered first and TYPE is added on top.
        super.m_7926_(builder);
        builder.m_61104_(TYPE);
    }

    public enum Type implements StringRepresentable
    {
        NONE,
        NORTH,
        EAST,
        SOUTH,
        WEST,
        HORIZONTAL_EAST_WEST,
        HORIZONTAL_NORTH_SOUTH,
        CORNER_EAST_SOUTH,
        CORNER_WEST_SOUTH,
        CORNER_NORTH_EAST,
        CORNER_NORTH_WEST,
        THREE_NORTH,
        THREE_EAST,
        THREE_SOUTH,
        THREE_WEST,
        CENTER;

        @Override
        public String m_7912_()
        {
            // Locale.ROOT keeps the serialized name the same whatever the system locale is.
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
