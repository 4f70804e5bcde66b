/*
 * Chopping board that holds one food item in a ChoppingBoardBlockEntity, with every change made on
 * the server. A held item that has a CHOPPING_BOARD recipe is placed one at a time onto an empty
 * board, a held knife chops the placed food, and any other click drops the food as an item. The
 * analog output is 1 while food sits on the board, and outline and collision shapes are looked up
 * per facing.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import com.mrcrayfish.furniture.legacy.LegacyItems;
import com.mrcrayfish.furniture.legacy.LegacyUtil;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.ChoppingBoardBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ChoppingBoardBlock extends HorizontalEntityBlock
{
    /**
     * Per-direction shape maps from LegacyUtil.horizontalShapes, given the box as it faces EAST;
     * collision is 1 high against the 1.5 outline.
     */
    private static final Map<Direction, VoxelShape> SHAPES = LegacyUtil.horizontalShapes(Direction.EAST, 3, 0, 0, 13, 1.5, 16);
    private static final Map<Direction, VoxelShape> COLLISIONS = LegacyUtil.horizontalShapes(Direction.EAST, 3, 0, 0, 13, 1, 16);

    public ChoppingBoardBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        if(!level.m_5776_())
        {
            if(level.m_7702_(pos) instanceof ChoppingBoardBlockEntity chopping)
            {
                ItemStack heldItem = player.m_21120_(hand);
                // Placing needs an empty board and a matching recipe; the board gets a one-item
                // stack from m_255036_(1), and consume then removes one from the hand unless
                // f_35937_ is set.
                if(!heldItem.m_41619_() && chopping.getFood().m_41619_() && KitchenRecipes.find(KitchenRecipes.CHOPPING_BOARD, level, heldItem).isPresent())
                {
                    chopping.setFood(heldItem.m_255036_(1));
                    consume(player, heldItem);
                }
                else if(heldItem.m_150930_(LegacyItems.KNIFE.get()) && !chopping.getFood().m_41619_())
                {
                    // The knife takes 1 damage only when chopFood returns true, so a failed chop
                    // costs no durability.
                    if(chopping.chopFood())
                    {
                        heldItem.m_41622_(1, player, entity -> entity.m_21190_(hand));
                    }
                }
                else if(!chopping.getFood().m_41619_())
                {
                    // Any other click ejects the food at the board's centre, 0.4 up, then empties
                    // the board so the item is not both dropped and kept.
                    level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.4, pos.m_123343_() + 0.5, chopping.getFood()));
                    chopping.setFood(ItemStack.f_41583_);
                }
            }
        }

        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos)
    {
        // 1 while food is present and 0 otherwise, including when no ChoppingBoardBlockEntity is
        // found at the position.
        return level.m_7702_(pos) instanceof ChoppingBoardBlockEntity chopping && !chopping.getFood().m_41619_() ? 1 : 0;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx)
    {
        // The facing in DIRECTION picks the matching shape from the map.
        return SHAPES.get(state.m_61143_(DIRECTION));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx)
    {
        return COLLISIONS.get(state.m_61143_(DIRECTION));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new ChoppingBoardBlockEntity(pos, state);
    }
}
