/*
 * Defines a photo frame that faces one of the four horizontal directions, can only be placed
 * against the side of a block, and can be recoloured in place by a player's use. Its shape comes
 * from a table keyed by direction, built once from a single thin box.
 */
package com.mrcrayfish.furniture.legacy.decor;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PhotoFrameBlock extends FurnitureHorizontalBlock
{
    /**
     * The box is given relative to an east-facing frame, a one-pixel slab at the high-X edge, and
     * LegacyUtil turns it into one shape per horizontal direction.
     */
    private static final Map<Direction, VoxelShape> SHAPES = LegacyUtil.horizontalShapes(Direction.EAST, 15, 0, 0, 16, 16, 16);

    public PhotoFrameBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPES.get(state.m_61143_(DIRECTION));
    }

    /**
     * Returning null when the clicked face is vertical blocks placement on floors and ceilings;
     * otherwise the frame faces opposite the clicked face, away from the wall it hangs on.
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        Direction face = context.m_43719_();
        if(face.m_122434_().m_122478_())
            return null;
        return this.m_49966_().m_61124_(DIRECTION, face.m_122424_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        // The colour that tryRecolor picks is mapped to the matching PHOTO_FRAMES entry; if the
        // recolour is refused, PASS lets other use handling run.
        if(LegacyUtil.tryRecolor(state, level, pos, player, hand, color -> LegacyUtil.get(DecorContent.PHOTO_FRAMES, color)))
            return InteractionResult.m_19078_(level.m_5776_());
        return InteractionResult.PASS;
    }
}
