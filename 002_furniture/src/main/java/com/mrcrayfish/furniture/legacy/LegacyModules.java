/*
 * Central entry points for all legacy content. init loads items and sounds before the six content
 * modules. commonSetup registers triggers before any module setup. registerPackets forwards to
 * each module. All three methods visit the modules in the same fixed order.
 */
package com.mrcrayfish.furniture.legacy;

import com.mrcrayfish.furniture.legacy.bathroom.BathroomContent;
import com.mrcrayfish.furniture.legacy.decor.DecorContent;
import com.mrcrayfish.furniture.legacy.electronics.ElectronicsContent;
import com.mrcrayfish.furniture.legacy.event.EventContent;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.shared.SharedContent;

public class LegacyModules {
    public static void init() {
        // Items and sounds load first, so their static holders exist before any content module
        // initialises.
        LegacyItems.init();
        LegacySounds.init();
        KitchenContent.init();
        BathroomContent.init();
        ElectronicsContent.init();
        DecorContent.init();
        EventContent.init();
        SharedContent.init();
    }

    public static void commonSetup() {
        // Triggers are registered before any module's commonSetup runs.
        LegacyTriggers.register();

        KitchenContent.commonSetup();
        BathroomContent.commonSetup();
        ElectronicsContent.commonSetup();
        DecorContent.commonSetup();
        EventContent.commonSetup();
        SharedContent.commonSetup();
    }

    /**
     * A new module must be added here as well as to init and commonSetup.
     */
    public static void registerPackets() {
        KitchenContent.registerPackets();
        BathroomContent.registerPackets();
        ElectronicsContent.registerPackets();
        DecorContent.registerPackets();
        EventContent.registerPackets();
        SharedContent.registerPackets();
    }
}
