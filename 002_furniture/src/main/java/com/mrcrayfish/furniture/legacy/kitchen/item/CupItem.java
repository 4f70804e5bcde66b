/*
 * Defines one item class that serves as either an empty cup or a filled drink, depending on the
 * hasLiquid flag. createDrink writes a colour, a heal value and a name into a drink stack's tag,
 * and getColor, m_7626_ and m_5922_ read those same keys back. Filled cups call m_6672_ in m_7203_
 * and, in m_5922_, pass the stored heal value to the player's m_36324_() before turning into an
 * empty cup. m_6225_ tries to place the KitchenContent.CUP block at the spot a BlockPlaceContext
 * picks.
 */
package com.mrcrayfish.furniture.legacy.kitchen.item;

import com.mrcrayfish.furniture.item.CreativeItem;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

public class CupItem extends Item implements CreativeItem
{
    /**
     * Tag keys shared by createDrink and the readers below; renaming one leaves stacks already
     * written under the old key without colour, name or heal value.
     */
    public static final String TAG_NAME = "Name";
    public static final String TAG_COLOUR = "Colour";
    public static final String TAG_HEAL = "HealAmount";

    /**
     * Fixed per instance and checked in fill, m_5922_ and m_7203_, so empty and filled cups differ
     * only in behaviour, not in class.
     */
    private final boolean hasLiquid;

    public CupItem(Properties properties, boolean hasLiquid)
    {
        super(properties);
        this.hasLiquid = hasLiquid;
    }

    public static ItemStack createDrink(String name, int heal, int[] colour)
    {
        // Always builds a KitchenContent.DRINK stack, whichever instance is at hand; colour should
        // have three entries, since getColor ignores any other length.
        ItemStack stack = new ItemStack(KitchenContent.DRINK.get());
        CompoundTag tag = stack.m_41784_();
        tag.m_128385_(TAG_COLOUR, colour);
        tag.m_128405_(TAG_HEAL, heal);
        tag.m_128359_(TAG_NAME, name);
        return stack;
    }

    /**
     * Packs the stored RGB values into a single colour, falling back to white.
     */
    public static int getColor(ItemStack stack)
    {
        CompoundTag tag = stack.m_41783_();
        if(tag != null)
        {
            // 11 is the int array tag type
            if(tag.m_128425_(TAG_COLOUR, 11))
            {
                int[] values = tag.m_128465_(TAG_COLOUR);
                if(values.length == 3)
                {
                    // Masking keeps each channel to its low byte so it can't spill into its
                    // neighbour, e.g. {255, 128, 300} packs as 0xFF0000 | 0x8000 | 44 = 0xFF802C.
                    return (values[0] & 255) << 16 | (values[1] & 255) << 8 | values[2] & 255;
                }
            }
        }
        // Reached when there is no tag, the key has another type, or the array length isn't 3.
        return 0xFFFFFF;
    }

    @Override
    public void fill(Consumer<ItemStack> output)
    {
        // Only empty cups are offered here; filled ones have no tag in this path and would show
        // white with the inherited name.
        if(!this.hasLiquid)
        {
            output.accept(new ItemStack(this));
        }
    }

    @Override
    public Component m_7626_(ItemStack stack)
    {
        CompoundTag tag = stack.m_41783_();
        // 8 is the string tag type
        if(tag != null && tag.m_128425_(TAG_NAME, 8))
        {
            // The stored text is used literally as the display name, not as a translation key.
            return Component.m_237113_(tag.m_128461_(TAG_NAME));
        }
        return super.m_7626_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity)
    {
        // Players drinking a filled cup are the only case handled; any other entity, or an empty
        // cup, gets the stack back unchanged.
        if(this.hasLiquid && entity instanceof Player player)
        {
            CompoundTag tag = stack.m_41783_();
            // With no tag, no heal is applied, but the cup is still swapped for an empty one
            // below.
            if(tag != null)
            {
                player.m_36324_().m_38707_(tag.m_128451_(TAG_HEAL), 0.5F);
            }
            // When f_35937_ is false the whole stack is replaced by one empty cup; when true the
            // filled stack is kept.
            if(!player.m_150110_().f_35937_)
            {
                return new ItemStack(KitchenContent.CUP_ITEM.get());
            }
        }
        return stack;
    }

    @Override
    public int m_8105_(ItemStack stack)
    {
        // The same duration for every stack, whatever the drink.
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack)
    {
        return UseAnim.DRINK;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        ItemStack stack = player.m_21120_(hand);
        // Both a filled cup and a true m_38721_() are needed; otherwise the stack comes back
        // through m_19098_ unchanged.
        if(this.hasLiquid && player.m_36324_().m_38721_())
        {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext useContext)
    {
        BlockPlaceContext context = new BlockPlaceContext(useContext);
        // Leaves before any block state is built when m_7059_ rejects the spot.
        if(!context.m_7059_())
        {
            return InteractionResult.FAIL;
        }
        Block block = KitchenContent.CUP.get();
        BlockState state = block.m_5573_(context);
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        // The state may be null, so it is tested first; the collision check uses the player's
        // context, or m_82749_() when no player is present.
        if(state != null && state.m_60710_(level, pos) && level.m_45752_(state, pos, player == null ? CollisionContext.m_82749_() : CollisionContext.m_82750_(player)))
        {
            ItemStack stack = context.m_43722_();
            // Only when m_5776_() is false does the block get set, the sound play and the stack
            // shrink; otherwise control goes straight to the return.
            if(!level.m_5776_())
            {
                // If m_7731_ fails, nothing is consumed and FAIL is returned.
                if(!level.m_7731_(pos, state, 11))
                {
                    return InteractionResult.FAIL;
                }
                block.m_6402_(level, pos, state, player, stack);
                SoundType sound = state.getSoundType(level, pos, player);
                // The volume averages the sound's value with 1, e.g. 0.5 becomes 0.75, and the
                // pitch is scaled by 0.8.
                level.m_5594_(null, pos, sound.m_56777_(), SoundSource.BLOCKS, (sound.m_56773_() + 1.0F) / 2.0F, sound.m_56774_() * 0.8F);
                // A null player always costs one item; a player costs one only while f_35937_ is
                // false.
                if(player == null || !player.m_150110_().f_35937_)
                {
                    stack.m_41774_(1);
                }
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        return InteractionResult.FAIL;
    }
}
