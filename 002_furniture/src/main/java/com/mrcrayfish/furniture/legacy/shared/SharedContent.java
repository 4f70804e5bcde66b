/*
 * Declares stone furniture, fences, a gate, a diving board, door mats, a coffee table block entity
 * type and two menu types as static registry entries, all created when the class is first loaded.
 * Most stone pieces go through stone(), which builds each block from properties based on
 * Blocks.f_50069_. The cabinet helpers also record their handles in three public lists, which
 * other code can append to a block array through with(). init() hooks SharedEvents onto the Forge
 * event bus, while commonSetup() and registerPackets() do nothing.
 */
package com.mrcrayfish.furniture.legacy.shared;

import com.mrcrayfish.furniture.block.BedsideCabinetBlock;
import com.mrcrayfish.furniture.block.CabinetBlock;
import com.mrcrayfish.furniture.block.ChairBlock;
import com.mrcrayfish.furniture.block.CoffeeTableBlock;
import com.mrcrayfish.furniture.block.DeskBlock;
import com.mrcrayfish.furniture.block.DeskCabinetBlock;
import com.mrcrayfish.furniture.block.DoorMatBlock;
import com.mrcrayfish.furniture.block.TableBlock;
import com.mrcrayfish.furniture.block.UpgradedFenceBlock;
import com.mrcrayfish.furniture.core.ModBlockEntities;
import com.mrcrayfish.furniture.core.ModBlocks;
import com.mrcrayfish.furniture.core.ModContainers;
import com.mrcrayfish.furniture.item.DoorMatItem;
import com.mrcrayfish.furniture.legacy.LegacyRegistry;
import com.mrcrayfish.furniture.legacy.decor.ModernCoffeeTableBlock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.RegistryObject;

public class SharedContent
{
    /**
     * Filled by the cabinet helpers during static initialisation. These three lists must stay
     * declared above the fields that call cabinet(), bedsideCabinet() and deskCabinet(): static
     * initialisers run top to bottom, and an add() on a list not yet assigned would throw a
     * NullPointerException.
     */
    public static final List<RegistryObject<Block>> STONE_CABINETS = new ArrayList<>();
    public static final List<RegistryObject<Block>> STONE_BEDSIDE_CABINETS = new ArrayList<>();
    public static final List<RegistryObject<Block>> STONE_DESK_CABINETS = new ArrayList<>();

    /**
     * Each stone() call returns a registry handle; the block object itself is only built when the
     * supplier passed to LegacyRegistry.block is invoked.
     */
    public static final RegistryObject<Block> STONE_TABLE = stone("stone_table", TableBlock::new, LegacyRegistry.Category.GENERAL);
    public static final RegistryObject<Block> GRANITE_TABLE = stone("granite_table", TableBlock::new, LegacyRegistry.Category.GENERAL);
    public static final RegistryObject<Block> DIORITE_TABLE = stone("diorite_table", TableBlock::new, LegacyRegistry.Category.GENERAL);
    public static final RegistryObject<Block> ANDESITE_TABLE = stone("andesite_table", TableBlock::new, LegacyRegistry.Category.GENERAL);

    public static final RegistryObject<Block> STONE_COFFEE_TABLE = stone("stone_coffee_table", CoffeeTableBlock::new, LegacyRegistry.Category.GENERAL);
    public static final RegistryObject<Block> GRANITE_COFFEE_TABLE = stone("granite_coffee_table", CoffeeTableBlock::new, LegacyRegistry.Category.GENERAL);
    public static final RegistryObject<Block> DIORITE_COFFEE_TABLE = stone("diorite_coffee_table", CoffeeTableBlock::new, LegacyRegistry.Category.GENERAL);
    public static final RegistryObject<Block> ANDESITE_COFFEE_TABLE = stone("andesite_coffee_table", CoffeeTableBlock::new, LegacyRegistry.Category.GENERAL);

    public static final RegistryObject<Block> STONE_CHAIR = stone("stone_chair", ChairBlock::new, LegacyRegistry.Category.GENERAL);
    public static final RegistryObject<Block> GRANITE_CHAIR = stone("granite_chair", ChairBlock::new, LegacyRegistry.Category.GENERAL);
    public static final RegistryObject<Block> DIORITE_CHAIR = stone("diorite_chair", ChairBlock::new, LegacyRegistry.Category.GENERAL);
    public static final RegistryObject<Block> ANDESITE_CHAIR = stone("andesite_chair", ChairBlock::new, LegacyRegistry.Category.GENERAL);

    /**
     * Cabinets go to the STORAGE category and are appended to STONE_CABINETS in the order declared
     * here, so list order follows field order.
     */
    public static final RegistryObject<Block> STONE_CABINET = cabinet("stone_cabinet");
    public static final RegistryObject<Block> GRANITE_CABINET = cabinet("granite_cabinet");
    public static final RegistryObject<Block> DIORITE_CABINET = cabinet("diorite_cabinet");
    public static final RegistryObject<Block> ANDESITE_CABINET = cabinet("andesite_cabinet");

    public static final RegistryObject<Block> STONE_BEDSIDE_CABINET = bedsideCabinet("stone_bedside_cabinet");
    public static final RegistryObject<Block> GRANITE_BEDSIDE_CABINET = bedsideCabinet("granite_bedside_cabinet");
    public static final RegistryObject<Block> DIORITE_BEDSIDE_CABINET = bedsideCabinet("diorite_bedside_cabinet");
    public static final RegistryObject<Block> ANDESITE_BEDSIDE_CABINET = bedsideCabinet("andesite_bedside_cabinet");

    /**
     * The name and the MaterialType are kept in step by hand; nothing checks that "granite_desk"
     * really gets GRANITE.
     */
    public static final RegistryObject<Block> STONE_DESK = desk("stone_desk", DeskBlock.MaterialType.STONE);
    public static final RegistryObject<Block> GRANITE_DESK = desk("granite_desk", DeskBlock.MaterialType.GRANITE);
    public static final RegistryObject<Block> DIORITE_DESK = desk("diorite_desk", DeskBlock.MaterialType.DIORITE);
    public static final RegistryObject<Block> ANDESITE_DESK = desk("andesite_desk", DeskBlock.MaterialType.ANDESITE);

    public static final RegistryObject<Block> STONE_DESK_CABINET = deskCabinet("stone_desk_cabinet", DeskBlock.MaterialType.STONE);
    public static final RegistryObject<Block> GRANITE_DESK_CABINET = deskCabinet("granite_desk_cabinet", DeskBlock.MaterialType.GRANITE);
    public static final RegistryObject<Block> DIORITE_DESK_CABINET = deskCabinet("diorite_desk_cabinet", DeskBlock.MaterialType.DIORITE);
    public static final RegistryObject<Block> ANDESITE_DESK_CABINET = deskCabinet("andesite_desk_cabinet", DeskBlock.MaterialType.ANDESITE);

    /**
     * Unlike the stone pieces, these build their properties from their own base blocks, and the
     * white variants additionally pass MapColor.f_283811_.
     */
    public static final RegistryObject<Block> NETHER_BRICK_UPGRADED_FENCE = LegacyRegistry.block("nether_brick_upgraded_fence", () -> new UpgradedFenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50198_).m_60955_()), LegacyRegistry.Category.OUTDOORS);
    public static final RegistryObject<Block> WHITE_FENCE = LegacyRegistry.block("white_fence", () -> new UpgradedFenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50132_).m_284180_(MapColor.f_283811_).m_60955_()), LegacyRegistry.Category.OUTDOORS);
    public static final RegistryObject<Block> WHITE_GATE = LegacyRegistry.block("white_gate", () -> new ClassicGateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50192_).m_284180_(MapColor.f_283811_).m_60955_()), LegacyRegistry.Category.OUTDOORS);
    public static final RegistryObject<Block> CLASSIC_DIVING_BOARD = LegacyRegistry.block("classic_diving_board", () -> new ClassicDivingBoardBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50333_).m_60978_(1.0F).m_60955_()), LegacyRegistry.Category.OUTDOORS);

    /**
     * One door mat per DyeColor, keyed by colour; each block's properties receive its colour, and
     * each gets a DoorMatItem from the item factory rather than a plain block item.
     */
    public static final Map<DyeColor, RegistryObject<Block>> DOOR_MATS = LegacyRegistry.dyed("door_mat", color -> new DoorMatBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50335_).m_284268_(color).m_60955_()), block -> new DoorMatItem(block, new Item.Properties()), LegacyRegistry.Category.OUTDOORS);

    /**
     * The valid-block supplier runs lazily and scans every entry of ModBlocks.REGISTER, keeping
     * CoffeeTableBlock and ModernCoffeeTableBlock instances. A coffee table block is covered only
     * if it also appears in that register.
     */
    public static final RegistryObject<BlockEntityType<CoffeeTableBlockEntity>> COFFEE_TABLE = ModBlockEntities.register("coffee_table", CoffeeTableBlockEntity::new, () -> ModBlocks.REGISTER.getEntries().stream().map(RegistryObject::get).filter(block -> block instanceof CoffeeTableBlock || block instanceof ModernCoffeeTableBlock).toArray(Block[]::new));

    /**
     * Both menus share FilteredChestMenu and differ only in the factory method passed to
     * ModContainers.register.
     */
    public static final RegistryObject<MenuType<FilteredChestMenu>> FRIDGE_MENU = ModContainers.register("fridge", FilteredChestMenu::clientFridge);
    public static final RegistryObject<MenuType<FilteredChestMenu>> COOLER_MENU = ModContainers.register("cooler", FilteredChestMenu::clientCooler);

    private static RegistryObject<Block> stone(String name, Function<BlockBehaviour.Properties, Block> factory, LegacyRegistry.Category... categories)
    {
        // The factory is applied inside the supplier, so construction waits for registration.
        // categories is varargs, which lets bedside and desk cabinets appear in two categories at
        // once.
        return LegacyRegistry.block(name, () -> factory.apply(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60955_()), categories);
    }

    private static RegistryObject<Block> cabinet(String name)
    {
        RegistryObject<Block> block = stone(name, CabinetBlock::new, LegacyRegistry.Category.STORAGE);
        // The handle, not the block, is stored, so the list can be filled before registries
        // resolve; get() on its entries is only valid afterwards.
        STONE_CABINETS.add(block);
        return block;
    }

    private static RegistryObject<Block> bedsideCabinet(String name)
    {
        RegistryObject<Block> block = stone(name, BedsideCabinetBlock::new, LegacyRegistry.Category.BEDROOM, LegacyRegistry.Category.STORAGE);
        STONE_BEDSIDE_CABINETS.add(block);
        return block;
    }

    private static RegistryObject<Block> desk(String name, DeskBlock.MaterialType material)
    {
        // The material is captured by the lambda and handed to DeskBlock when the supplier runs.
        return stone(name, properties -> new DeskBlock(properties, material), LegacyRegistry.Category.BEDROOM);
    }

    private static RegistryObject<Block> deskCabinet(String name, DeskBlock.MaterialType material)
    {
        // Desk cabinets get both BEDROOM and STORAGE, and are tracked in STONE_DESK_CABINETS just
        // as the other cabinets are tracked in theirs.
        RegistryObject<Block> block = stone(name, properties -> new DeskCabinetBlock(properties, material), LegacyRegistry.Category.BEDROOM, LegacyRegistry.Category.STORAGE);
        STONE_DESK_CABINETS.add(block);
        return block;
    }

    public static Block[] with(Block[] blocks, Collection<RegistryObject<Block>> extra)
    {
        // Resolves each extra entry with get(), so this must run after registration has filled the
        // handles. Order is kept: for 2 input blocks plus the 4 STONE_CABINETS entries, the result
        // holds 6 blocks, inputs first. The input array is not modified; a new array is returned.
        return Stream.concat(Stream.of(blocks), extra.stream().map(RegistryObject::get)).toArray(Block[]::new);
    }

    public static void init()
    {
        // Registers an instance, as the non-static @SubscribeEvent methods in SharedEvents
        // require; calling init() twice would register two instances and run every handler twice.
        MinecraftForge.EVENT_BUS.register(new SharedEvents());
    }

    public static void commonSetup() {}

    public static void registerPackets() {}
}
