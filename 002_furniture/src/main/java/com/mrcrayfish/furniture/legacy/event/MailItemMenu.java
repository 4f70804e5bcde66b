/*
 * Drives the inventory screen of a mail item whose contents live in the item stack's tag. On the
 * server, open reads the tag into a fresh container and clears it, so while the menu is open the
 * items exist only in that container. Closing writes them back, or hands them to the player if the
 * stack has since emptied. The client builds the same slot layout around an empty container with
 * no stack. The hotbar slot holding the item is locked, and canInsert decides whether anything may
 * be put in.
 */
package com.mrcrayfish.furniture.legacy.event;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class MailItemMenu extends AbstractContainerMenu {
    /**
     * Main inventory plus hotbar; player slots follow the content slots, so they run from
     * layout.size() to layout.size() + 36.
     */
    private static final int PLAYER_SLOTS = 36;

    private final MailLayout layout;
    private final Container container;
    private final boolean canInsert;
    private final int heldSlot;
    @Nullable
    private ItemStack stack;
    private boolean saved;

    public MailItemMenu(MailLayout layout, int windowId, Inventory playerInventory) {
        // Client-side form: canInsert is worked out from the item in the main hand and is false
        // when it is a SignedMailItem.
        this(layout, windowId, playerInventory, new SimpleContainer(layout.size()), null,
                !(playerInventory.f_35978_.m_21205_().m_41720_() instanceof SignedMailItem));
    }

    private MailItemMenu(MailLayout layout, int windowId, Inventory playerInventory, Container container, @Nullable ItemStack stack, boolean canInsert) {
        super(layout.menuType(), windowId);
        this.layout = layout;
        this.container = container;
        this.stack = stack;
        this.canInsert = canInsert;
        // Remembers the selected hotbar slot, the slot of the main-hand item that the validity
        // check compares against.
        this.heldSlot = playerInventory.f_35977_;

        for (int i = 0; i < layout.size(); i++) {
            this.m_38897_(new ContentSlot(container, i, layout.slotX(i), layout.slotY(i)));
        }

        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                // Main inventory slots 9 to 35 in three rows of nine: x 2, y 1 maps to index 20
                // drawn at (44, 102).
                this.m_38897_(new Slot(playerInventory, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
        }

        for (int x = 0; x < 9; x++) {
            // The held item's slot cannot be picked up or filled, so the mail cannot be moved out
            // of the hand or into itself while the menu is open.
            this.m_38897_(x == this.heldSlot ? new LockedSlot(playerInventory, x, 8 + x * 18, 142) :
                    new Slot(playerInventory, x, 8 + x * 18, 142));
        }
    }

    public static void open(ServerPlayer player, ItemStack stack, MailLayout layout, boolean canInsert) {
        player.m_5893_(new SimpleMenuProvider((windowId, inventory, entity) -> {
            SimpleContainer container = new SimpleContainer(layout.size());
            NonNullList<ItemStack> items = MailStorage.read(stack, layout);
            for (int i = 0; i < items.size(); i++) {
                container.m_6836_(i, items.get(i));
            }
            // Clearing after reading means the contents are never kept in both the stack and the
            // container; they return to the tag only in the close handler.
            MailStorage.clear(stack, layout);
            return new MailItemMenu(layout, windowId, inventory, container, stack, canInsert);
        }, layout.title()));
    }

    public MailLayout getLayout() {
        return this.layout;
    }

    public boolean isFor(ItemStack stack) {
        return this.stack == stack;
    }

    public boolean isContentEmpty() {
        return this.container.m_7983_();
    }

    public void replaceStack(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public boolean m_6875_(Player player) {
        // A null stack marks the client-side menu, which always stays valid; on the server the
        // menu closes once the player dies or the main hand no longer holds this exact stack
        // object.
        return this.stack == null || (player.m_6084_() && player.m_21205_() == this.stack);
    }

    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Blocks number-key swaps that target the locked hotbar slot, which would otherwise move
        // the held item around LockedSlot.
        if(clickType == ClickType.SWAP && button == this.heldSlot) {
            return;
        }
        super.m_150399_(slotId, button, clickType, player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if(!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }

        ItemStack slotStack = slot.m_7993_();
        ItemStack copy = slotStack.m_41777_();
        int size = this.layout.size();

        if(index < size) {
            // Items from content slots move into the player range, which is filled from the end.
            if(!this.m_38903_(slotStack, size, size + PLAYER_SLOTS, true)) {
                return ItemStack.f_41583_;
            }
        } else {
            // Player items go in only when insertion is allowed and the source slot can be picked
            // up; the move into slots 0 to size still goes through ContentSlot's placement rule.
            if(!this.canInsert || !slot.m_8010_(player) || !this.m_38903_(slotStack, 0, size, false)) {
                return ItemStack.f_41583_;
            }
        }

        if(slotStack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        // Returns the copy taken before the move; an empty result tells the caller to stop
        // repeating the shift-click.
        return copy;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // saved makes the write happen once even if removal runs again; an emptied stack cannot
        // hold the contents, so they are given back to the player instead.
        if(this.stack != null && !this.saved) {
            this.saved = true;
            if(this.stack.m_41619_()) {
                this.m_150411_(player, this.container);
            } else {
                MailStorage.write(this.stack, this.layout, this.container);
            }
        }
    }

    private class ContentSlot extends Slot {
        private ContentSlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            // Refuses everything when insertion is off, items that carry their own inventory, and
            // items that report they cannot fit inside container items.
            return MailItemMenu.this.canInsert && !(stack.m_41720_() instanceof IItemInventory) && stack.m_41720_().m_142095_();
        }
    }

    private static class LockedSlot extends Slot {
        private LockedSlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean m_8010_(Player player) {
            return false;
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            return false;
        }
    }
}
