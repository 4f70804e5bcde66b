/*
 * Bathtub made of two TwoPartBlock halves that share one LEVEL value from 0 to MAX_LEVEL. m_6227_
 * first checks that both halves are present. It then either seats an empty-handed player or moves
 * one level of water: per item through exchangeWater, or from a water source through fillFromTap.
 * Both paths end in setWaterLevel, which writes the new level to both halves and refreshes
 * comparators next to each. otherPartDirection drives all positional logic: the partner lookup and
 * the choice of outline and collision shape.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.entity.SeatEntity;
import com.mrcrayfish.furniture.legacy.LegacySounds;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A two block bathtub with a water level from 0 to 16. Players can sit in it and fill it with
 * water items or from a water source.
 */
public class BathBlock extends TwoPartBlock
{
    /** The maximum water level of the bath */
    public static final int MAX_LEVEL = 16;

    /** The current water level of the bath */
    public static final IntegerProperty LEVEL = IntegerProperty.m_61631_("level", 0, MAX_LEVEL);

    /**
     * Vertical offset handed to SeatEntity.create for the seat.
     */
    private static final double SEAT_OFFSET = 0.01;
    /**
     * Each outline covers the whole tub from either half. The box spans the half's own block plus
     * 16 pixels toward its partner, and is keyed by that direction.
     */
    private static final Map<Direction, VoxelShape> OUTLINES = new EnumMap<>(Direction.class);
    /**
     * Collision shapes keyed by the partner's direction: a 2-pixel floor with walls on every side
     * except the one facing the partner.
     */
    private static final Map<Direction, VoxelShape> COLLISIONS = new EnumMap<>(Direction.class);

    static
    {
        OUTLINES.put(Direction.NORTH, Block.m_49796_(0, 0, -16, 16, 15, 16));
        OUTLINES.put(Direction.SOUTH, Block.m_49796_(0, 0, 0, 16, 15, 32));
        OUTLINES.put(Direction.WEST, Block.m_49796_(-16, 0, 0, 16, 15, 16));
        OUTLINES.put(Direction.EAST, Block.m_49796_(0, 0, 0, 32, 15, 16));

        Map<Direction, VoxelShape> walls = new EnumMap<>(Direction.class);
        walls.put(Direction.NORTH, Block.m_49796_(0, 2, 0, 16, 14, 2));
        walls.put(Direction.SOUTH, Block.m_49796_(0, 2, 14, 16, 14, 16));
        walls.put(Direction.WEST, Block.m_49796_(0, 2, 0, 2, 14, 16));
        walls.put(Direction.EAST, Block.m_49796_(14, 2, 0, 16, 14, 16));

        // For each open side, joins the floor with the other three walls. For example, with open =
        // NORTH the shape gets south, west and east walls, so the two halves form one continuous
        // tub.
        for(Direction open : walls.keySet())
        {
            VoxelShape shape = Block.m_49796_(0, 0, 0, 16, 2, 16);
            for(Map.Entry<Direction, VoxelShape> wall : walls.entrySet())
            {
                if(wall.getKey() != open)
                {
                    shape = Shapes.m_83110_(shape, wall.getValue());
                }
            }
            COLLISIONS.put(open, shape);
        }
    }

    public BathBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(PART, Part.BOTTOM).m_61124_(LEVEL, 0));
    }

    @Override
    protected Direction otherPartDirection(BlockState state)
    {
        Direction direction = state.m_61143_(DIRECTION);
        // The bottom half's partner lies in its facing direction, and the top half's partner lies
        // behind it.
        return state.m_61143_(PART) == Part.BOTTOM ? direction : direction.m_122424_();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        BlockPos otherPos = pos.m_121945_(this.otherPartDirection(state));
        // If the partner is missing, nothing happens and PASS lets the click go on to other
        // handling.
        if(!world.m_8055_(otherPos).m_60713_(this))
        {
            return InteractionResult.PASS;
        }

        ItemStack heldItem = player.m_21120_(hand);
        int level = state.m_61143_(LEVEL);

        // An empty hand seats the player unless player.m_6144_() is true. In that case the empty
        // hand falls through to the tap branch.
        if(heldItem.m_41619_() && !player.m_6144_())
        {
            return SeatEntity.create(world, pos, SEAT_OFFSET, player, state.m_61143_(DIRECTION));
        }
        else if(heldItem.m_150930_(Items.f_42446_))
        {
            // Removing water needs level > 0 and adding needs level < MAX_LEVEL, so steps of one
            // keep LEVEL inside its 0–16 range.
            if(level > 0)
            {
                this.exchangeWater(state, world, pos, otherPos, -1, SoundEvents.f_11781_, player, hand, heldItem, new ItemStack(Items.f_42447_));
            }
        }
        else if(heldItem.m_150930_(Items.f_42447_))
        {
            if(level < MAX_LEVEL)
            {
                this.exchangeWater(state, world, pos, otherPos, 1, SoundEvents.f_11778_, player, hand, heldItem, new ItemStack(Items.f_42446_));
            }
        }
        else if(heldItem.m_150930_(Items.f_42590_))
        {
            if(level > 0)
            {
                this.exchangeWater(state, world, pos, otherPos, -1, SoundEvents.f_11770_, player, hand, heldItem, BathroomUtil.waterBottle());
            }
        }
        else if(BathroomUtil.isWaterPotion(heldItem))
        {
            if(level < MAX_LEVEL)
            {
                this.exchangeWater(state, world, pos, otherPos, 1, SoundEvents.f_11769_, player, hand, heldItem, BathroomUtil.emptiedPotion(heldItem));
            }
        }
        else if(level < MAX_LEVEL)
        {
            /* Nothing to exchange, try to fill the bath with water from a water source */
            this.fillFromTap(state, world, pos, otherPos, player);
        }

        // The same handled result is returned whether or not the level changed.
        return InteractionResult.m_19078_(world.m_5776_());
    }

    private void exchangeWater(BlockState state, Level world, BlockPos pos, BlockPos otherPos, int change, SoundEvent sound, Player player, InteractionHand hand, ItemStack heldItem, ItemStack result)
    {
        if(world.m_5776_())
        {
            // Splash height rises with the water: y + 0.75 + LEVEL * 0.0265. That gives 0.75 when
            // empty and about 1.17 at level 16, with a small upward speed of 0.1.
            if(change > 0)
            {
                /* Only emit a splash when filling the bath */
                world.m_7106_(ParticleTypes.f_123769_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.75 + state.m_61143_(LEVEL) * 0.0265, pos.m_123343_() + 0.5, 0, 0.1, 0.0);
            }
            return;
        }

        BathroomUtil.exchange(player, hand, heldItem, result);
        // The level is read from the clicked half. Both halves already match, because
        // setWaterLevel always writes both.
        this.setWaterLevel(state, world, pos, otherPos, state.m_61143_(LEVEL) + change);
        world.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    private void fillFromTap(BlockState state, Level world, BlockPos pos, BlockPos otherPos, Player player)
    {
        // The client does nothing here, so filling from a source shows no splash.
        if(world.m_5776_())
        {
            return;
        }

        // Either half sends the missing-source message.
        if(!BathroomUtil.hasWaterSource(world, pos))
        {
            player.m_213846_(Component.m_237115_("furniture_restored.message.bath"));
            return;
        }

        /* Only the top part takes water from the source */
        if(state.m_61143_(PART) == Part.TOP)
        {
            // Each click adds one level and consumes the source. The tap sound is pitched lower
            // here, at 0.8, than the basin's.
            this.setWaterLevel(state, world, pos, otherPos, state.m_61143_(LEVEL) + 1);
            BathroomUtil.consumeWaterSource(world, pos);
            world.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, LegacySounds.TAP.get(), SoundSource.BLOCKS, 0.75F, 0.8F);
        }
    }

    private void setWaterLevel(BlockState state, Level world, BlockPos pos, BlockPos otherPos, int level)
    {
        // Both halves get the same level, so either can be read later. The partner's current state
        // is fetched so that its own PART and DIRECTION are kept.
        world.m_7731_(pos, state.m_61124_(LEVEL, level), 3);
        world.m_7731_(otherPos, world.m_8055_(otherPos).m_61124_(LEVEL, level), 3);
        // Comparators next to either half are updated.
        world.m_46717_(pos, this);
        world.m_46717_(otherPos, this);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Detects a different block replacing this half, as opposed to a LEVEL change, so
        // neighbours are notified after removal.
        boolean changed = !state.m_60713_(newState.m_60734_());
        super.m_6810_(state, worldIn, pos, newState, isMoving);
        if(changed)
        {
            worldIn.m_46717_(pos, this);
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        // Shapes are chosen by partner direction rather than facing, so the top and bottom of one
        // tub get mirrored shapes.
        return OUTLINES.get(this.otherPartDirection(state));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        return COLLISIONS.get(this.otherPartDirection(state));
    }

    @Override
    public boolean m_7278_(BlockState state)
    {
        // Enables comparator output, which is read from m_6782_.
        return true;
    }

    @Override
    public int m_6782_(BlockState state, Level worldIn, BlockPos pos)
    {
        // Comparator signals top out at 15, so a full bath at level 16 reads the same as level 15.
        return Math.min(state.m_61143_(LEVEL), 15);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // LEVEL joins the parent's DIRECTION and PART, all of which the constructor's default
        // state sets.
        builder.m_61104_(LEVEL);
    }
}
