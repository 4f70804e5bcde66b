/*
 * The mod's entry class. Construction loads the legacy content into the registers and puts every
 * register on the mod bus; common setup registers triggers and packets; on the client the screens,
 * colours and renderers are bound and the placement preview listens on the game bus. The data run
 * writes block tags, category item tags and block loot tables.
 */
package com.mrcrayfish.furniture;

import com.mrcrayfish.furniture.client.event.PlacementPreviewEvents;
import com.mrcrayfish.furniture.client.gui.screen.FreezerScreen;
import com.mrcrayfish.furniture.core.ModBlockEntities;
import com.mrcrayfish.furniture.core.ModBlocks;
import com.mrcrayfish.furniture.core.ModContainers;
import com.mrcrayfish.furniture.core.ModCreativeTabs;
import com.mrcrayfish.furniture.core.ModItems;
import com.mrcrayfish.furniture.core.ModRecipeSerializers;
import com.mrcrayfish.furniture.core.ModRecipeTypes;
import com.mrcrayfish.furniture.core.ModSounds;
import com.mrcrayfish.furniture.datagen.BlockTagGen;
import com.mrcrayfish.furniture.datagen.ItemTagGen;
import com.mrcrayfish.furniture.datagen.LootTableGen;
import com.mrcrayfish.furniture.entity.SeatEntity;
import com.mrcrayfish.furniture.legacy.LegacyClient;
import com.mrcrayfish.furniture.legacy.LegacyModules;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("furniture_restored")
public class FurnitureMod
{
    public FurnitureMod()
    {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Fills the registers below, so it runs before they go on the bus.
        LegacyModules.init();
        ModBlocks.REGISTER.register(bus);
        ModItems.REGISTER.register(bus);
        ModBlockEntities.REGISTER.register(bus);
        ModContainers.REGISTER.register(bus);
        ModSounds.REGISTER.register(bus);
        ModRecipeTypes.REGISTER.register(bus);
        ModRecipeSerializers.REGISTER.register(bus);
        ModCreativeTabs.REGISTER.register(bus);
        SeatEntity.REGISTER.register(bus);
        bus.register(this);
        if(FMLEnvironment.dist == Dist.CLIENT)
        {
            bus.register(Client.class);
            MinecraftForge.EVENT_BUS.register(new PlacementPreviewEvents());
        }
    }

    @SubscribeEvent
    public void onCommonSetup(FMLCommonSetupEvent event)
    {
        // The host's criteria map is not thread-safe, so triggers register on the main thread.
        event.enqueueWork(LegacyModules::commonSetup);
        LegacyModules.registerPackets();
    }

    @SubscribeEvent
    public void onGatherData(GatherDataEvent event)
    {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        BlockTagGen blockTags = generator.addProvider(event.includeServer(), new BlockTagGen(output, event.getLookupProvider(), event.getExistingFileHelper()));
        generator.addProvider(event.includeServer(), new ItemTagGen(output, event.getLookupProvider(), blockTags.m_274426_(), event.getExistingFileHelper()));
        generator.addProvider(event.includeServer(), new LootTableGen(output));
    }

    /**
     * Client-only listeners, kept apart so a server never loads client classes.
     */
    public static class Client
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            event.enqueueWork(() -> {
                LegacyClient.setup();
                MenuScreens.m_96206_(ModContainers.FREEZER.get(), FreezerScreen::new);
            });
        }

        @SubscribeEvent
        public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event)
        {
            LegacyClient.onRegisterBlockColors(event);
        }

        @SubscribeEvent
        public static void onRegisterItemColors(RegisterColorHandlersEvent.Item event)
        {
            LegacyClient.onRegisterItemColors(event);
        }

        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event)
        {
            LegacyClient.onRegisterRenderers(event);
            event.registerEntityRenderer(SeatEntity.TYPE.get(), NoopRenderer::new);
        }
    }
}
