/*
 * Declares every bathroom block, block entity type and menu type as RegistryObjects, and registers
 * the two client-to-server messages. The static fields run in order when the class loads. Later
 * fields call get() on earlier ones only inside suppliers, so nothing is resolved before the
 * registries fire. Each block registration passes one or more LegacyRegistry categories. Only the
 * bath supplies its own item factory, BathItem, so that its placement checks the second part.
 */
package com.mrcrayfish.furniture.legacy.bathroom;

import static com.mrcrayfish.furniture.legacy.LegacyRegistry.Category.BATHROOM;
import static com.mrcrayfish.furniture.legacy.LegacyRegistry.Category.BEDROOM;
import static com.mrcrayfish.furniture.legacy.LegacyRegistry.Category.KITCHEN;
import static com.mrcrayfish.furniture.legacy.LegacyRegistry.Category.STORAGE;

import com.mrcrayfish.furniture.core.ModBlockEntities;
import com.mrcrayfish.furniture.core.ModContainers;
import com.mrcrayfish.furniture.legacy.LegacyRegistry;
import com.mrcrayfish.furniture.network.PacketHandler;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.RegistryObject;

public class BathroomContent
{
    /**
     * Toilet, basin, wall cabinet and shower head use the stone() properties unchanged.
     */
    public static final RegistryObject<Block> TOILET = LegacyRegistry.block("toilet", () -> new ToiletBlock(stone()), BATHROOM);
    public static final RegistryObject<Block> BASIN = LegacyRegistry.block("basin", () -> new BasinBlock(stone()), BATHROOM);
    public static final RegistryObject<Block> WALL_CABINET = LegacyRegistry.block("wall_cabinet", () -> new WallCabinetBlock(stone()), BATHROOM, STORAGE);
    /**
     * Bath and shower add PushReaction.BLOCK on top of stone(), so pistons cannot push them.
     */
    public static final RegistryObject<Block> BATH = LegacyRegistry.block("bath", () -> new BathBlock(stone().m_278166_(PushReaction.BLOCK)), block -> new BathItem(block, new Item.Properties()), BATHROOM);
    public static final RegistryObject<Block> SHOWER = LegacyRegistry.block("shower", () -> new ShowerBlock(stone().m_278166_(PushReaction.BLOCK)), BATHROOM);
    public static final RegistryObject<Block> SHOWER_HEAD = LegacyRegistry.block("shower_head", () -> new ShowerHeadBlock(stone()), BATHROOM);
    /**
     * The bin and mirror build their own property chains instead of using stone(). They pass 0.5F
     * and 0.0F where stone() passes 1.0F, and the mirror chain ends one call earlier.
     */
    public static final RegistryObject<Block> BIN = LegacyRegistry.block("bin", () -> new BinBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60978_(0.5F).m_60918_(SoundType.f_56743_).m_60955_().m_60999_()), BATHROOM, KITCHEN);
    public static final RegistryObject<Block> MIRROR = LegacyRegistry.block("mirror", () -> new MirrorBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283808_).m_60978_(0.0F).m_60918_(SoundType.f_56742_).m_60955_()), BATHROOM, BEDROOM);

    /**
     * Block arrays are supplied lazily, so SHOWER_HEAD.get() and the others run only when the
     * block entity types are built.
     */
    public static final RegistryObject<BlockEntityType<ShowerHeadBlockEntity>> SHOWER_HEAD_BLOCK_ENTITY = ModBlockEntities.register("shower_head", ShowerHeadBlockEntity::new, () -> new Block[]{SHOWER_HEAD.get()});
    public static final RegistryObject<BlockEntityType<WallCabinetBlockEntity>> WALL_CABINET_BLOCK_ENTITY = ModBlockEntities.register("wall_cabinet", WallCabinetBlockEntity::new, () -> new Block[]{WALL_CABINET.get()});
    public static final RegistryObject<BlockEntityType<BinBlockEntity>> BIN_BLOCK_ENTITY =  ModBlockEntities.register("bin", BinBlockEntity::new, () -> new Block[]{BIN.get()});

    /**
     * The cast selects Forge's IContainerFactory, and its extra data buffer is ignored. On the
     * client the menus come from the two-argument constructors, so the bin menu starts with its
     * own empty SimpleContainer.
     */
    public static final RegistryObject<MenuType<WallCabinetMenu>> WALL_CABINET_MENU = ModContainers.register("wall_cabinet", (IContainerFactory<WallCabinetMenu>) (windowId, inv, data) -> new WallCabinetMenu(windowId, inv));
    public static final RegistryObject<MenuType<BinMenu>> BIN_MENU = ModContainers.register("bin", (IContainerFactory<BinMenu>) (windowId, inv, data) -> new BinMenu(windowId, inv));

    /**
     * Builds a new Properties on every call, so the setting added for the bath and shower does not
     * reach the other blocks.
     */
    private static BlockBehaviour.Properties stone()
    {
        return BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60978_(1.0F).m_60918_(SoundType.f_56742_).m_60955_().m_60999_();
    }

    /**
     * Calling this loads the class, which runs the static field initialisers above.
     */
    public static void init() {}

    public static void commonSetup()
    {

    }

    /**
     * Each message instance is registered as the encoder, decoder and handler for its class, and
     * both messages travel only from client to server.
     */
    public static void registerPackets()
    {
        PacketHandler.register(C2SMessageFart.class, new C2SMessageFart(), NetworkDirection.PLAY_TO_SERVER);
        PacketHandler.register(C2SMessageEmptyBin.class, new C2SMessageEmptyBin(), NetworkDirection.PLAY_TO_SERVER);
    }
}
