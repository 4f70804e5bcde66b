/*
 * Collects the Slot subclasses the kitchen menus use, each narrowing what a slot accepts or adding
 * behaviour. Output refuses every insert and fires OVEN_COOK in m_142406_; Microwave locks while
 * its machine is cooking. Soap, Armour and Tool filter by soap check, equipment slot or tool type
 * and draw an outline or armour icon as their background. Tool relies on
 * DishwasherMenu.toolToSlot, so its filter matches the dishwasher's shift-click routing.
 */
package com.mrcrayfish.furniture.legacy.kitchen.menu;

import com.mrcrayfish.furniture.legacy.LegacyTriggers;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.MicrowaveBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.WashingBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class KitchenSlots
{
    private static ResourceLocation outline(String type)
    {
        // E.g. "sword" gives furniture_restored:item/legacy/outline_sword.
        return new ResourceLocation("furniture_restored", "item/legacy/outline_" + type);
    }

    public static class Output extends Slot
    {
        public Output(Container container, int index, int x, int y)
        {
            super(container, index, x, y);
        }

        @Override
        public boolean m_5857_(ItemStack stack)
        {
            // Every stack offered through this slot is refused.
            return false;
        }

        @Override
        public void m_142406_(Player player, ItemStack stack)
        {
            // Fires for the player before the inherited handling runs.
            LegacyTriggers.OVEN_COOK.trigger(player);
            super.m_142406_(player, stack);
        }
    }

    public static class Microwave extends Slot
    {
        private final MicrowaveBlockEntity microwave;

        public Microwave(MicrowaveBlockEntity microwave, int index, int x, int y)
        {
            super(microwave, index, x, y);
            this.microwave = microwave;
        }

        @Override
        public boolean m_5857_(ItemStack stack)
        {
            // m_5857_ and m_8010_ both return the negation of isCooking, so the slot's contents
            // are locked in both directions during a run.
            return !this.microwave.isCooking();
        }

        @Override
        public boolean m_8010_(Player playerIn)
        {
            return !this.microwave.isCooking();
        }
    }

    public static class Soap extends Slot
    {
        public Soap(Container container, int index, int x, int y)
        {
            super(container, index, x, y);
            this.setBackground(InventoryMenu.f_39692_, outline("bucket"));
        }

        @Override
        public boolean m_5857_(ItemStack stack)
        {
            // Only stacks WashingBlockEntity.isSoap accepts can go in.
            return WashingBlockEntity.isSoap(stack);
        }
    }

    public static class Armour extends Slot
    {
        private final EquipmentSlot equipmentSlot;

        public Armour(Container container, int index, int x, int y, EquipmentSlot equipmentSlot)
        {
            super(container, index, x, y);
            this.equipmentSlot = equipmentSlot;
            // HEAD, CHEST and LEGS have their own icons; FEET and any other value use the default.
            ResourceLocation icon = switch(equipmentSlot) {
                case HEAD -> InventoryMenu.f_39693_;
                case CHEST -> InventoryMenu.f_39694_;
                case LEGS -> InventoryMenu.f_39695_;
                default -> InventoryMenu.f_39696_;
            };
            this.setBackground(InventoryMenu.f_39692_, icon);
        }

        @Override
        public boolean m_5857_(ItemStack stack)
        {
            // A stack must be in WASHING_MACHINE_REPAIRABLE and Mob.m_147233_ must give this
            // slot's equipmentSlot, so a tagged stack fits only the one Armour slot that matches.
            return stack.m_204117_(KitchenRecipes.WASHING_MACHINE_REPAIRABLE) && Mob.m_147233_(stack) == this.equipmentSlot;
        }
    }

    public static class Tool extends Slot
    {
        /**
         * 0 to 4 match toolToSlot's pickaxe, shovel, sword, axe and hoe; 5 is the catch-all slot.
         */
        private final int toolType;

        public Tool(Container container, int index, int x, int y, int toolType)
        {
            super(container, index, x, y);
            this.toolType = toolType;
            ResourceLocation location = switch(toolType) {
                case 0 -> outline("pickaxe");
                case 1 -> outline("shovel");
                case 2 -> outline("sword");
                case 3 -> outline("axe");
                case 4 -> outline("hoe");
                // Types outside 0 to 4 use the InventoryMenu icon.
                default -> InventoryMenu.f_39697_;
            };
            this.setBackground(InventoryMenu.f_39692_, location);
        }

        @Override
        public boolean m_5857_(ItemStack stack)
        {
            int index = DishwasherMenu.toolToSlot(stack);
            // toolToSlot returns 5 for any unmatched item, so the catch-all slot also requires the
            // DISHWASHER_REPAIRABLE tag; e.g. an untagged item that maps to 5 is refused here.
            if(this.toolType == 5)
            {
                return index == 5 && stack.m_204117_(KitchenRecipes.DISHWASHER_REPAIRABLE);
            }
            else
            {
                // Typed slots check only the tool type, not the tag, so any PickaxeItem fits slot
                // 0.
                return index == this.toolType;
            }
        }
    }
}
