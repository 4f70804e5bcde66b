// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import javax.annotation.Nullable;

/** A two-block bed: the foot is placed, the head goes one step in FACING; the halves share OCCUPIED. */
public class BedBlock extends HorizontalDirectionalBlock implements EntityBlock
{
    public static final EnumProperty<BedPart> f_49440_ = BlockStateProperties.BED_PART;
    public static final BooleanProperty OCCUPIED = BlockStateProperties.OCCUPIED;
    private static final VoxelShape SHAPE = m_49796_(0, 0, 0, 16, 9, 16);

    /**
     * The colour argument is ignored, whereas the game keeps it for the bed's block entity.
     */
    public BedBlock(DyeColor color, BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_49440_, BedPart.FOOT).m_61124_(OCCUPIED, false));
    }

    private static Direction toOtherPart(BedPart part, Direction facing) { return part == BedPart.FOOT ? facing : facing.m_122424_(); }

    /**
     * Unlike the game, the bed never explodes in dimensions where beds don't work, no villager is
     * woken, and night is judged only by a fixed time window rather than by the game's sleep
     * checks.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        if(level.m_5776_()) return InteractionResult.CONSUME;
        if(state.m_61143_(f_49440_) != BedPart.HEAD)
        {
            pos = pos.m_121945_(state.m_61143_(f_54117_));
            state = level.m_8055_(pos);
            if(!state.m_60713_(this)) return InteractionResult.CONSUME;
        }
        if(state.m_61143_(OCCUPIED))
        {
            player.m_5661_(Component.m_237115_("block.minecraft.bed.occupied"), true);
            return InteractionResult.SUCCESS;
        }
        long time = level.m_46468_() % 24000L;
        if(time < 12542L || time > 23459L)
        {
            player.m_5661_(Component.m_237115_("block.minecraft.bed.no_sleep"), true);
            return InteractionResult.SUCCESS;
        }
        level.m_7731_(pos, state.m_61124_(OCCUPIED, true), 3);
        player.m_5802_(pos);
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos)
    {
        if(direction != toOtherPart(state.m_61143_(f_49440_), state.m_61143_(f_54117_)))
            return super.m_7417_(state, direction, neighbour, level, pos, neighbourPos);
        return neighbour.m_60713_(this) && neighbour.m_61143_(f_49440_) != state.m_61143_(f_49440_)
                ? state.m_61124_(OCCUPIED, neighbour.m_61143_(OCCUPIED)) : Blocks.f_50016_.m_49966_();
    }

    /** In creative, breaking the foot also removes the head without drops. */
    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player)
    {
        if(!level.m_5776_() && player.m_7500_() && state.m_61143_(f_49440_) == BedPart.FOOT)
        {
            BlockPos other = pos.m_121945_(state.m_61143_(f_54117_));
            BlockState otherState = level.m_8055_(other);
            if(otherState.m_60713_(this) && otherState.m_61143_(f_49440_) == BedPart.HEAD)
            {
                level.m_7731_(other, Blocks.f_50016_.m_49966_(), 35);
                level.m_5898_(player, 2001, other, m_49956_(otherState));
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        Direction facing = context.m_8125_();
        BlockPos head = context.m_8083_().m_121945_(facing);
        Level level = context.m_43725_();
        return level.m_8055_(head).m_60629_(context) && level.m_6857_().m_61937_(head) ? this.m_49966_().m_61124_(f_54117_, facing) : null;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        super.m_6402_(level, pos, state, placer, stack);
        if(!level.m_5776_())
        {
            level.m_7731_(pos.m_121945_(state.m_61143_(f_54117_)), state.m_61124_(f_49440_, BedPart.HEAD), 3);
            level.m_6289_(pos, Blocks.f_50016_);
            state.m_60701_(level, pos, 3);
        }
    }

    /**
     * This halves the fall as the game does, but there is no bounce like the game's, since m_5548_
     * is left as Block's.
     */
    @Override
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance)
    {
        super.m_142072_(level, state, pos, entity, fallDistance * 0.5F);
    }


    /**
     * There is one 16×9×16 box for both halves, where the game's bed has legs and turns with its
     * facing.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }

    @Override
    public RenderShape m_7514_(BlockState state) { return RenderShape.ENTITYBLOCK_ANIMATED; }

    /**
     * This returns null, where the game makes a bed block entity.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return null; }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54117_, f_49440_, OCCUPIED); }
}
