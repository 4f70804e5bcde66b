/*
 * Wraps an ordinary shapeless recipe so that, after crafting, damageable ingredients go back into
 * the grid one point more worn instead of being used up. The serializer reads and writes through
 * the stock shapeless serializer and builds this wrapper around what it reads, while m_7707_
 * reports the custom serializer.
 */
package com.mrcrayfish.furniture.legacy.event;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;

public class CuttingShapelessRecipe extends ShapelessRecipe
{
    /**
     * One random source per recipe, used only when damaging tools.
     */
    private final RandomSource random = RandomSource.m_216327_();

    public CuttingShapelessRecipe(ShapelessRecipe recipe)
    {
        // Copies id, group, category, result and ingredients from the wrapped recipe, so matching
        // and output stay the same.
        super(recipe.m_6423_(), recipe.m_6076_(), recipe.m_245232_(), recipe.m_8043_(null), recipe.m_7527_());
    }

    // Damageable tools stay in the grid with one point of damage instead of being consumed
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container)
    {
        // Every slot starts empty, so ingredients with no remainder are consumed.
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for(int i = 0; i < remaining.size(); i++)
        {
            ItemStack stack = container.m_8020_(i);
            // Anything with a maximum damage above zero counts as a tool. Because this check comes
            // first, a tool's own crafting remainder is never used.
            if(stack.m_41776_() > 0)
            {
                // Damages a copy, leaving the stack in the grid unchanged.
                remaining.set(i, this.damageTool(stack.m_41777_()));
            }
            else if(stack.hasCraftingRemainingItem())
            {
                remaining.set(i, stack.getCraftingRemainingItem());
            }
        }
        return remaining;
    }

    private ItemStack damageTool(ItemStack stack)
    {
        Player player = ForgeHooks.getCraftingPlayer();
        // The crafting player counts as the damage source only when it is a server player. A null
        // or client-side player still lets the damage happen.
        if(stack.m_220157_(1, this.random, player instanceof ServerPlayer serverPlayer ? serverPlayer : null))
        {
            if(player != null)
            {
                ForgeEventFactory.onPlayerDestroyItem(player, stack, null);
            }
            // A tool that breaks from this point of damage leaves an empty slot. The destroy event
            // fires first when a player is known.
            return ItemStack.f_41583_;
        }
        return stack;
    }

    @Override
    public RecipeSerializer<?> m_7707_()
    {
        return EventContent.CUTTING_SHAPELESS.get();
    }

    @Override
    public NonNullList<ItemStack> m_7457_(CraftingContainer container)
    {
        return this.getRemainingItems(container);
    }

    public static class Serializer implements RecipeSerializer<CuttingShapelessRecipe>
    {
        @Override
        public CuttingShapelessRecipe m_6729_(ResourceLocation id, JsonObject json)
        {
            return new CuttingShapelessRecipe(RecipeSerializer.f_44077_.m_6729_(id, json));
        }

        @Nullable
        @Override
        public CuttingShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer)
        {
            return new CuttingShapelessRecipe(RecipeSerializer.f_44077_.m_8005_(id, buffer));
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, CuttingShapelessRecipe recipe)
        {
            // Writes with the stock serializer, so the network form matches an ordinary shapeless
            // recipe and reading it back rebuilds the wrapper.
            RecipeSerializer.f_44077_.m_6178_(buffer, recipe);
        }
    }
}
