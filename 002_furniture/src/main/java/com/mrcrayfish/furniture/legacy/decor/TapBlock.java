/*
 * Defines a wall tap that, when used, moves a water source from two blocks below it to the space
 * in front of it. The server checks the source with hasWaterSource, then either places the water
 * and clears the source or sends the player a translated message saying why nothing happened. The
 * client only returns the result and leaves the world unchanged.
 */
package com.mrcrayfish.furniture.legacy.decor;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TapBlock extends FurnitureHorizontalBlock
{
    /**
     * A narrow box given relative to an east-facing tap and turned into one shape per horizontal
     * direction.
     */
    private static final Map<Direction, VoxelShape> SHAPES = LegacyUtil.horizontalShapes(Direction.EAST, 2, 0, 6.4, 9, 16, 9.6);

    public TapBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPES.get(state.m_61143_(DIRECTION));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        // The world is changed only on the server; both sides return the side-dependent success
        // result, so the use counts as handled even when a message is sent.
        if(!level.m_5776_())
        {
            if(hasWaterSource(level, pos))
            {
                // The output spot is one block opposite the facing direction and must be empty; if
                // it is not, the player is told the tap is blocked and nothing moves.
                BlockPos mugPos = pos.m_121945_(state.m_61143_(DIRECTION).m_122424_());
                if(level.m_46859_(mugPos))
                {
                    // The water is placed before the source is cleared, both with flag 3, so
                    // neighbours are updated and clients see the change.
                    level.m_7731_(mugPos, Blocks.f_49990_.m_49966_(), 3);
                    level.m_7731_(pos.m_6625_(2), Blocks.f_50016_.m_49966_(), 3);
                }
                else
                {
                    player.m_213846_(Component.m_237115_("furniture_restored.message.tap_blocked"));
                }
            }
            else
            {
                player.m_213846_(Component.m_237115_("furniture_restored.message.tap_nowater"));
            }
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    private static boolean hasWaterSource(Level world, BlockPos pos)
    {
        // Only a water block whose level property is 0, a source block, counts; flowing water or
        // any other block two below returns false.
        BlockState below = world.m_8055_(pos.m_6625_(2));
        return below.m_60713_(Blocks.f_49990_) && below.m_61143_(LiquidBlock.f_54688_) == 0;
    }
}
