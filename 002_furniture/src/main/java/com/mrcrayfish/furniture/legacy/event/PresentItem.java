/*
 * Item form of the present. It is filled through the mail menu, signed, and then placed as a
 * present block that carries its contents. Right-clicking in the air opens MailItemMenu on the
 * server while the stack is unsigned. Once signed, using it on a block checks signing and contents
 * in MailStorage and places the block one above. The items read from the stack and the player's
 * name are then handed to PresentBlockEntity. message keeps chat lines server-only, so they show
 * once.
 */
package com.mrcrayfish.furniture.legacy.event;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

public class PresentItem extends BlockItem implements IItemInventory, IAuthored
{
    public PresentItem(Block block, Properties properties)
    {
        super(block, properties);
    }

    @Override
    public Item getSignedItem()
    {
        return this;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag)
    {
        // A stack with an author shows who signed it. One with a tag but no author is shown as
        // unsigned. A stack with no tag adds no line.
        String author = MailStorage.getAuthor(stack);
        if(author != null)
        {
            tooltip.add(Component.m_237110_("furniture_restored.mail_signed.info", author).m_130940_(ChatFormatting.GRAY));
        }
        else if(stack.m_41782_())
        {
            tooltip.add(Component.m_237115_("furniture_restored.present_unsigned.info").m_130940_(ChatFormatting.GRAY));
        }
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context)
    {
        Player player = context.m_43723_();
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        ItemStack stack = context.m_43722_();
        // Placing needs a player and a clicked block whose top face is sturdy. Otherwise the use
        // passes to other handlers.
        if(player == null || !level.m_8055_(pos).m_60783_(level, pos, Direction.UP))
        {
            return InteractionResult.PASS;
        }
        // This order makes an unsigned present ask to be signed before an empty one asks to be
        // filled.
        if(!MailStorage.isSigned(stack))
        {
            this.message(level, player, "furniture_restored.message.present_sign");
            return InteractionResult.PASS;
        }
        if(!MailStorage.hasItems(stack, MailLayout.PRESENT))
        {
            this.message(level, player, "furniture_restored.message.present_place");
            return InteractionResult.PASS;
        }
        // The present always goes one block above the clicked block, whichever face was hit.
        BlockPos presentPos = pos.m_7494_();
        BlockState placeState = this.m_40614_().m_49966_();
        // The target must be valid, replaceable and free of entities that collide with the block's
        // default state. The player must also be allowed to edit it from above.
        boolean canPlace = level.m_46739_(presentPos) && level.m_8055_(presentPos).m_247087_()
                && level.m_45752_(placeState, presentPos, CollisionContext.m_82750_(player));
        if(!canPlace || !player.m_36204_(presentPos, Direction.UP, stack))
        {
            return InteractionResult.FAIL;
        }
        // Only the server sets the block, fills it, plays the sound and shrinks the stack.
        if(!level.m_5776_())
        {
            NonNullList<ItemStack> items = MailStorage.read(stack, MailLayout.PRESENT);
            // Flag 3 updates neighbours and sends the change to clients. The block entity exists
            // only after this call, so it is looked up afterwards.
            level.m_7731_(presentPos, placeState, 3);
            if(level.m_7702_(presentPos) instanceof PresentBlockEntity present)
            {
                // If the new block has no PresentBlockEntity, the contents are not stored, yet the
                // stack is still shrunk below.
                present.setContent(player.m_7755_().getString(), items);
            }
            SoundType sound = SoundType.f_56745_;
            // Volume is averaged toward 1 and pitch is lowered to 80% of the sound type's values.
            level.m_5594_(null, presentPos, sound.m_56777_(), SoundSource.BLOCKS, (sound.m_56773_() + 1.0F) / 2.0F, sound.m_56774_() * 0.8F);
            stack.m_41774_(1);
        }
        // Returns SUCCESS on the client and CONSUME on the server.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        ItemStack stack = player.m_21120_(hand);
        // Only the main hand acts. Off-hand use passes with the stack unchanged.
        if(hand != InteractionHand.MAIN_HAND)
        {
            return InteractionResultHolder.m_19098_(stack);
        }
        if(player instanceof ServerPlayer serverPlayer)
        {
            // A signed present only prints a message. An unsigned one opens the present-layout
            // menu so items can be packed.
            if(MailStorage.isSigned(stack))
            {
                player.m_213846_(Component.m_237115_("furniture_restored.message.present_wrap"));
            }
            else
            {
                MailItemMenu.open(serverPlayer, stack, MailLayout.PRESENT, true);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    private void message(Level level, Player player, String key)
    {
        if(!level.m_5776_())
        {
            player.m_213846_(Component.m_237115_(key));
        }
    }
}
