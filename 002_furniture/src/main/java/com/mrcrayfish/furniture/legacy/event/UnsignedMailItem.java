/*
 * Holds the behaviour of an unsigned mail item, with the layout field choosing between envelope
 * and package. getSignedItem maps the layout to the matching signed item. m_6225_, which receives
 * a UseOnContext, only sends chat messages and returns a result. m_7203_ opens MailItemMenu for a
 * server player. Neither handler changes the held stack.
 */
package com.mrcrayfish.furniture.legacy.event;

import com.mrcrayfish.furniture.tileentity.MailBoxBlockEntity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class UnsignedMailItem extends Item implements IItemInventory, IAuthored
{
    /**
     * Set once in the constructor. Every branch compares it only with MailLayout.ENVELOPE, so any
     * other layout behaves as a package.
     */
    private final MailLayout layout;

    public UnsignedMailItem(MailLayout layout, Item.Properties properties)
    {
        super(properties);
        this.layout = layout;
    }

    @Override
    public Item getSignedItem()
    {
        return this.layout == MailLayout.ENVELOPE ? EventContent.SIGNED_ENVELOPE.get() : EventContent.SIGNED_PACKAGE.get();
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context)
    {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        if(player == null)
            return InteractionResult.PASS;

        // The check looks at the block entity rather than the block. A position with no block
        // entity fails instanceof, so it counts as no mail box.
        boolean mailBox = level.m_7702_(context.m_8083_()) instanceof MailBoxBlockEntity;
        boolean isEnvelope = this.layout == MailLayout.ENVELOPE;
        // A package used on anything but a mail box returns PASS. An envelope reacts on any
        // target.
        if(mailBox || isEnvelope)
        {
            // Messages are sent only where m_5776_() is false, so this side alone produces
            // feedback.
            if(!level.m_5776_())
            {
                if(mailBox)
                {
                    // Without m_36341_() no message is sent, but the use still returns the result
                    // below rather than PASS.
                    if(player.m_36341_())
                    {
                        String key = isEnvelope ? "furniture_restored.message.envelope_sign" : "furniture_restored.message.package_sign";
                        player.m_213846_(Component.m_237115_(key));
                    }
                }
                else
                {
                    player.m_213846_(Component.m_237115_("furniture_restored.message.envelope_open"));
                }
            }
            // This is built from the same m_5776_() flag that gated the messages.
            return InteractionResult.m_19078_(level.m_5776_());
        }
        return InteractionResult.PASS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        ItemStack stack = player.m_21120_(hand);
        // Off-hand use returns the untouched stack through m_19098_, so the menu can only open
        // from the main hand.
        if(hand != InteractionHand.MAIN_HAND)
            return InteractionResultHolder.m_19098_(stack);
        if(player instanceof ServerPlayer serverPlayer)
        {
            // Any Player that is not a ServerPlayer skips this call and still returns the result
            // below.
            MailItemMenu.open(serverPlayer, stack, this.layout, true);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
