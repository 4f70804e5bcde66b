/*
 * Holds up to four blender ingredients and, after a blend, up to six drinks of one recipe. A sneak
 * use starts a blend when the ingredients match a blender recipe exactly; BLEND_TIME ticks later
 * the ingredients are used up and six drinks of the recipe's name, heal value and colour wait to
 * be poured into cups. Every change is synced so the renderer can spin the ingredients and colour
 * the liquid.
 */
package com.mrcrayfish.furniture.legacy.kitchen.blockentity;

import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.item.CupItem;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.BlenderRecipe;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;

import java.util.Collections;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlenderBlockEntity extends SyncedBlockEntity
{
    /**
     * The renderer fades the liquid in over 200 progress units, so a blend lasts as long.
     */
    public static final int BLEND_TIME = 200;
    /**
     * The renderer scales the liquid height by the drink count over 6.
     */
    public static final int DRINKS = 6;

    private final NonNullList<ItemStack> ingredients = NonNullList.m_122780_(4, ItemStack.f_41583_);
    private boolean blending;
    private int progress;
    private String drinkName = "";
    private int heal;
    private int[] colour = new int[3];
    private int drinkCount;

    public BlenderBlockEntity(BlockPos pos, BlockState state)
    {
        super(KitchenContent.BLENDER_ENTITY.get(), pos, state);
    }

    public boolean hasDrink()
    {
        return this.drinkCount > 0;
    }

    public boolean isFull()
    {
        return this.ingredients.stream().noneMatch(ItemStack::m_41619_);
    }

    public boolean isBlending()
    {
        return this.blending;
    }

    /**
     * Stores a copy of the whole stack in the first free slot; the caller clears the hand unless
     * the player builds instantly.
     */
    public void addIngredient(ItemStack stack)
    {
        for(int i = 0; i < this.ingredients.size(); i++)
        {
            if(this.ingredients.get(i).m_41619_())
            {
                this.ingredients.set(i, stack.m_41777_());
                this.sync();
                return;
            }
        }
    }

    /**
     * Pops the last ingredient added out on top of the blender.
     */
    public void removeIngredient()
    {
        for(int i = this.ingredients.size() - 1; i >= 0; i--)
        {
            ItemStack stack = this.ingredients.get(i);
            if(!stack.m_41619_())
            {
                this.f_58857_.m_7967_(new ItemEntity(this.f_58857_, this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_() + 1.0, this.f_58858_.m_123343_() + 0.5, stack));
                this.ingredients.set(i, ItemStack.f_41583_);
                this.sync();
                return;
            }
        }
    }

    public void tryStartBlending()
    {
        if(this.blending || this.ingredients.stream().allMatch(ItemStack::m_41619_))
            return;
        Optional<BlenderRecipe> recipe = this.f_58857_.m_7465_().m_44015_(KitchenRecipes.BLENDER.get(), new SimpleContainer(this.ingredients.toArray(new ItemStack[0])), this.f_58857_);
        if(recipe.isPresent())
        {
            this.drinkName = recipe.get().getName();
            this.heal = recipe.get().getHeal();
            this.colour = recipe.get().getColor().clone();
            this.blending = true;
            this.progress = 0;
            this.f_58857_.m_6263_(null, this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_() + 0.5, this.f_58858_.m_123343_() + 0.5, LegacySounds.BLENDER.get(), SoundSource.BLOCKS, 0.75F, 1.0F);
            this.sync();
        }
    }

    /**
     * Hands out one drink; the last one leaves the blender empty and colourless.
     */
    public ItemStack takeDrink()
    {
        ItemStack drink = CupItem.createDrink(this.drinkName, this.heal, this.colour);
        if(--this.drinkCount <= 0)
        {
            this.drinkCount = 0;
            this.drinkName = "";
            this.heal = 0;
            this.colour = new int[3];
        }
        this.sync();
        return drink;
    }

    public NonNullList<ItemStack> getIngredients()
    {
        return this.ingredients;
    }

    public int getProgress()
    {
        return this.progress;
    }

    public int getDrinkCount()
    {
        return this.drinkCount;
    }

    public int getRed()
    {
        return this.colour[0];
    }

    public int getGreen()
    {
        return this.colour[1];
    }

    public int getBlue()
    {
        return this.colour[2];
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, BlenderBlockEntity blender)
    {
        // Only the animation runs here; the server decides when the blend ends.
        if(blender.blending)
        {
            blender.progress++;
        }
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, BlenderBlockEntity blender)
    {
        if(blender.blending && ++blender.progress >= BLEND_TIME)
        {
            Collections.fill(blender.ingredients, ItemStack.f_41583_);
            blender.drinkCount = DRINKS;
            blender.blending = false;
            blender.progress = 0;
            blender.sync();
        }
    }

    @Override
    public NonNullList<ItemStack> getDropStacks()
    {
        NonNullList<ItemStack> drops = NonNullList.m_122779_();
        drops.addAll(this.ingredients);
        return drops;
    }

    @Override
    public void m_142466_(CompoundTag compound)
    {
        super.m_142466_(compound);
        Collections.fill(this.ingredients, ItemStack.f_41583_);
        ContainerHelper.m_18980_(compound, this.ingredients);
        this.blending = compound.m_128471_("Blending");
        this.progress = compound.m_128451_("Progress");
        this.drinkName = compound.m_128461_("DrinkName");
        this.heal = compound.m_128451_("HealAmount");
        int[] colour = compound.m_128465_("Colour");
        this.colour = colour.length == 3 ? colour : new int[3];
        this.drinkCount = compound.m_128451_("DrinkCount");
    }

    @Override
    protected void m_183515_(CompoundTag compound)
    {
        super.m_183515_(compound);
        ContainerHelper.m_18973_(compound, this.ingredients);
        compound.m_128379_("Blending", this.blending);
        compound.m_128405_("Progress", this.progress);
        compound.m_128359_("DrinkName", this.drinkName);
        compound.m_128405_("HealAmount", this.heal);
        compound.m_128385_("Colour", this.colour);
        compound.m_128405_("DrinkCount", this.drinkCount);
    }
}
