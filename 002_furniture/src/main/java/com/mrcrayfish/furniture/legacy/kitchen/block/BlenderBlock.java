/*
 * Blender appliance whose interaction drives a BlenderBlockEntity on the server only. With no
 * finished drink, a held item is loaded as an ingredient, while an empty hand or a full blender
 * either starts blending or takes an ingredient back out; once a drink exists, a held cup collects
 * it. The block entity holds all ingredient and drink state, and its per-side tick methods run
 * through the ticker chosen here. Outline and collision use two separate fixed boxes.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.BlenderBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlenderBlock extends ApplianceBlock
{
    /**
     * Outline spans 4 to 12 horizontally at full height; the collision box below is half a pixel
     * narrower per side and one pixel lower, at 15.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(4, 0, 4, 12, 16, 12);
    private static final VoxelShape COLLISION = Block.m_49796_(4.5, 0, 4.5, 11.5, 15, 11.5);

    public BlenderBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        // All state changes happen only off the client side; the client just returns the sided
        // result at the end.
        if(!level.m_5776_())
        {
            if(level.m_7702_(pos) instanceof BlenderBlockEntity blender)
            {
                ItemStack heldItem = player.m_21120_(hand);
                if(!blender.hasDrink())
                {
                    // Adding needs a non-empty held stack, room in the blender and no blend in
                    // progress; after addIngredient the hand is cleared unless the f_35937_
                    // ability flag is set.
                    if(!heldItem.m_41619_() && !blender.isFull() && !blender.isBlending())
                    {
                        blender.addIngredient(heldItem);
                        if(!player.m_150110_().f_35937_)
                            player.m_21008_(hand, ItemStack.f_41583_);
                    }
                    else if(!blender.isBlending())
                    {
                        // Reached with an empty hand or a full blender; m_6047_ decides between
                        // starting a blend and removing an ingredient, and nothing happens while a
                        // blend runs.
                        if(player.m_6047_())
                        {
                            blender.tryStartBlending();
                        }
                        else
                        {
                            blender.removeIngredient();
                        }
                    }
                }
                else if(heldItem.m_150930_(KitchenContent.CUP_ITEM.get()))
                {
                    // Any held stack that is a cup takes the drink, however many cups it has.
                    ItemStack drink = blender.takeDrink();
                    // A single cup held without the f_35937_ flag is swapped for the drink in
                    // place; otherwise one cup is consumed and the drink goes to the inventory, or
                    // is dropped at the player when it does not fit.
                    if(heldItem.m_41613_() == 1 && !player.m_150110_().f_35937_)
                    {
                        player.m_21008_(hand, drink);
                    }
                    else
                    {
                        consume(player, heldItem);
                        if(!player.m_150109_().m_36054_(drink))
                        {
                            player.m_36176_(drink, false);
                        }
                    }
                    // The sound plays at the blender with pitch 1.5 whichever way the drink was
                    // handed over.
                    level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0F, 1.5F);
                }
            }
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx)
    {
        return SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx)
    {
        return COLLISION;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new BlenderBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type)
    {
        // Chooses clientTick or serverTick by side, each wrapped by createTickerHelper against
        // BLENDER_ENTITY, which types the entity as BlenderBlockEntity.
        return level.m_5776_() ? createTickerHelper(type, KitchenContent.BLENDER_ENTITY.get(), (level1, pos, state1, entity) -> BlenderBlockEntity.clientTick(level1, pos, state1, entity)) : createTickerHelper(type, KitchenContent.BLENDER_ENTITY.get(), (level1, pos, state1, entity) -> BlenderBlockEntity.serverTick(level1, pos, state1, entity));
    }
}
