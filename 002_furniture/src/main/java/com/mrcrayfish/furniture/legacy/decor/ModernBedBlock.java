/*
 * Builds a bed whose two halves sit on a raised slab and visually join with matching beds placed
 * alongside. Placement needs solid support under both halves; the foot goes in first, then m_6402_
 * writes the head half. Every state stores a TYPE that getType computes from side neighbours with
 * the same facing and part, and it is recomputed on each neighbour change. Fall distance passed to
 * the parent is halved, falling entities bounce back up, and only the head half yields drops.
 */
package com.mrcrayfish.furniture.legacy.decor;

import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ModernBedBlock extends BedBlock
{
    public static final EnumProperty<Type> TYPE = EnumProperty.m_61587_("type", Type.class);
    /**
     * Head and foot outlines share the slab from y 4 to 8 and differ only in the end board. The
     * head board is 2 thick and full height; the foot board is 8 high. Each starts as an EAST box
     * given to LegacyUtil.horizontalShapes, which returns one shape per direction.
     */
    private static final Map<Direction, VoxelShape> HEAD_SHAPES = createShapes(LegacyUtil.horizontalShapes(Direction.EAST, 14, 0, 0, 16, 16, 16));
    private static final Map<Direction, VoxelShape> FOOT_SHAPES = createShapes(LegacyUtil.horizontalShapes(Direction.EAST, 0, 0, 0, 2, 8, 16));

    public ModernBedBlock(DyeColor color, BlockBehaviour.Properties properties)
    {
        super(color, properties);
        this.m_49959_(this.m_49966_().m_61124_(TYPE, Type.NONE));
    }

    /**
     * Unions the shared slab with each direction's end board into a new EnumMap, so a lookup by
     * facing returns the whole outline.
     */
    private static Map<Direction, VoxelShape> createShapes(Map<Direction, VoxelShape> end)
    {
        VoxelShape base = Block.m_49796_(0, 4, 0, 16, 8, 16);
        Map<Direction, VoxelShape> shapes = new EnumMap<>(Direction.class);
        end.forEach((direction, shape) -> {
            shapes.put(direction, Shapes.m_83110_(base, shape));
        });
        return shapes;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // Chooses the head or foot map by the f_49440_ part, then takes the shape for the f_54117_
        // facing.
        return (state.m_61143_(f_49440_) == BedPart.HEAD ? HEAD_SHAPES : FOOT_SHAPES).get(state.m_61143_(f_54117_));
    }

    @Override
    public RenderShape m_7514_(BlockState state)
    {
        // Drawn as a plain model; m_142194_ returns null for every state, so no block entity is
        // created.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return null;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        BlockState state = super.m_5573_(context);
        // A null from the parent means it already refused placement, and that refusal is kept.
        if(state == null)
            return null;

        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // The head half sits one block from pos in the direction of the f_54117_ facing.
        BlockPos headPos = pos.m_121945_(state.m_61143_(f_54117_));
        // The block under the foot and the block under the head must both pass m_60783_ on their
        // UP face; if either fails, null refuses placement.
        if(!level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP))
            return null;
        if(!level.m_8055_(headPos.m_7495_()).m_60783_(level, headPos.m_7495_(), Direction.UP))
            return null;
        return state.m_61124_(TYPE, getType(state, level, pos));
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // The head half is written only when m_5776_ is false.
        if(!level.m_5776_())
        {
            BlockPos headPos = pos.m_121945_(state.m_61143_(f_54117_));
            BlockState headState = state.m_61124_(f_49440_, BedPart.HEAD);
            // The head copies the foot state with the part set to HEAD and gets its own TYPE at
            // headPos, because its side neighbours differ from the foot's.
            level.m_7731_(headPos, headState.m_61124_(TYPE, getType(headState, level, headPos)), 3);
            // After the head is written with flag 3, pos and its surroundings are notified, so
            // side-by-side beds can recompute their TYPE from the new halves.
            level.m_6289_(pos, Blocks.f_50016_);
            state.m_60701_(level, pos, 3);
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos)
    {
        BlockState newState = super.m_7417_(state, direction, neighbourState, level, pos, neighbourPos);
        // The parent may return another block, and m_61124_ throws on a state without TYPE, so
        // TYPE is recomputed only while the state is still this bed.
        return newState.m_60713_(this) ? newState.m_61124_(TYPE, getType(newState, level, pos)) : newState;
    }

    /**
     * Looks one block to each side across the facing, using m_122427_ for `right` and m_122428_
     * for `left`.
     */
    private static Type getType(BlockState state, BlockGetter level, BlockPos pos)
    {
        Direction facing = state.m_61143_(f_54117_);
        BlockState right = level.m_8055_(pos.m_121945_(facing.m_122427_()));
        boolean rightMatches = isSameBedPart(right, state);
        BlockState left = level.m_8055_(pos.m_121945_(facing.m_122428_()));
        boolean leftMatches = isSameBedPart(left, state);
        if(leftMatches && rightMatches)
            return Type.BOTH;
        // The sides cross over: a match only on `left` gives RIGHT and a match only on `right`
        // gives LEFT. Three beds in a row give BOTH to the middle one.
        return leftMatches ? Type.RIGHT : rightMatches ? Type.LEFT : Type.NONE;
    }

    private static boolean isSameBedPart(BlockState beyond, BlockState state)
    {
        // Joins only another ModernBedBlock with the same facing and part, so a head never joins a
        // foot and beds rotated differently stay apart.
        return beyond.m_60734_() instanceof ModernBedBlock
                && beyond.m_61143_(f_54117_) == state.m_61143_(f_54117_)
                && beyond.m_61143_(f_49440_) == state.m_61143_(f_49440_);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder)
    {
        // Only the head half yields drops; the foot's empty list stops a whole bed from dropping
        // twice.
        return state.m_61143_(f_49440_) == BedPart.HEAD ? super.m_49635_(state, builder) : Collections.emptyList();
    }

    @Override
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance)
    {
        // The parent gets half the distance, so a 10-block drop is handled as 5.
        super.m_142072_(level, state, pos, entity, fallDistance * 0.5F);
    }

    @Override
    public void m_5548_(BlockGetter level, Entity entity)
    {
        // When m_20162_ is true, the parent handles the landing and there is no bounce.
        if(entity.m_20162_())
        {
            super.m_5548_(level, entity);
            return;
        }
        Vec3 motion = entity.m_20184_();
        if(motion.f_82480_ < 0)
        {
            // Downward speed is reversed with some loss: -0.5 becomes 0.4 for a living entity and
            // 0.32 for anything else. Entities moving upward are left alone.
            double bounceFactor = entity instanceof LivingEntity ? 0.8 : 0.64;
            entity.m_20334_(motion.f_82479_, -motion.f_82480_ * bounceFactor, motion.f_82481_);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // TYPE is added after the parent's properties, so bed part and facing stay registered.
        builder.m_61104_(TYPE);
    }

    public enum Type implements StringRepresentable
    {
        LEFT,
        RIGHT,
        BOTH,
        NONE;

        @Override
        public String m_7912_()
        {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
