/*
 * Declares the seasonal event content as static registry handles: presents in every dye colour, a
 * tree, mantel piece, grand chair, candle, chimney, wreath, fairy light and fire pit, chopped
 * logs, envelopes and packages, two block entity types, three mail menus and a recipe serializer.
 * The handles are created when the class initializes. The blocks, items and types come from the
 * lambdas handed to the registry helpers. Some of those lambdas read other handles: CHOPPED_LOG
 * reads FIRE_PIT, and the block entity types read PRESENTS and TREE. The only method with a body
 * registers the client-to-server sign-item message.
 */
package com.mrcrayfish.furniture.legacy.event;

import com.mrcrayfish.furniture.core.ModBlockEntities;
import com.mrcrayfish.furniture.core.ModContainers;
import com.mrcrayfish.furniture.core.ModRecipeSerializers;
import com.mrcrayfish.furniture.legacy.LegacyRegistry;
import com.mrcrayfish.furniture.network.PacketHandler;

import java.util.Map;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.RegistryObject;

public class EventContent
{
    /**
     * The body is empty, so calling it only forces this class to load, which runs every static
     * registration below.
     */
    public static void init() {}

    /**
     * Empty hook; nothing in this class depends on it running.
     */
    public static void commonSetup() {}

    public static void registerPackets()
    {
        // The message class and a default instance are passed together, and PLAY_TO_SERVER marks
        // it as sent from client to server during play.
        PacketHandler.register(C2SMessageSignItem.class, new C2SMessageSignItem(), NetworkDirection.PLAY_TO_SERVER);
    }

    /**
     * One present per DyeColor, keyed by colour; the first lambda gets the colour and passes it to
     * m_284268_, so the blocks differ only by colour, and the second wraps each block in a
     * PresentItem with m_41487_(1).
     */
    public static final Map<DyeColor, RegistryObject<Block>> PRESENTS = LegacyRegistry.dyed("present", (color) ->
    {
        return new PresentBlock(BlockBehaviour.Properties.m_284310_().m_284268_(color).m_60978_(0.5F).m_60918_(SoundType.f_56745_).m_60955_());
    }, block ->
    {
        return new PresentItem(block, new Item.Properties().m_41487_(1));
    }, LegacyRegistry.Category.EVENT);

    /**
     * The light lambda returns a fixed 4 for every state; the block is listed under both EVENT and
     * LIGHTING.
     */
    public static final RegistryObject<Block> TREE = LegacyRegistry.block("tree", () ->
    {
        return new TreeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60978_(0.5F).m_60918_(SoundType.f_56736_).m_60953_(state -> 4).m_60955_());
    }, LegacyRegistry.Category.EVENT, LegacyRegistry.Category.LIGHTING);

    public static final RegistryObject<Block> MANTEL_PIECE = LegacyRegistry.block("mantel_piece", () ->
    {
        return new MantelPieceBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60978_(1.0F).m_60918_(SoundType.f_56742_).m_60955_());
    }, LegacyRegistry.Category.EVENT);

    /**
     * The only block here that also passes PushReaction.BLOCK to m_278166_.
     */
    public static final RegistryObject<Block> GRAND_CHAIR = LegacyRegistry.block("grand_chair", () ->
    {
        return new GrandChairBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60978_(1.0F).m_60918_(SoundType.f_56736_).m_60955_().m_278166_(PushReaction.BLOCK));
    }, LegacyRegistry.Category.EVENT, LegacyRegistry.Category.GENERAL);

    /**
     * A constant 12 for every state, the highest fixed value in this class.
     */
    public static final RegistryObject<Block> CANDLE = LegacyRegistry.block("candle", () ->
    {
        return new CandleBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(1.0F).m_60918_(SoundType.f_56742_).m_60953_(state -> 12).m_60955_());
    }, LegacyRegistry.Category.EVENT);

    public static final RegistryObject<Block> CHIMNEY = LegacyRegistry.block("chimney", () ->
    {
        return new ChimneyBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60978_(1.0F).m_60918_(SoundType.f_56742_).m_60955_());
    }, LegacyRegistry.Category.EVENT);

    public static final RegistryObject<Block> WREATH = LegacyRegistry.block("wreath", () ->
    {
        return new WreathBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60978_(0.5F).m_60918_(SoundType.f_56740_).m_60910_().m_60955_());
    }, LegacyRegistry.Category.EVENT);

    /**
     * A constant 7 from the light lambda; like WREATH it also chains m_60910_.
     */
    public static final RegistryObject<Block> FAIRY_LIGHT = LegacyRegistry.block("fairy_light", () ->
    {
        return new FairyLightBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283808_).m_60978_(0.5F).m_60918_(SoundType.f_56744_).m_60953_(state -> 7).m_60910_().m_60955_());
    }, LegacyRegistry.Category.EVENT, LegacyRegistry.Category.LIGHTING);

    /**
     * The light lambda reads FirePitBlock.LIT from each state, so a lit pit gives 15 and an unlit
     * one 0; it is the only block here whose value changes with its state, and it uses FirePitItem
     * instead of a plain item.
     */
    public static final RegistryObject<Block> FIRE_PIT = LegacyRegistry.block("fire_pit", () ->
    {
        return new FirePitBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60978_(1.0F).m_60918_(SoundType.f_56736_).m_60953_(state -> state.m_61143_(FirePitBlock.LIT) ? 15 : 0).m_60955_());
    }, block -> new FirePitItem(block, new Item.Properties()), LegacyRegistry.Category.EVENT, LegacyRegistry.Category.LIGHTING, LegacyRegistry.Category.OUTDOORS);

    public static final RegistryObject<Item> CHOPPED_LOG = LegacyRegistry.item("chopped_log", () ->
    {
        // FIRE_PIT.get() sits inside the supplier, so the fire pit block must exist by the time
        // this item is built; the log is tied to that block and takes m_41487_(16).
        return new ChoppedLogItem(FIRE_PIT.get(), new Item.Properties().m_41487_(16));
    }, LegacyRegistry.Category.ITEMS, LegacyRegistry.Category.OUTDOORS);

    public static final RegistryObject<Item> ENVELOPE = LegacyRegistry.item("envelope", () ->
    {
        return new UnsignedMailItem(MailLayout.ENVELOPE, new Item.Properties().m_41487_(1));
    }, LegacyRegistry.Category.ITEMS);

    public static final RegistryObject<Item> SIGNED_ENVELOPE = LegacyRegistry.item("signed_envelope", () ->
    {
        // Registered with no category, unlike ENVELOPE; the two share MailLayout.ENVELOPE and
        // differ only in the item class.
        return new SignedMailItem(MailLayout.ENVELOPE, new Item.Properties().m_41487_(1));
    });

    public static final RegistryObject<Item> PACKAGE = LegacyRegistry.item("package", () ->
    {
        return new UnsignedMailItem(MailLayout.PACKAGE, new Item.Properties().m_41487_(1));
    }, LegacyRegistry.Category.ITEMS);

    public static final RegistryObject<Item> SIGNED_PACKAGE = LegacyRegistry.item("signed_package", () ->
    {
        // The same pairing as the envelopes: no category and MailLayout.PACKAGE, with
        // SignedMailItem in place of UnsignedMailItem.
        return new SignedMailItem(MailLayout.PACKAGE, new Item.Properties().m_41487_(1));
    });

    public static final RegistryObject<BlockEntityType<PresentBlockEntity>> PRESENT_BLOCK_ENTITY = ModBlockEntities.register("present", PresentBlockEntity::new, () ->
    {
        // The valid blocks are every entry of PRESENTS, so all dye colours share this one block
        // entity type.
        return LegacyRegistry.blocks(PRESENTS);
    });

    /**
     * Only the tree block is valid for this type.
     */
    public static final RegistryObject<BlockEntityType<TreeBlockEntity>> TREE_BLOCK_ENTITY = ModBlockEntities.register("tree", TreeBlockEntity::new, () -> new Block[]{TREE.get()});

    /**
     * The three menu types build the same MailItemMenu and differ only in the MailLayout passed;
     * "present" is also the name of PRESENT_BLOCK_ENTITY, but this one goes through ModContainers
     * instead of ModBlockEntities.
     */
    public static final RegistryObject<MenuType<MailItemMenu>> PRESENT_MENU = ModContainers.register("present", (windowId, inventory) -> new MailItemMenu(MailLayout.PRESENT, windowId, inventory));

    public static final RegistryObject<MenuType<MailItemMenu>> ENVELOPE_MENU = ModContainers.register("envelope", (windowId, inventory) -> new MailItemMenu(MailLayout.ENVELOPE, windowId, inventory));

    public static final RegistryObject<MenuType<MailItemMenu>> PACKAGE_MENU = ModContainers.register("package", (windowId, inventory) -> new MailItemMenu(MailLayout.PACKAGE, windowId, inventory));

    /**
     * Registered directly on ModRecipeSerializers.REGISTER rather than through a helper method.
     */
    public static final RegistryObject<CuttingShapelessRecipe.Serializer> CUTTING_SHAPELESS = ModRecipeSerializers.REGISTER.register("cutting_shapeless", CuttingShapelessRecipe.Serializer::new);
}
