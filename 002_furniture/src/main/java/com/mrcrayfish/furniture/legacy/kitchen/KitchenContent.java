/*
 * Declares the kitchen furniture content and registers it through the shared legacy and core
 * registries: blocks, items, block entity types, client menu factories, recipe setup and one
 * network message. Block entity types fetch their blocks inside suppliers, so the blocks are only
 * resolved when those suppliers run, not while this class initialises. Each menu factory except
 * the cabinet one reads a position from the opening data and binds to the block entity there
 * through clientBlockEntity. init and registerPackets are separate entry points that the rest of
 * the program calls.
 */
package com.mrcrayfish.furniture.legacy.kitchen;

import com.mrcrayfish.furniture.core.ModBlockEntities;
import com.mrcrayfish.furniture.core.ModContainers;
import com.mrcrayfish.furniture.legacy.LegacyRegistry;
import com.mrcrayfish.furniture.legacy.LegacyRegistry.Category;
import com.mrcrayfish.furniture.legacy.kitchen.block.BarStoolBlock;
import com.mrcrayfish.furniture.legacy.kitchen.block.BlenderBlock;
import com.mrcrayfish.furniture.legacy.kitchen.block.ChoppingBoardBlock;
import com.mrcrayfish.furniture.legacy.kitchen.block.CookieJarBlock;
import com.mrcrayfish.furniture.legacy.kitchen.block.CupBlock;
import com.mrcrayfish.furniture.legacy.kitchen.block.DishwasherBlock;
import com.mrcrayfish.furniture.legacy.kitchen.block.KitchenCabinetBlock;
import com.mrcrayfish.furniture.legacy.kitchen.block.MicrowaveBlock;
import com.mrcrayfish.furniture.legacy.kitchen.block.OvenBlock;
import com.mrcrayfish.furniture.legacy.kitchen.block.PlateBlock;
import com.mrcrayfish.furniture.legacy.kitchen.block.RangeHoodBlock;
import com.mrcrayfish.furniture.legacy.kitchen.block.ToasterBlock;
import com.mrcrayfish.furniture.legacy.kitchen.block.WashingMachineBlock;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.BlenderBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.ChoppingBoardBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.CookieJarBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.CupBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.DishwasherBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.KitchenCabinetBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.MicrowaveBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.OvenBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.PlateBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.ToasterBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.WashingMachineBlockEntity;
import com.mrcrayfish.furniture.legacy.kitchen.item.CupItem;
import com.mrcrayfish.furniture.legacy.kitchen.menu.DishwasherMenu;
import com.mrcrayfish.furniture.legacy.kitchen.menu.KitchenCabinetMenu;
import com.mrcrayfish.furniture.legacy.kitchen.menu.MicrowaveMenu;
import com.mrcrayfish.furniture.legacy.kitchen.menu.OvenMenu;
import com.mrcrayfish.furniture.legacy.kitchen.menu.WashingMachineMenu;
import com.mrcrayfish.furniture.legacy.kitchen.network.C2SMessageMachineControl;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.KitchenRecipes;
import com.mrcrayfish.furniture.legacy.kitchen.recipe.NoRemainderRecipes;
import com.mrcrayfish.furniture.network.PacketHandler;

import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every field is a static registry handle created when the class loads, so referencing any member
 * triggers all of these registrations together.
 */
public class KitchenContent
{
    /**
     * Each block passes its factory as a supplier, and every one builds its properties through
     * properties(), so all kitchen blocks share that base chain and differ only in colour,
     * strength and sound.
     */
    public static final RegistryObject<Block> OVEN = LegacyRegistry.block("oven", () -> new OvenBlock(properties(MapColor.f_283906_, 1.0F, SoundType.f_56743_)), Category.KITCHEN);
    /**
     * On top of the shared properties, the range hood passes m_60953_ a state function that
     * returns 7 while the block's POWERED property is true and 0 otherwise.
     */
    public static final RegistryObject<Block> RANGE_HOOD = LegacyRegistry.block("range_hood", () -> new RangeHoodBlock(properties(MapColor.f_283906_, 0.5F, SoundType.f_56743_).m_60953_(state -> state.m_61143_(RangeHoodBlock.POWERED) ? 7 : 0)), Category.KITCHEN);
    /**
     * Blocks given more than one Category are passed every category in one call, so the toaster
     * and the later appliances are listed under both electronics and kitchen.
     */
    public static final RegistryObject<Block> TOASTER = LegacyRegistry.block("toaster", () -> new ToasterBlock(properties(MapColor.f_283906_, 0.5F, SoundType.f_56749_)), Category.ELECTRONICS, Category.KITCHEN);
    public static final RegistryObject<Block> MICROWAVE = LegacyRegistry.block("microwave", () -> new MicrowaveBlock(properties(MapColor.f_283906_, 0.5F, SoundType.f_56749_)), Category.ELECTRONICS, Category.KITCHEN);
    public static final RegistryObject<Block> BLENDER = LegacyRegistry.block("blender", () -> new BlenderBlock(properties(MapColor.f_283906_, 0.5F, SoundType.f_56744_)), Category.ELECTRONICS, Category.KITCHEN);
    public static final RegistryObject<Block> WASHING_MACHINE = LegacyRegistry.block("washing_machine", () -> new WashingMachineBlock(properties(MapColor.f_283906_, 1.0F, SoundType.f_56749_)), Category.ELECTRONICS, Category.KITCHEN);
    public static final RegistryObject<Block> DISHWASHER = LegacyRegistry.block("dishwasher", () -> new DishwasherBlock(properties(MapColor.f_283906_, 0.5F, SoundType.f_56749_)), Category.ELECTRONICS, Category.KITCHEN);
    /**
     * The cup block is registered without an item because CUP_ITEM below takes the same "cup" name
     * as an item; it also adds m_222994_ to the shared properties.
     */
    public static final RegistryObject<Block> CUP = LegacyRegistry.blockNoItem("cup", () -> new CupBlock(properties(MapColor.f_283808_, 0.1F, SoundType.f_56744_).m_222994_()));
    public static final RegistryObject<Block> PLATE = LegacyRegistry.block("plate", () -> new PlateBlock(properties(MapColor.f_283942_, 0.5F, SoundType.f_56742_)), Category.KITCHEN);
    public static final RegistryObject<Block> COOKIE_JAR = LegacyRegistry.block("cookie_jar", () -> new CookieJarBlock(properties(MapColor.f_283808_, 0.5F, SoundType.f_56744_)), Category.KITCHEN);
    public static final RegistryObject<Block> CHOPPING_BOARD = LegacyRegistry.block("chopping_board", () -> new ChoppingBoardBlock(properties(MapColor.f_283825_, 0.5F, SoundType.f_56736_)), Category.KITCHEN);
    /**
     * dyed creates one block per DyeColor under the given base name, and each colour's own
     * m_284406_ value becomes that block's map colour; the map is what later lookups such as
     * LegacyRegistry.blocks read.
     */
    public static final Map<DyeColor, RegistryObject<Block>> BAR_STOOLS = LegacyRegistry.dyed("bar_stool", colour -> new BarStoolBlock(properties(colour.m_284406_(), 0.5F, SoundType.f_56736_)), Category.GENERAL, Category.KITCHEN);
    public static final Map<DyeColor, RegistryObject<Block>> KITCHEN_CABINETS = LegacyRegistry.dyed("kitchen_cabinet", colour -> new KitchenCabinetBlock(properties(colour.m_284406_(), 0.5F, SoundType.f_56736_)), Category.KITCHEN, Category.STORAGE);

    /**
     * CUP_ITEM and DRINK are both CupItem and differ only in the boolean flag and in DRINK's
     * properties calling m_41487_(1).
     */
    public static final RegistryObject<Item> CUP_ITEM = LegacyRegistry.item("cup", () -> new CupItem(new Item.Properties(), false), Category.ITEMS, Category.KITCHEN);
    /**
     * DRINK is given no Category, unlike CUP_ITEM.
     */
    public static final RegistryObject<Item> DRINK = LegacyRegistry.item("drink", () -> new CupItem(new Item.Properties().m_41487_(1), true));

    /**
     * The block array is built inside a supplier so OVEN.get() runs only when the type is created,
     * after the blocks exist; calling get() directly here would resolve the block too early.
     */
    public static final RegistryObject<BlockEntityType<OvenBlockEntity>> OVEN_ENTITY = ModBlockEntities.register("oven", OvenBlockEntity::new, () -> new Block[]{OVEN.get()});
    public static final RegistryObject<BlockEntityType<ToasterBlockEntity>> TOASTER_ENTITY = ModBlockEntities.register("toaster", ToasterBlockEntity::new, () -> new Block[]{TOASTER.get()});
    public static final RegistryObject<BlockEntityType<MicrowaveBlockEntity>> MICROWAVE_ENTITY = ModBlockEntities.register("microwave", MicrowaveBlockEntity::new, () -> new Block[]{MICROWAVE.get()});
    public static final RegistryObject<BlockEntityType<BlenderBlockEntity>> BLENDER_ENTITY = ModBlockEntities.register("blender", BlenderBlockEntity::new, () -> new Block[]{BLENDER.get()});
    public static final RegistryObject<BlockEntityType<WashingMachineBlockEntity>> WASHING_MACHINE_ENTITY = ModBlockEntities.register("washing_machine", WashingMachineBlockEntity::new, () -> new Block[]{WASHING_MACHINE.get()});
    public static final RegistryObject<BlockEntityType<DishwasherBlockEntity>> DISHWASHER_ENTITY = ModBlockEntities.register("dishwasher", DishwasherBlockEntity::new, () -> new Block[]{DISHWASHER.get()});
    public static final RegistryObject<BlockEntityType<CupBlockEntity>> CUP_ENTITY = ModBlockEntities.register("cup", CupBlockEntity::new, () -> new Block[]{CUP.get()});
    public static final RegistryObject<BlockEntityType<PlateBlockEntity>> PLATE_ENTITY = ModBlockEntities.register("plate", PlateBlockEntity::new, () -> new Block[]{PLATE.get()});
    public static final RegistryObject<BlockEntityType<CookieJarBlockEntity>> COOKIE_JAR_ENTITY = ModBlockEntities.register("cookie_jar", CookieJarBlockEntity::new, () -> new Block[]{COOKIE_JAR.get()});
    public static final RegistryObject<BlockEntityType<ChoppingBoardBlockEntity>> CHOPPING_BOARD_ENTITY = ModBlockEntities.register("chopping_board", ChoppingBoardBlockEntity::new, () -> new Block[]{CHOPPING_BOARD.get()});
    /**
     * One block entity type serves every dyed cabinet, because LegacyRegistry.blocks collects all
     * entries of KITCHEN_CABINETS; a new colour needs no change here.
     */
    public static final RegistryObject<BlockEntityType<KitchenCabinetBlockEntity>> KITCHEN_CABINET_ENTITY = ModBlockEntities.register("kitchen_cabinet", KitchenCabinetBlockEntity::new, () -> LegacyRegistry.blocks(KITCHEN_CABINETS));

    /**
     * The client-side factory reads the block position from data, binds the menu to the matching
     * block entity, and gives it a fresh two-slot SimpleContainerData; the oven and microwave use
     * two slots, the washing machine and dishwasher four.
     */
    public static final RegistryObject<MenuType<OvenMenu>> OVEN_MENU = ModContainers.register("oven", (IContainerFactory<OvenMenu>) (windowId, inventory, data) -> new OvenMenu(windowId, inventory, clientBlockEntity(inventory, data, OvenBlockEntity.class, OvenBlockEntity::new, OVEN), new SimpleContainerData(OvenBlockEntity.DATA_COUNT)));
    public static final RegistryObject<MenuType<MicrowaveMenu>> MICROWAVE_MENU = ModContainers.register("microwave", (IContainerFactory<MicrowaveMenu>) (windowId, inventory, data) -> new MicrowaveMenu(windowId, inventory, clientBlockEntity(inventory, data, MicrowaveBlockEntity.class, MicrowaveBlockEntity::new, MICROWAVE), new SimpleContainerData(MicrowaveBlockEntity.DATA_COUNT)));
    public static final RegistryObject<MenuType<WashingMachineMenu>> WASHING_MACHINE_MENU = ModContainers.register("washing_machine", (IContainerFactory<WashingMachineMenu>) (windowId, inventory, data) -> new WashingMachineMenu(windowId, inventory, clientBlockEntity(inventory, data, WashingMachineBlockEntity.class, WashingMachineBlockEntity::new, WASHING_MACHINE), new SimpleContainerData(4)));
    public static final RegistryObject<MenuType<DishwasherMenu>> DISHWASHER_MENU = ModContainers.register("dishwasher", (IContainerFactory<DishwasherMenu>) (windowId, inventory, data) -> new DishwasherMenu(windowId, inventory, clientBlockEntity(inventory, data, DishwasherBlockEntity.class, DishwasherBlockEntity::new, DISHWASHER), new SimpleContainerData(4)));
    /**
     * The cabinet factory reads nothing from data and always hands the menu a new empty 15-slot
     * SimpleContainer, so the client menu is not tied to any block entity.
     */
    public static final RegistryObject<MenuType<KitchenCabinetMenu>> KITCHEN_CABINET_MENU = ModContainers.register("kitchen_cabinet", (IContainerFactory<KitchenCabinetMenu>) (windowId, inventory, data) -> new KitchenCabinetMenu(windowId, inventory, new SimpleContainer(15)));

    // Uses the block entity at the position sent by the server, or a fresh one if none of the expected type is there
    private static <T extends BlockEntity> T clientBlockEntity(Inventory playerInventory, FriendlyByteBuf data, Class<T> type, BiFunction<BlockPos, BlockState, T> factory, RegistryObject<Block> block)
    {
        // The position is the first thing read from data, so whatever opens these menus must write
        // a BlockPos at the start of the buffer.
        BlockPos pos = data.m_130135_();
        // The lookup goes through the level reached from the player that owns playerInventory, so
        // it sees only what that level currently holds at pos.
        BlockEntity blockEntity = playerInventory.f_35978_.m_9236_().m_7702_(pos);
        // A block entity of the wrong class, or none at all, sends control to factory, which
        // builds one at pos with the block's m_49966_ state; that new object is not added to the
        // level here, so the menu then works on a detached copy.
        return type.isInstance(blockEntity) ? type.cast(blockEntity) : factory.apply(pos, block.get().m_49966_());
    }

    /**
     * Holds the property chain used by every block above: the map colour, the strength passed to
     * m_60978_, the sound type, and a final m_60955_ call that every block gets.
     */
    private static BlockBehaviour.Properties properties(MapColor colour, float strength, SoundType type)
    {
        return BlockBehaviour.Properties.m_284310_().m_284180_(colour).m_60978_(strength).m_60918_(type).m_60955_();
    }

    /**
     * Sets up the kitchen recipe classes, KitchenRecipes first and then NoRemainderRecipes; the
     * registry fields are not touched here and load with the class.
     */
    public static void init()
    {
        KitchenRecipes.init();
        NoRemainderRecipes.init();
    }

    /**
     * Present as a common-setup entry point but does nothing.
     */
    public static void commonSetup() {}

    /**
     * Registers the machine control message once, for client-to-server travel only, so the server
     * side of PacketHandler must handle it and clients never receive it.
     */
    public static void registerPackets()
    {
        // A fresh C2SMessageMachineControl instance is handed over along with its class; calling
        // this twice would register the same message class again.
        PacketHandler.register(C2SMessageMachineControl.class, new C2SMessageMachineControl(), NetworkDirection.PLAY_TO_SERVER);
    }
}
