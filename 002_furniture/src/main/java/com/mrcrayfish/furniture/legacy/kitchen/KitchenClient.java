/*
 * Holds the client-side wiring for kitchen content. setup binds five menu types to screen
 * constructors. The three event handlers register item tints, block colors and block entity
 * renderers. Every call reads a registry holder from KitchenContent with get(), so these methods
 * work only after those entries exist. The class keeps no state: each method is a static hook that
 * acts only on the event or registry it is given.
 */
package com.mrcrayfish.furniture.legacy.kitchen;

import com.mrcrayfish.furniture.legacy.kitchen.client.BlenderRenderer;
import com.mrcrayfish.furniture.legacy.kitchen.client.ChoppingBoardRenderer;
import com.mrcrayfish.furniture.legacy.kitchen.client.CookieJarRenderer;
import com.mrcrayfish.furniture.legacy.kitchen.client.CupRenderer;
import com.mrcrayfish.furniture.legacy.kitchen.client.DishwasherScreen;
import com.mrcrayfish.furniture.legacy.kitchen.client.KitchenCabinetScreen;
import com.mrcrayfish.furniture.legacy.kitchen.client.MicrowaveRenderer;
import com.mrcrayfish.furniture.legacy.kitchen.client.MicrowaveScreen;
import com.mrcrayfish.furniture.legacy.kitchen.client.OvenRenderer;
import com.mrcrayfish.furniture.legacy.kitchen.client.OvenScreen;
import com.mrcrayfish.furniture.legacy.kitchen.client.PlateRenderer;
import com.mrcrayfish.furniture.legacy.kitchen.client.ToasterRenderer;
import com.mrcrayfish.furniture.legacy.kitchen.client.WashingMachineRenderer;
import com.mrcrayfish.furniture.legacy.kitchen.client.WashingMachineScreen;
import com.mrcrayfish.furniture.legacy.kitchen.item.CupItem;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

@SuppressWarnings("DuplicatedCode")
public class KitchenClient
{
    /**
     * Each menu type is paired with the screen for the menu class it creates.
     */
    public static void setup()
    {
        /* Screens */
        MenuScreens.m_96206_(KitchenContent.OVEN_MENU.get(), (menu, inventory, title) -> new OvenScreen(menu, inventory, title));
        MenuScreens.m_96206_(KitchenContent.MICROWAVE_MENU.get(), (menu, inventory, title) -> new MicrowaveScreen(menu, inventory, title));
        MenuScreens.m_96206_(KitchenContent.WASHING_MACHINE_MENU.get(), (menu, inventory, title) -> new WashingMachineScreen(menu, inventory, title));
        MenuScreens.m_96206_(KitchenContent.DISHWASHER_MENU.get(), (menu, inventory, title) -> new DishwasherScreen(menu, inventory, title));
        MenuScreens.m_96206_(KitchenContent.KITCHEN_CABINET_MENU.get(), (menu, inventory, title) -> new KitchenCabinetScreen(menu, inventory, title));
    }

    /**
     * Registers no block color handlers, so receiving this event changes nothing.
     */
    public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event)
    {

    }

    public static void onRegisterItemColors(RegisterColorHandlersEvent.Item event)
    {
        // Only tint layer 1 of the drink item takes the stored color. OR-ing 0xFF000000 forces
        // full alpha, so 0x3366CC becomes 0xFF3366CC. Every other layer returns -1, all bits set,
        // which is opaque white and leaves the texture's own colors.
        event.register((stack, tintIndex) -> tintIndex == 1 ? CupItem.getColor(stack) | 0xFF000000 : -1, KitchenContent.DRINK.get());
    }

    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event)
    {
        // Nine block entity types get renderer constructors here. The dishwasher and kitchen
        // cabinet appear in setup for screens but have no renderer in this method.
        event.registerBlockEntityRenderer(KitchenContent.OVEN_ENTITY.get(), OvenRenderer::new);
        event.registerBlockEntityRenderer(KitchenContent.TOASTER_ENTITY.get(), ToasterRenderer::new);
        event.registerBlockEntityRenderer(KitchenContent.MICROWAVE_ENTITY.get(), MicrowaveRenderer::new);
        event.registerBlockEntityRenderer(KitchenContent.BLENDER_ENTITY.get(), BlenderRenderer::new);
        event.registerBlockEntityRenderer(KitchenContent.WASHING_MACHINE_ENTITY.get(), WashingMachineRenderer::new);
        event.registerBlockEntityRenderer(KitchenContent.CUP_ENTITY.get(), CupRenderer::new);
        event.registerBlockEntityRenderer(KitchenContent.PLATE_ENTITY.get(), PlateRenderer::new);
        event.registerBlockEntityRenderer(KitchenContent.COOKIE_JAR_ENTITY.get(), CookieJarRenderer::new);
        event.registerBlockEntityRenderer(KitchenContent.CHOPPING_BOARD_ENTITY.get(), ChoppingBoardRenderer::new);
    }
}
