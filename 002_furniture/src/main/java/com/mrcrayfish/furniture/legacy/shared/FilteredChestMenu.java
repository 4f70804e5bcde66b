/*
 * Chest-style menus whose container slots accept only items that pass a predicate: a fridge of 3
 * rows and a cooler of 1 row. The constructor lets ChestMenu lay out its slots, then swaps each
 * container slot for a FilteredSlot at the same position. The player inventory slots are left as
 * they were. The client-side factories pair the same layout with an empty container of matching
 * size.
 */
package com.mrcrayfish.furniture.legacy.shared;

import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraftforge.registries.ForgeRegistries;

public class FilteredChestMenu extends ChestMenu
{
    private static final ResourceLocation DRINK = new ResourceLocation("furniture_restored", "drink");

    public FilteredChestMenu(MenuType<?> type, int windowId, Inventory playerInventory, Container container, int rows, Predicate<ItemStack> filter)
    {
        super(type, windowId, playerInventory, container, rows);
        // ChestMenu adds its container slots first, so indices 0 to rows*9−1 are exactly the
        // container slots; for the cooler that is slots 0 to 8.
        for(int i = 0; i < rows * 9; i++)
        {
            Slot old = this.f_38839_.get(i);
            Slot slot = new FilteredSlot(container, i, old.f_40220_, old.f_40221_, filter);
            // The new slot skips the normal slot-adding path, so its menu index is copied by hand
            // to match its position in the list.
            slot.f_40219_ = i;
            this.f_38839_.set(i, slot);
        }
    }

    public static boolean isFridgeItem(ItemStack stack)
    {
        return stack.m_41720_().m_41472_();
    }

    public static boolean isCoolerItem(ItemStack stack)
    {
        return stack.m_41720_() instanceof PotionItem ||
                stack.m_150930_(Items.f_42455_) ||
                stack.m_150930_(Items.f_42447_) ||
                DRINK.equals(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
    }

    public static FilteredChestMenu fridge(int windowId, Inventory playerInventory, Container container)
    {
        return new FilteredChestMenu(SharedContent.FRIDGE_MENU.get(), windowId, playerInventory, container, 3, FilteredChestMenu::isFridgeItem);
    }

    public static FilteredChestMenu cooler(int windowId, Inventory playerInventory, Container container)
    {
        return new FilteredChestMenu(SharedContent.COOLER_MENU.get(), windowId, playerInventory, container, 1, FilteredChestMenu::isCoolerItem);
    }

    public static FilteredChestMenu clientFridge(int windowId, Inventory playerInventory)
    {
        // The sizes 27 and 9 equal rows*9 for the fridge and the cooler, as the slot loop
        // requires, since it builds a slot for every container index up to rows*9.
        return fridge(windowId, playerInventory, new SimpleContainer(27));
    }

    public static FilteredChestMenu clientCooler(int windowId, Inventory playerInventory)
    {
        return cooler(windowId, playerInventory, new SimpleContainer(9));
    }

    private static class FilteredSlot extends Slot
    {
        private final Predicate<ItemStack> filter;

        private FilteredSlot(Container container, int index, int x, int y, Predicate<ItemStack> filter)
        {
            super(container, index, x, y);
            this.filter = filter;
        }

        @Override
        public boolean m_5857_(ItemStack stack)
        {
            return this.filter.test(stack);
        }
    }
}
