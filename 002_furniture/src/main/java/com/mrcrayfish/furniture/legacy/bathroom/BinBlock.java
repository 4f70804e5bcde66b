/*
 * Horizontal-facing bin block whose block entity holds the items. Using the block on the server
 * opens that entity's menu. The block's tick callback makes the entity recount its openers, and
 * placement by a player fires the bathroom placement trigger. One fixed box is the shape for every
 * facing.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BinBlock extends FurnitureHorizontalBlock implements EntityBlock
{
    /**
     * Pixel bounds 2 to 14 across and 0 to 13 up give a 12×12×13 box centred on the block. The
     * square footprint is why the shape needs no rotation.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 13, 14);

    public BinBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        // Menus open only on the server, and only when the entity at pos is a BinBlockEntity.
        if(!level.m_5776_() && level.m_7702_(pos) instanceof BinBlockEntity blockEntity)
        {
            player.m_5893_(blockEntity);
        }
        // The result depends only on the side, so it is the same whether or not a menu opened.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource randomSource)
    {
        // Hands off to updateOpenerCount whenever the server runs this tick callback for the bin.
        if(level.m_7702_(pos) instanceof BinBlockEntity blockEntity)
        {
            blockEntity.updateOpenerCount();
        }
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        // A null placer skips the trigger entirely.
        if(placer != null)
        {
            BathroomUtil.triggerPlaced(placer);
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        // Each bin gets its own entity, which m_6227_ later looks up to open the menu.
        return new BinBlockEntity(pos, state);
    }
}
