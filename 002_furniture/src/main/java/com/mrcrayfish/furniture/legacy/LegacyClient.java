/*
 * A stateless client-side fan-out for the legacy furniture modules. Each entry point forwards the
 * same call or event object to the kitchen, bathroom, electronics, decor, event and shared client
 * classes. It always does so in that fixed order. The caller decides when setup and the three
 * registration events run.
 */
package com.mrcrayfish.furniture.legacy;

import com.mrcrayfish.furniture.legacy.bathroom.BathroomClient;
import com.mrcrayfish.furniture.legacy.decor.DecorClient;
import com.mrcrayfish.furniture.legacy.electronics.ElectronicsClient;
import com.mrcrayfish.furniture.legacy.event.EventClient;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenClient;
import com.mrcrayfish.furniture.legacy.shared.SharedClient;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

public class LegacyClient {
    /**
     * Adding a new module means adding it to this method and to each of the three event methods
     * below, or it will only be partly wired.
     */
    public static void setup() {
        KitchenClient.setup();
        BathroomClient.setup();
        ElectronicsClient.setup();
        DecorClient.setup();
        EventClient.setup();
        SharedClient.setup();
    }

    /**
     * The same block colour event object is handed to every module in turn.
     */
    public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event) {
        KitchenClient.onRegisterBlockColors(event);
        BathroomClient.onRegisterBlockColors(event);
        ElectronicsClient.onRegisterBlockColors(event);
        DecorClient.onRegisterBlockColors(event);
        EventClient.onRegisterBlockColors(event);
        SharedClient.onRegisterBlockColors(event);
    }

    /**
     * Item colours are forwarded separately from block colours, so a module needing both must
     * handle both events.
     */
    public static void onRegisterItemColors(RegisterColorHandlersEvent.Item event) {
        KitchenClient.onRegisterItemColors(event);
        BathroomClient.onRegisterItemColors(event);
        ElectronicsClient.onRegisterItemColors(event);
        DecorClient.onRegisterItemColors(event);
        EventClient.onRegisterItemColors(event);
        SharedClient.onRegisterItemColors(event);
    }

    /**
     * Every module receives the same renderer registration event, in the same order as setup.
     */
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        KitchenClient.onRegisterRenderers(event);
        BathroomClient.onRegisterRenderers(event);
        ElectronicsClient.onRegisterRenderers(event);
        DecorClient.onRegisterRenderers(event);
        EventClient.onRegisterRenderers(event);
        SharedClient.onRegisterRenderers(event);
    }
}
