/*
 * Seat block whose interaction first tries to recolour the stool into the matching BAR_STOOLS
 * variant, and only if that fails seats the player through SeatEntity; its outline is one fixed
 * box.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import com.mrcrayfish.furniture.block.FurnitureBlock;
import com.mrcrayfish.furniture.entity.SeatEntity;
import com.mrcrayfish.furniture.legacy.LegacyUtil;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BarStoolBlock extends FurnitureBlock
{
    /**
     * Box from 2 to 14 on both horizontal axes and 0 to 13 high, in sixteenths of a block, so the
     * stool sits inset from the block edges.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 13, 14);

    public BarStoolBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        // Recolouring wins over sitting; the lambda maps the chosen colour to the bar stool block
        // of that colour.
        if(LegacyUtil.tryRecolor(state, level, pos, player, hand, color -> LegacyUtil.get(KitchenContent.BAR_STOOLS, color)))
        {
            return InteractionResult.m_19078_(level.m_5776_());
        }

        // With m_6047_ true the click passes on instead of seating the player.
        if(player.m_6047_())
        {
            return InteractionResult.PASS;
        }
        // Seat height 0.5625 is 9/16 of a block; the facing passed is the opposite of the player's
        // m_6350_ direction.
        return SeatEntity.create(level, pos, 0.5625, player, player.m_6350_().m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx)
    {
        return SHAPE;
    }
}
