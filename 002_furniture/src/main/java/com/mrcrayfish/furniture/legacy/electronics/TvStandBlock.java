/*
 * Makes a horizontally facing storage block whose TYPE property records whether stands with the
 * same facing sit on either side, so rows of stands can join up. The type is worked out when the
 * block is placed and again whenever a sideways neighbour changes. Both paths go through withType,
 * which reads the two side blocks and picks one of four values. Using the block opens the
 * TvStandBlockEntity menu on the server, and scheduled ticks are passed on to that entity's opener
 * count.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

public class TvStandBlock extends FurnitureHorizontalBlock implements EntityBlock
{
    /**
     * Holds the join state. It is added to the state definition in m_7926_, which must happen
     * before the constructor or withType can set it.
     */
    public static final EnumProperty<Type> TYPE = EnumProperty.m_61587_("type", Type.class);

    public TvStandBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        // A fresh stand faces north and joins nothing until placement or a neighbour update works
        // out its real type.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(TYPE, Type.NONE));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // Starts from the parent's placement state, so the facing is already chosen before the
        // sides are checked against it.
        return this.withType(super.m_5573_(context), context.m_43725_(), context.m_8083_());
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos)
    {
        // Only sideways changes can alter the join, so updates from above or below return the
        // state untouched.
        if(direction.m_122434_().m_122479_())
        {
            return this.withType(state, level, pos);
        }
        return state;
    }

    // Connects to neighbouring stands on either side that face the same way
    private BlockState withType(BlockState state, BlockGetter level, BlockPos pos)
    {
        Direction facing = state.m_61143_(DIRECTION);
        // The clockwise side of the facing counts as right and the counter-clockwise side as left.
        boolean right = this.isSameStand(level.m_8055_(pos.m_121945_(facing.m_122427_())), facing);
        boolean left = this.isSameStand(level.m_8055_(pos.m_121945_(facing.m_122428_())), facing);
        // The chosen value names the side opposite the matching neighbour. A stand with a match
        // only on its left gets RIGHT, one with a match only on its right gets LEFT, both gives
        // BOTH, and neither gives NONE.
        Type type = left && right ? Type.BOTH : left ? Type.RIGHT : right ? Type.LEFT : Type.NONE;
        return state.m_61124_(TYPE, type);
    }

    private boolean isSameStand(BlockState state, Direction facing)
    {
        // A stand turned another way never joins, even though it is the same block.
        return state.m_60713_(this) && state.m_61143_(DIRECTION) == facing;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        if(!level.m_5776_())
        {
            if(level.m_7702_(pos) instanceof TvStandBlockEntity standBlockEntity)
            {
                player.m_5893_(standBlockEntity);
            }
        }
        // The result depends only on which side the code runs on, not on whether a block entity
        // was found.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
    {
        // Any other block entity, or none at all, leaves the tick without effect.
        if(level.m_7702_(pos) instanceof TvStandBlockEntity standBlockEntity)
        {
            standBlockEntity.updateOpenerCount();
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new TvStandBlockEntity(pos, state);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        builder.m_61104_(TYPE);
    }

    public enum Type implements StringRepresentable
    {
        NONE,
        LEFT,
        RIGHT,
        BOTH;

        @Override
        public String m_7912_()
        {
            // Serialised names are the lowercase constant names, so BOTH is stored as "both".
            return this.name().toLowerCase(Locale.ROOT);
        }
    }
}
