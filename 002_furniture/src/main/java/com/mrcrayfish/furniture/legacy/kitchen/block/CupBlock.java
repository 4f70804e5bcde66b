/*
 * Cup block whose CupBlockEntity may hold a drink stack. Placing an item whose tag has an int
 * array named Colour stores that stack as the drink, and drinking restores food from the drink's
 * HealAmount tag and empties the cup. Both the loot drop and the picked item come from getStack,
 * so a filled cup yields its drink and an empty one yields a plain cup item.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import com.mrcrayfish.furniture.block.FurnitureBlock;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.CupBlockEntity;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CupBlock extends FurnitureBlock implements EntityBlock
{
    /**
     * A small box, 5 to 11 horizontally and 7.5 high.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(5, 0, 5, 11, 7.5, 11);

    public CupBlock(Properties properties)
    {
        super(properties);
    }

    /**
     * Returns a copy of the stored drink when there is one, and a fresh CUP_ITEM stack otherwise,
     * including when the entity is null or of another type.
     */
    private static ItemStack getStack(@Nullable BlockEntity entity)
    {
        if(entity instanceof CupBlockEntity cup && !cup.getDrink().m_41619_())
            return cup.getDrink().m_41777_();
        return new ItemStack(KitchenContent.CUP_ITEM.get());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        // Drinking needs m_6047_, no f_35937_ ability flag and the food data's m_38721_ check to
        // pass; any other case passes.
        if(player.m_6047_() && !player.m_150110_().f_35937_ && player.m_36324_().m_38721_())
        {
            if(level.m_7702_(pos) instanceof CupBlockEntity cup)
            {
                ItemStack drink = cup.getDrink();
                // An empty drink, or one without a tag and so without HealAmount, passes too.
                if(drink.m_41619_() || !drink.m_41782_())
                    return InteractionResult.PASS;

                if(!level.m_5776_())
                {
                    // Food is given the HealAmount int with a 0.5 factor; a tag missing that key
                    // reads as 0.
                    player.m_36324_().m_38707_(drink.m_41783_().m_128451_("HealAmount"), 0.5F);
                    cup.clearDrink();
                    // Both sounds play at the player's position rather than at the cup.
                    level.m_5594_(null, player.m_20183_(), SoundEvents.f_11911_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    level.m_5594_(null, player.m_20183_(), SoundEvents.f_12321_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
                return InteractionResult.m_19078_(level.m_5776_());
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity entity, ItemStack stackIn)
    {
        // 11 is the NBT int array tag type
        if(stackIn.m_41782_() && stackIn.m_41783_().m_128425_("Colour", 11))
        {
            // The whole placed stack goes to setDrink; without the Colour tag nothing is stored
            // and the cup starts empty.
            if(level.m_7702_(pos) instanceof CupBlockEntity cup)
            {
                cup.setDrink(stackIn);
            }
        }
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder)
    {
        // Exactly one stack drops, built from the block entity in the loot parameters.
        return Collections.singletonList(getStack(builder.m_287159_(LootContextParams.f_81462_)));
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state)
    {
        // The picked item follows the same rule, so a filled cup gives its drink.
        return getStack(level.m_7702_(pos));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx)
    {
        return SHAPE;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new CupBlockEntity(pos, state);
    }
}
