/*
 * Basin block whose only extra state is a FILLED flag. m_6227_ dispatches on the held item and
 * calls exchangeWater, which swaps the item and flips FILLED on the server. When no item applies
 * and the basin is empty, fillFromTap tries a nearby water source through BathroomUtil. The client
 * side only spawns splash particles. Every change, and removal of the block, refreshes neighbours
 * so the 0 or 1 reported by m_6782_ stays current.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The basin can be filled with water either from a water source or by using water items, and
 * water can then be bottled up again.
 */
public class BasinBlock extends FurnitureHorizontalBlock
{
    /** Whether the basin currently holds water */
    public static final BooleanProperty FILLED = BooleanProperty.m_61465_("filled");

    /**
     * Per-facing shapes: a 5-pixel slab across the top, plus a stand under half the footprint that
     * is rotated to match the facing.
     */
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);

    static
    {
        VoxelShape basin = Block.m_49796_(0, 11, 0, 16, 16, 16);
        // The stand is given for EAST (x 8–16, z 3–13) and rotated by LegacyUtil.horizontalShapes.
        // Each rotation is then joined with the top slab.
        LegacyUtil.horizontalShapes(Direction.EAST, 8, 0, 3, 16, 11, 13).forEach((dir, shape) -> SHAPES.put(dir, Shapes.m_83110_(shape, basin)));
    }

    public BasinBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        // The default state faces north and is empty. DIRECTION must already be registered by the
        // parent's state builder.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(FILLED, false));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        ItemStack heldItem = player.m_21120_(hand);
        boolean filled = state.m_61143_(FILLED);

        // Each item branch acts only when the basin is in the matching state. Otherwise the click
        // changes nothing but is still reported as handled.
        if(heldItem.m_150930_(Items.f_42446_))
        {
            if(filled)
            {
                // Emptying with Items.f_42446_ hands back Items.f_42447_. It is the only exchange
                // that shows no splash.
                this.exchangeWater(state, world, pos, false, SoundEvents.f_11781_, player, hand, heldItem, new ItemStack(Items.f_42447_), false);
            }
        }
        else if(heldItem.m_150930_(Items.f_42447_))
        {
            if(!filled)
            {
                // Filling with Items.f_42447_ hands back Items.f_42446_.
                this.exchangeWater(state, world, pos, true, SoundEvents.f_11778_, player, hand, heldItem, new ItemStack(Items.f_42446_), true);
            }
        }
        else if(heldItem.m_150930_(Items.f_42590_))
        {
            if(filled)
            {
                // Bottling the water replaces the held Items.f_42590_ with
                // BathroomUtil.waterBottle().
                this.exchangeWater(state, world, pos, false, SoundEvents.f_11770_, player, hand, heldItem, BathroomUtil.waterBottle(), true);
            }
        }
        else if(BathroomUtil.isWaterPotion(heldItem))
        {
            if(!filled)
            {
                // A water potion fills the basin and is swapped for BathroomUtil.emptiedPotion of
                // that potion.
                this.exchangeWater(state, world, pos, true, SoundEvents.f_11769_, player, hand, heldItem, BathroomUtil.emptiedPotion(heldItem), true);
            }
        }
        else if(!filled)
        {
            /* Nothing to use, try to fill the basin with water from a water source */
            this.fillFromTap(state, world, pos, player);
        }

        // The same handled result is returned whether or not anything changed, so the click is
        // never passed on as unhandled.
        return InteractionResult.m_19078_(world.m_5776_());
    }

    private void exchangeWater(BlockState state, Level world, BlockPos pos, boolean filled, SoundEvent sound, Player player, InteractionHand hand, ItemStack heldItem, ItemStack result, boolean splash)
    {
        // The client only shows particles, and only when splash is set. The item, the state and
        // the sound are all handled by the server.
        if(world.m_5776_())
        {
            if(splash)
            {
                this.createSplashParticles(world, pos);
            }
            return;
        }

        // BathroomUtil.exchange gives the player result in place of heldItem.
        BathroomUtil.exchange(player, hand, heldItem, result);
        world.m_7731_(pos, state.m_61124_(FILLED, filled), 3);
        world.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
        // Neighbours are told the comparator output may have changed, because m_6782_ reads
        // FILLED.
        world.m_46717_(pos, this);
    }

    private void fillFromTap(BlockState state, Level world, BlockPos pos, Player player)
    {
        // Without a water source, the server sends the basin message to the player and the client
        // shows nothing.
        if(BathroomUtil.hasWaterSource(world, pos))
        {
            if(world.m_5776_())
            {
                this.createSplashParticles(world, pos);
                return;
            }

            // On the server the basin fills, and the tap sound plays at the block's top centre at
            // 0.75 volume. The source is then consumed and comparator readers are updated.
            world.m_7731_(pos, state.m_61124_(FILLED, true), 3);
            world.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, LegacySounds.TAP.get(), SoundSource.BLOCKS, 0.75F, 1.0F);
            BathroomUtil.consumeWaterSource(world, pos);
            world.m_46717_(pos, this);
        }
        else if(!world.m_5776_())
        {
            player.m_213846_(Component.m_237115_("furniture_restored.message.basin"));
        }
    }

    private void createSplashParticles(Level world, BlockPos pos)
    {
        for(int i = 0; i < 5; i++)
        {
            // Five drips appear at random points over the middle 0.3–0.7 of the block, just above
            // its top at y + 1.05, with zero velocity.
            world.m_7106_(ParticleTypes.f_123769_, pos.m_123341_() + 0.3 + 0.4 * world.f_46441_.m_188500_(), pos.m_123342_() + 1.05, pos.m_123343_() + 0.3 + 0.4 * world.f_46441_.m_188500_(), 0, 0, 0);
        }
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        // A null placer skips BathroomUtil.triggerPlaced.
        if(placer != null)
        {
            BathroomUtil.triggerPlaced(placer);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // True only when a different block replaces the basin, not when just FILLED changes. In
        // that case neighbours are updated after removal, so comparators drop the old signal.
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
        return SHAPES.get(state.m_61143_(DIRECTION));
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
        // Comparator output is 1 while the basin is filled and 0 when it is empty.
        return state.m_61143_(FILLED) ? 1 : 0;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // FILLED is added after the parent's properties, so states hold both DIRECTION and FILLED.
        builder.m_61104_(FILLED);
    }
}
