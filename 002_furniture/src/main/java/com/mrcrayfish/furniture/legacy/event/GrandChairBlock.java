/*
 * Implements a chair two blocks tall, stored as a BOTTOM and a TOP state of the same block, told
 * apart by PART. Placement checks the space above, then the placed callback fills it with the TOP
 * half. From then on each half watches the other through neighbour updates and turns to air when
 * its partner is gone. Drops, seating and the comparator signal are tied to the bottom position,
 * while both halves report an outline that covers the whole chair.
 */
package com.mrcrayfish.furniture.legacy.event;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.entity.SeatEntity;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GrandChairBlock extends FurnitureHorizontalBlock {
    public static final EnumProperty<BlockPart> PART = BlockPart.PROPERTY;

    private static final double SEAT_HEIGHT = 0.375;
    /**
     * Rises 28.8 pixels so the bottom's outline covers the top half too; OUTLINE_TOP is the same
     * box shifted down 16 pixels, so whichever half is targeted the whole chair is outlined.
     */
    private static final VoxelShape OUTLINE_BOTTOM = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 28.8, 16.0);
    private static final VoxelShape OUTLINE_TOP = Block.m_49796_(0.0, -16.0, 0.0, 16.0, 12.8, 16.0);
    private static final VoxelShape COLLISION_BOTTOM = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 8.0, 16.0);
    /**
     * Only the backrest collides in the top half: a slab 3 pixels deep built for a north-facing
     * chair, with one entry per facing looked up by DIRECTION.
     */
    private static final Map<Direction, VoxelShape> COLLISION_TOP = LegacyUtil.horizontalShapes(Direction.NORTH, 0, 0, 0, 16, 12.8, 3);

    public GrandChairBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(PART, BlockPart.BOTTOM));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        Level level = context.m_43725_();
        // Refuses placement when the top half would leave the world: with a maximum build height
        // of 320, y 318 passes but y 319 returns null.
        if(pos.m_123342_() < level.m_151558_() - 1) {
            BlockState stateAbove = level.m_8055_(pos.m_7494_());
            if(stateAbove.m_60629_(context)) {
                return super.m_5573_(context);
            }
        }
        return null;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity entity, ItemStack stack) {
        // Fills the space checked during placement with the TOP half, keeping the facing chosen
        // for the bottom.
        level.m_7731_(pos.m_7494_(), state.m_61124_(PART, BlockPart.TOP), 3);
        if(entity instanceof Player player) {
            LegacyTriggers.PLACE_CHAIR.trigger(player);
            LegacyTriggers.PLACE_CHAIR_OR_TABLE.trigger(player);
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction side, BlockState neighbourState, LevelAccessor level, BlockPos currentPos, BlockPos neighbourPos) {
        // A bottom half depends on the block above and a top half on the block below; updates from
        // any other side are ignored, so unrelated neighbours never remove the chair.
        Direction checkSide = state.m_61143_(PART) == BlockPart.BOTTOM ? Direction.UP : Direction.DOWN;
        if(side == checkSide && !neighbourState.m_60713_(this)) {
            return Blocks.f_50016_.m_49966_();
        }
        return state;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Only on the server, for creative players breaking the top: the bottom is cleared
        // directly and a level event carrying its state id is fired, before the usual break
        // handling runs.
        if(!level.m_5776_() && player.m_7500_() && state.m_61143_(PART) == BlockPart.TOP) {
            BlockPos posBelow = pos.m_7495_();
            BlockState stateBelow = level.m_8055_(posBelow);
            if(stateBelow.m_60713_(this)) {
                level.m_7731_(posBelow, Blocks.f_50016_.m_49966_(), 35);
                level.m_5898_(player, 2001, posBelow, Block.m_49956_(stateBelow));
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Only the bottom half yields loot, so a complete chair never drops twice.
        return state.m_61143_(PART) == BlockPart.BOTTOM ? super.m_49635_(state, builder) : Collections.emptyList();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        // Sneaking players pass, letting the use fall through to other handling instead of seating
        // them.
        if(player.m_6144_()) {
            return InteractionResult.PASS;
        }
        // Seats are always created at the bottom position, so using either half seats the player
        // in the same place.
        BlockPos seatPos = state.m_61143_(PART) == BlockPart.BOTTOM ? pos : pos.m_7495_();
        InteractionResult interaction = SeatEntity.create(level, seatPos, SEAT_HEIGHT, player, state.m_61143_(DIRECTION));
        if(!level.m_5776_()) {
            // Server-only notification at the seat position so neighbours re-read the signal
            // computed in the analog output method below.
            level.m_46717_(seatPos, this);
        }
        return interaction;
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return true;
    }

    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        // Outputs 1 while any SeatEntity overlaps the unit box at pos and 0 otherwise.
        return level.m_45976_(SeatEntity.class, new AABB(pos)).isEmpty() ? 0 : 1;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.m_61143_(PART) == BlockPart.BOTTOM ? OUTLINE_BOTTOM : OUTLINE_TOP;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.m_61143_(PART) == BlockPart.BOTTOM ? COLLISION_BOTTOM : COLLISION_TOP.get(state.m_61143_(DIRECTION));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // Adds PART next to the properties the superclass registers; the constructor's default
        // state relies on both.
        builder.m_61104_(PART);
    }

}
