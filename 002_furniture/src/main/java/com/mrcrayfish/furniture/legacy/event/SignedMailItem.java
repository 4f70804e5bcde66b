/*
 * Signed mail item, one per MailLayout. It can be opened by right-clicking and posted into a mail
 * box by sneak-using it on the box. onItemUseFirst catches uses on a MailBoxBlockEntity before the
 * block's own handling. On the server, useOnMailBox then checks contents, sneaking and game mode,
 * and puts the mail into the first empty box slot. Right-clicking in the air opens MailItemMenu
 * with the item's layout and may fire the got-mail trigger.
 */
package com.mrcrayfish.furniture.legacy.event;

import com.mrcrayfish.furniture.item.CreativeItem;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;
import com.mrcrayfish.furniture.tileentity.MailBoxBlockEntity;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class SignedMailItem extends Item implements IItemInventory, CreativeItem
{
    private final MailLayout layout;

    public SignedMailItem(MailLayout layout, Properties properties)
    {
        super(properties);
        this.layout = layout;
    }

    /**
     * Adds no stacks to the output.
     */
    @Override
    public void fill(Consumer<ItemStack> output)
    {
    }

    @Override
    public Component m_7626_(ItemStack stack)
    {
        // Keeps the usual translation key but always draws the name yellow and bold.
        return Component.m_237115_(this.m_5671_(stack)).m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD);
    }

    @Override
    public boolean m_5812_(ItemStack stack)
    {
        // Always drawn with the enchantment glint.
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag)
    {
        String author = MailStorage.getAuthor(stack);
        if(author != null)
        {
            tooltip.add(Component.m_237110_("furniture_restored.mail_signed.info", author).m_130940_(ChatFormatting.GRAY));
        }
    }

    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context)
    {
        Player player = context.m_43723_();
        Level level = context.m_43725_();
        // A use with no player, or on anything but a mail box, passes to normal handling.
        if(player == null || !(level.m_7702_(context.m_8083_()) instanceof MailBoxBlockEntity mailBox))
        {
            return InteractionResult.PASS;
        }
        if(!level.m_5776_())
        {
            this.useOnMailBox(stack, player, mailBox);
        }
        // Any non-PASS result here ends the use before the box's own interaction runs, so the
        // client and server both stop.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    private void useOnMailBox(ItemStack stack, Player player, MailBoxBlockEntity mailBox)
    {
        // Empty mail counts as used and gets a message whether or not the player sneaks. The
        // wording is the envelope one for ENVELOPE and the package one for any other layout.
        if(!MailStorage.hasItems(stack, this.layout))
        {
            player.m_213846_(Component.m_237115_(this.layout == MailLayout.ENVELOPE
                    ? "furniture_restored.message.envelope_used"
                    : "furniture_restored.message.package_used"));
            return;
        }
        // Only sneaking posts mail. A plain click with filled mail does nothing here.
        if(!player.m_36341_())
        {
            return;
        }
        if(player.m_7500_())
        {
            player.m_213846_(Component.m_237115_("furniture_restored.message.mail_creative"));
            return;
        }
        String owner = mailBox.getOwnerName();
        // A box with no owner name is shown as "?".
        Component ownerName = Component.m_237113_(owner != null ? owner : "?").m_130940_(ChatFormatting.YELLOW);
        // Slots are scanned from 0 and the first empty one is used. A copy of the held stack goes
        // into the slot, then the held stack shrinks by one.
        for(int i = 0; i < mailBox.m_6643_(); i++)
        {
            if(mailBox.m_8020_(i).m_41619_())
            {
                mailBox.m_6836_(i, stack.m_41777_());
                stack.m_41774_(1);
                player.m_213846_(Component.m_237110_("furniture_restored.message.mail_receive", ownerName));
                LegacyTriggers.PLAYER_SENT_MAIL.trigger(player);
                return;
            }
        }
        // Reached only when no slot was empty.
        player.m_213846_(Component.m_237110_("furniture_restored.message.mail_full", ownerName));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context)
    {
        // Any other use on a block does nothing and reports SUCCESS on the client and CONSUME on
        // the server.
        return InteractionResult.m_19078_(context.m_43725_().m_5776_());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        ItemStack stack = player.m_21120_(hand);
        if(hand != InteractionHand.MAIN_HAND)
        {
            return InteractionResultHolder.m_19098_(stack);
        }
        if(player instanceof ServerPlayer serverPlayer)
        {
            String author = MailStorage.getAuthor(stack);
            // Fires on every open by someone other than the author, not only the first. Unsigned
            // mail (null author) never fires it.
            if(author != null && !author.equals(player.m_7755_().getString()))
            {
                LegacyTriggers.PLAYER_GOT_MAIL.trigger(player);
            }
            MailItemMenu.open(serverPlayer, stack, this.layout, false);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
