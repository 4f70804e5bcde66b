/*
 * Makes a chair that players sit on and that reports a value for whether it is occupied.
 * Right-clicking while m_6144_ is false creates a SeatEntity facing the chair's DIRECTION, then,
 * when m_5776_ is false, calls m_46717_. m_6782_ returns 1 while any SeatEntity overlaps the
 * block's space, and 0 otherwise. The outline is a fixed seat and legs plus a backrest chosen by
 * DIRECTION, and placement by a player fires two LegacyTriggers.
 */
package com.mrcrayfish.furniture.legacy.decor;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.entity.SeatEntity;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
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

public class ModernChairBlock extends FurnitureHorizontalBlock
{
    /**
     * A seat slab at y 8 to 9.6, inset 1.6 on every side, plus four 1.6-square legs from the
     * floor; the same for every facing.
     */
    private static final VoxelShape COMMON = LegacyUtil.union(
            Block.m_49796_(1.6, 8.0, 1.6, 14.4, 9.6, 14.4),
            Block.m_49796_(1.6, 0.0, 12.8, 3.2, 8.0, 14.4),
            Block.m_49796_(12.8, 0.0, 12.8, 14.4, 8.0, 14.4),
            Block.m_49796_(12.8, 0.0, 1.6, 14.4, 8.0, 3.2),
            Block.m_49796_(1.6, 0.0, 1.6, 3.2, 8.0, 3.2)
    );
    private static final Map<Direction, VoxelShape> SHAPES = createShapes();

    private static Map<Direction, VoxelShape> createShapes()
    {
        Map<Direction, VoxelShape> shapes = new EnumMap<>(Direction.class);
        // The backrest rises to y 19.2, above the block's top at 16. It starts as an EAST box and
        // is joined with COMMON for each direction the helper returns.
        LegacyUtil.horizontalShapes(Direction.EAST, 13.2, 9.6, 1.6, 14.4, 19.2, 14.4).forEach((direction, backrest) -> {
            shapes.put(direction, Shapes.m_83110_(COMMON, backrest));
        });
        return shapes;
    }

    public ModernChairBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        // Sets NORTH as the default facing, which fixes the starting backrest shape in SHAPES.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // Looks up the shape by the block's DIRECTION, so each facing gets its backrest on the
        // matching side.
        return SHAPES.get(state.m_61143_(DIRECTION));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        // When m_6144_ is true the chair creates no seat and returns PASS, leaving the click to
        // other handlers.
        if(player.m_6144_())
            return InteractionResult.PASS;
        // 0.375 and the chair's facing go to SeatEntity.create, and its result is returned
        // unchanged on both sides.
        InteractionResult result = SeatEntity.create(level, pos, 0.375, player, state.m_61143_(DIRECTION));
        // Runs after the seat is created, so the 0/1 value from m_6782_ is read again with the new
        // SeatEntity present.
        if(!level.m_5776_())
            level.m_46717_(pos, this);
        return result;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        if(placer instanceof Player player)
        {
            // Both triggers fire only when the placer is a Player, and the parent always runs
            // afterwards.
            LegacyTriggers.PLACE_CHAIR.trigger(player);
            LegacyTriggers.PLACE_CHAIR_OR_TABLE.trigger(player);
        }
        super.m_6402_(level, pos, state, placer, stack);
    }

    @Override
    public boolean m_7278_(BlockState state)
    {
        // True for every state; this goes with the 0/1 value from m_6782_.
        return true;
    }

    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos)
    {
        // AABB(pos) covers exactly this block's cube: one or more SeatEntity inside gives 1, and
        // none gives 0.
        return level.m_45976_(SeatEntity.class, new AABB(pos)).isEmpty() ? 0 : 1;
    }
}
