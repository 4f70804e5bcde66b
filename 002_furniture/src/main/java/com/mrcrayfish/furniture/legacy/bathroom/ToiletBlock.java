/*
 * Defines a toilet that players sit on through a SeatEntity and flush by sneaking. Using it
 * without sneaking seats the player and shows a hint that names the fart key. C2SMessageFart later
 * calls isSeatedOnToilet to check that the player's seat stands on a toilet. Using it while
 * sneaking removes dropped items around it and plays the flush sound. The block also feeds
 * comparators, reading 1 while any seat in its cell has a rider and 0 otherwise, and fires the
 * placement trigger for a living placer.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.entity.SeatEntity;
import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ToiletBlock extends FurnitureHorizontalBlock
{
    private static final Map<Direction, VoxelShape> SHAPES = LegacyUtil.horizontalShapes(Direction.EAST, 1.6, 0, 2.4, 16, 16, 13.6);
    /**
     * Filled in the static block below, with one seat-and-tank union per facing.
     */
    private static final Map<Direction, VoxelShape> COLLISIONS = new EnumMap<>(Direction.class);

    static
    {
        // The lower half of the cell is always solid as the seat. The tank box is given for EAST
        // at x 10.4 to 16, rises to 17.6 above the block's top, and is turned for each facing by
        // LegacyUtil.
        VoxelShape seat = Block.m_49796_(0, 0, 0, 16, 8, 16);
        LegacyUtil.horizontalShapes(Direction.EAST, 10.4, 8, 0, 16, 17.6, 16).forEach((direction, tank) ->
        {
            COLLISIONS.put(direction, Shapes.m_83110_(tank, seat));
        });
    }

    public ToiletBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH));
    }

    public static boolean isSeatedOnToilet(Player player)
    {
        // A player riding nothing, or riding anything other than a SeatEntity, never counts as
        // seated.
        if(player.m_20202_() instanceof SeatEntity seat)
        {
            // The seat's own block position must hold a TOILET, so a seat on any other block does
            // not count.
            return player.m_9236_().m_8055_(seat.m_20183_()).m_60713_(BathroomContent.TOILET.get());
        }
        return false;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        if(!level.m_5776_())
        {
            if(!player.m_6144_())
            {
                // Seat height 0.4 and the block's facing set where the player sits and which way
                // they face.
                SeatEntity.create(level, pos, 0.4D, player, state.m_61143_(DIRECTION));
                player.m_213846_(Component.m_237110_("furniture_restored.message.toilet", Component.m_237117_("key.furniture_restored.fart")).m_130940_(ChatFormatting.YELLOW));
                // Neighbours are told the output may have changed, so comparators read m_6782_
                // again now that there is a rider.
                level.m_46717_(pos, this);
            }
            else
            {
                // The box is the block's cell grown by 1 on every side, a 3 by 3 by 3 area, and
                // every item entity inside it is discarded.
                level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1.0)).forEach(Entity::m_146870_);
                level.m_5594_(null, pos, LegacySounds.FLUSH.get(), SoundSource.BLOCKS, 0.75F, 1.0F);
            }
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        // When placer is null, no trigger fires.
        if(placer != null)
        {
            BathroomUtil.triggerPlaced(placer);
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPES.get(state.m_61143_(DIRECTION));
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return COLLISIONS.get(state.m_61143_(DIRECTION));
    }

    @Override
    public boolean m_7278_(BlockState state)
    {
        return true;
    }

    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos)
    {
        // Any occupied seat in the cell gives 1; the signal never goes above that.
        for(var seat : level.m_45976_(SeatEntity.class, new AABB(pos)))
        {
            if(!seat.m_20197_().isEmpty())
            {
                return 1;
            }
        }
        return 0;
    }
}
