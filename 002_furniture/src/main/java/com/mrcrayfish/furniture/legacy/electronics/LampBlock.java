/*
 * A dyeable lamp that can be stacked, where UP and DOWN record whether lamps sit directly above
 * and below. Those flags are set at placement and refreshed whenever a vertical neighbour changes.
 * Using the lamp first tries to recolour it. Otherwise, on the server, a lit lamp switches itself
 * off, while an unlit lamp walks up the column and toggles the topmost lamp in the stack.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.block.FurnitureBlock;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A lamp. Can be recoloured by right clicking it with a dye. Lamps can be stacked;
 * using an unlit lamp toggles the topmost lamp of its stack.
 */
public class LampBlock extends FurnitureBlock
{
    /**
     * UP and DOWN are the shared vanilla directional booleans, reused here to mean that a lamp
     * neighbour exists on that side.
     */
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public static final BooleanProperty UP = BlockStateProperties.f_61366_;
    public static final BooleanProperty DOWN = BlockStateProperties.f_61367_;

    private static final VoxelShape SHAPE = m_49796_(1.0, 0.0, 1.0, 15.0, 16.0, 15.0);

    public LampBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, false).m_61124_(UP, false).m_61124_(DOWN, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPE;
    }

    /**
     * Collision uses the full block from Shapes.m_83144_, while m_5940_ returns the narrower SHAPE
     * inset by 1 on each horizontal side.
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return Shapes.m_83144_();
    }

    private static boolean isLamp(BlockState state)
    {
        return state.m_60734_() instanceof LampBlock;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // Both flags are read from the world at placement, so a lamp placed onto a stack knows its
        // neighbours from the start.
        return this.m_49966_()
            .m_61124_(UP, isLamp(level.m_8055_(pos.m_7494_())))
            .m_61124_(DOWN, isLamp(level.m_8055_(pos.m_7495_())));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
    {
        return switch(facing)
        {
            // Only vertical neighbours matter here; horizontal changes return the state unchanged.
            case UP -> state.m_61124_(UP, isLamp(facingState));
            case DOWN -> state.m_61124_(DOWN, isLamp(facingState));
            default -> state;
        };
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        // If recolouring succeeds, that consumes the interaction; the lookup maps the chosen
        // colour to the matching block in LAMPS.
        if(LegacyUtil.tryRecolor(state, level, pos, player, hand, color -> LegacyUtil.get(ElectronicsContent.LAMPS, color)))
        {
            return InteractionResult.m_19078_(level.m_5776_());
        }
        // A dye that did not recolour the lamp still ends the interaction, so using a dye never
        // toggles the light.
        if(player.m_21120_(hand).m_41720_() instanceof DyeItem)
        {
            return InteractionResult.m_19078_(level.m_5776_());
        }
        if(!level.m_5776_())
        {
            // A lit lamp switches only itself off and never walks the stack.
            if(state.m_61143_(LIT))
            {
                level.m_7731_(pos, state.m_61124_(LIT, false), 3);
            }
            else
            {
                /* Toggle the topmost lamp of the stack. */
                BlockPos base = pos;
                // Climbs while the block above is a lamp. For a stack of A at the bottom, then B,
                // then C, using an unlit A stops at C.
                while(isLamp(level.m_8055_(base.m_7494_())))
                {
                    base = base.m_7494_();
                }
                BlockState baseState = level.m_8055_(base);
                // This flips the topmost lamp, so using any unlit lamp in the stack switches the
                // top lamp on or off.
                level.m_7731_(base, baseState.m_61124_(LIT, !baseState.m_61143_(LIT)), 3);
            }
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        builder.m_61104_(LIT, UP, DOWN);
    }
}
