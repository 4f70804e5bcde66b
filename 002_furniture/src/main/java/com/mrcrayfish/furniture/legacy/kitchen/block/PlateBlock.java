/*
 * A plate that holds one food item in its PlateBlockEntity. Using an empty plate with a suitable
 * item puts down one of that item, and using a full plate drops its item back into the world.
 * Every change happens on the side where level.m_5776_() is false. When the block is replaced, the
 * synced contents are dropped before the normal removal runs. The outline is one thin square, the
 * same for every state.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import com.mrcrayfish.furniture.block.FurnitureBlock;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.PlateBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PlateBlock extends FurnitureBlock implements EntityBlock
{
    /**
     * A 10 by 10 pixel square, 2 pixels high, centred in the block (3 to 13 on both horizontal
     * axes).
     */
    private static final VoxelShape SHAPE = Block.m_49796_(3, 0, 3, 13, 2, 13);

    public PlateBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        if(!level.m_5776_())
        {
            if(level.m_7702_(pos) instanceof PlateBlockEntity plate)
            {
                ItemStack heldItem = player.m_21120_(hand);
                ItemStack food = plate.getFood();
                // An empty plate only takes items in; a full plate ignores the held item and gives
                // its food back, so one click never swaps items.
                if(food.m_41619_())
                {
                    // Only a held stack for which m_41614_() is true is placed; anything else
                    // leaves the empty plate unchanged.
                    if(heldItem.m_41614_())
                    {
                        // Stores a one-count stack made from the held item, together with a
                        // rotation taken from the player's direction, and then
                        // HorizontalEntityBlock.consume updates the held stack.
                        plate.setFood(heldItem.m_255036_(1), player.m_6350_().m_122416_());
                        HorizontalEntityBlock.consume(player, heldItem);
                    }
                }
                else
                {
                    // Spawns the food at the centre of the block, 0.4 above its base, so it
                    // appears just above the thin plate.
                    level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.4, pos.m_123343_() + 0.5, food));
                    // Clears the food with the empty stack but keeps the current rotation, so only
                    // the item changes.
                    plate.setFood(ItemStack.f_41583_, plate.getRotation());
                }
            }
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving)
    {
        // Called before super, so the contents are handled before the parent's removal logic runs;
        // newState is passed on so the helper can compare it with the old state.
        HorizontalEntityBlock.dropSyncedContents(state, level, pos, newState);
        super.m_6810_(state, level, pos, newState, moving);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPE;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new PlateBlockEntity(pos, state);
    }
}
