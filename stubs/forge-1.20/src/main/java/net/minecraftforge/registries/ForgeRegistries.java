// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries
{
    /** Every registry in the order the host fires their registration: blocks, items, then the rest. */
    public static final List<ForgeRegistry<?>> ALL = new ArrayList<>();

    public static final IForgeRegistry<Block> BLOCKS = make(Registries.f_256747_);
    public static final IForgeRegistry<Item> ITEMS = make(Registries.f_256913_);

    static
    {
        // A registered block item maps its block to itself (Item.m_41439_ byBlock), as its registerBlocks says.
        ((ForgeRegistry<Item>) ITEMS).onAdd = item -> {
            if(item instanceof BlockItem blockItem)
                blockItem.registerBlocks(Item.BY_BLOCK, item);
        };
    }
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make(Registries.key("block_entity_type"));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make(Registries.key("entity_type"));
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make(Registries.key("menu"));
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = make(Registries.key("recipe_serializer"));
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = make(Registries.key("recipe_type"));
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make(Registries.key("sound_event"));
    /** Not a Forge registry field in the host; kept here so creative tabs register with the rest. */
    static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = make(Registries.f_279569_);

    private static <V> IForgeRegistry<V> make(ResourceKey<Registry<V>> key)
    {
        ForgeRegistry<V> registry = new ForgeRegistry<>(key);
        ALL.add(registry);
        return registry;
    }
}
