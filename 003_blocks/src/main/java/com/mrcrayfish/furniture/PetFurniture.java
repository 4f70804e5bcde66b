/*
 * Registers the pet furniture blocks, one ItemBlock per block, three further items and three
 * sounds, each from a static handler that Forge calls for the matching Register event through
 * @Mod.EventBusSubscriber. The blocks and items both come from one shared array, so a block added
 * to it gets its item automatically.
 */
package com.mrcrayfish.furniture;

import com.mrcrayfish.furniture.init.FurnitureBlocks;
import com.mrcrayfish.furniture.init.FurnitureItems;
import com.mrcrayfish.furniture.init.FurnitureSounds;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Entry of the mod: registers the blocks, an item for each block, the food items and the sounds
 * when Forge fires the registry events.
 */
@Mod(modid = "cfm")
@Mod.EventBusSubscriber
public class PetFurniture
{
    /**
     * Registration order follows this array, and registerItems reads it as well.
     */
    private static final Block[] BLOCKS = {FurnitureBlocks.FOOD_DISPENSER, FurnitureBlocks.FOOD_DISPENSER_CAT, FurnitureBlocks.LITTER_BOX};

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event)
    {
        event.getRegistry().registerAll(BLOCKS);
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event)
    {
        for(Block block : BLOCKS)
        {
            // Each block item takes its block's registry name, so the block must be registered
            // under its name before this runs.
            event.getRegistry().register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
        }
        event.getRegistry().registerAll(FurnitureItems.DOG_FOOD, FurnitureItems.CAT_FOOD, FurnitureItems.CONSERVE_CAN);
    }

    @SubscribeEvent
    public static void registerSounds(RegistryEvent.Register<SoundEvent> event)
    {
        event.getRegistry().registerAll(FurnitureSounds.food_dispenser_fill, FurnitureSounds.food_dispenser_used, FurnitureSounds.fart);
    }
}
