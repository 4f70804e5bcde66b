/*
 * Registers the electronics furniture: each static field registers a block, or one block per dye
 * colour, through LegacyRegistry, followed by block entity types that name those blocks as their
 * hosts and finally the printer menu. Static initializers run top to bottom when the class is
 * first initialized, so every block field is registered before the block entity types that refer
 * to it. The block entity suppliers call RegistryObject.get() only when the supplier is invoked,
 * not while this class initializes. Every block takes its hardness and sound from props, and each
 * also receives its Category values.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.core.ModBlockEntities;
import com.mrcrayfish.furniture.core.ModContainers;
import com.mrcrayfish.furniture.legacy.LegacyRegistry;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.RegistryObject;

import static com.mrcrayfish.furniture.legacy.LegacyRegistry.Category.BEDROOM;
import static com.mrcrayfish.furniture.legacy.LegacyRegistry.Category.ELECTRONICS;
import static com.mrcrayfish.furniture.legacy.LegacyRegistry.Category.KITCHEN;
import static com.mrcrayfish.furniture.legacy.LegacyRegistry.Category.LIGHTING;
import static com.mrcrayfish.furniture.legacy.LegacyRegistry.Category.OUTDOORS;
import static com.mrcrayfish.furniture.legacy.LegacyRegistry.Category.STORAGE;

/**
 * Electronics wing of the legacy compat. Registers electronics blocks, block
 * entities and menus.
 */
public class ElectronicsContent
{
    /**
     * Item tag for items the printer can duplicate.
     */
    public static final TagKey<Item> PRINTER_COPYABLE = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("furniture_restored", "printer_copyable"));

    /**
     * The Category values are passed alongside each block, and a block may carry several; TV, for
     * example, gets both ELECTRONICS and BEDROOM.
     */
    public static final RegistryObject<Block> COMPUTER = LegacyRegistry.block("computer", () -> new ComputerBlock(props(1.0F, SoundType.f_56749_)), ELECTRONICS);
    public static final RegistryObject<Block> TV = LegacyRegistry.block("tv", () -> new TvBlock(props(0.0F, SoundType.f_56743_)), ELECTRONICS, BEDROOM);
    public static final RegistryObject<Block> MODERN_TV = LegacyRegistry.block("modern_tv", () -> new ModernTvBlock(props(1.0F, SoundType.f_56742_)), ELECTRONICS, BEDROOM);
    public static final RegistryObject<Block> TV_STAND = LegacyRegistry.block("tv_stand", () -> new TvStandBlock(props(0.5F, SoundType.f_56736_)), BEDROOM, STORAGE);
    public static final RegistryObject<Block> PRINTER = LegacyRegistry.block("printer", () -> new PrinterBlock(props(1.0F, SoundType.f_56749_)), ELECTRONICS);
    public static final RegistryObject<Block> STEREO = LegacyRegistry.block("stereo", () -> new StereoBlock(props(1.0F, SoundType.f_56743_)), ELECTRONICS, BEDROOM);
    /**
     * The factory receives a colour but ignores it, so all colours are built identically, each
     * with a constant per-state value of 7 through m_60953_.
     */
    public static final Map<DyeColor, RegistryObject<Block>> DIGITAL_CLOCKS = LegacyRegistry.dyed("digital_clock", color -> new DigitalClockBlock(props(0.5F, SoundType.f_56736_).m_60953_(state -> 7)), ELECTRONICS, BEDROOM);
    public static final RegistryObject<Block> ELECTRIC_FENCE = LegacyRegistry.block("electric_fence", () -> new ElectricFenceBlock(props(1.0F, SoundType.f_56749_).m_60953_(state -> 3)), OUTDOORS);

    /**
     * Builds six blocks whose names join the wood with "_door_bell", giving names such as
     * "oak_door_bell"; List.of makes the list immutable.
     */
    public static final List<RegistryObject<Block>> DOOR_BELLS = List.of(
        doorBell("oak"), doorBell("spruce"), doorBell("birch"),
        doorBell("jungle"), doorBell("acacia"), doorBell("dark_oak")
    );

    /**
     * The per-state value depends on ON: 15 while the alarm is on and 3 while it is off, which
     * matches the dim glow during scanning.
     */
    public static final RegistryObject<Block> FIRE_ALARM = LegacyRegistry.block("fire_alarm", () -> new FireAlarmBlock(props(0.5F, SoundType.f_56742_).m_60953_(state -> state.m_61143_(FireAlarmBlock.ON) ? 15 : 3)), ELECTRONICS, KITCHEN);
    /**
     * Gives 15 when LIT is true and 0 otherwise; MODERN_LIGHT and LAMPS below use the same rule
     * with their own LIT property.
     */
    public static final RegistryObject<Block> CEILING_LIGHT = LegacyRegistry.block("ceiling_light", () -> new CeilingLightBlock(props(0.5F, SoundType.f_56744_).m_60953_(state -> state.m_61143_(CeilingLightBlock.LIT) ? 15 : 0)), ELECTRONICS, BEDROOM, LIGHTING);
    public static final RegistryObject<Block> MODERN_LIGHT = LegacyRegistry.block("modern_light", () -> new ModernLightBlock(props(0.5F, SoundType.f_56742_).m_60953_(state -> state.m_61143_(ModernLightBlock.LIT) ? 15 : 0)), ELECTRONICS, BEDROOM, LIGHTING);
    /**
     * Unlike the other blocks, the light switch passes a second factory that builds its item as a
     * LightSwitchItem.
     */
    public static final RegistryObject<Block> LIGHT_SWITCH = LegacyRegistry.block("light_switch", () -> new LightSwitchBlock(props(0.0F, SoundType.f_56736_)), b -> new LightSwitchItem(b, new Item.Properties()), ELECTRONICS, BEDROOM, LIGHTING);
    public static final RegistryObject<Block> CEILING_FAN = LegacyRegistry.block("ceiling_fan", () -> new CeilingFanBlock(props(0.5F, SoundType.f_56736_)), ELECTRONICS, BEDROOM);
    public static final Map<DyeColor, RegistryObject<Block>> LAMPS = LegacyRegistry.dyed("lamp", color -> new LampBlock(props(0.75F, SoundType.f_56745_).m_60953_(state -> state.m_61143_(LampBlock.LIT) ? 15 : 0)), BEDROOM, LIGHTING);

    /**
     * Each single(...) wrapper yields a one-block host array and resolves that block only when the
     * supplier runs.
     */
    public static final RegistryObject<BlockEntityType<TvStandBlockEntity>> TV_STAND_ENTITY = ModBlockEntities.register("tv_stand", TvStandBlockEntity::new, single(TV_STAND));
    public static final RegistryObject<BlockEntityType<PrinterBlockEntity>> PRINTER_ENTITY = ModBlockEntities.register("printer", PrinterBlockEntity::new, single(PRINTER));
    public static final RegistryObject<BlockEntityType<StereoBlockEntity>> STEREO_ENTITY = ModBlockEntities.register("stereo", StereoBlockEntity::new, single(STEREO));
    /**
     * Every dyed digital clock becomes a valid host of one shared block entity type, with
     * LegacyRegistry.blocks collecting them from the colour map.
     */
    public static final RegistryObject<BlockEntityType<DigitalClockBlockEntity>> DIGITAL_CLOCK_ENTITY = ModBlockEntities.register("digital_clock", DigitalClockBlockEntity::new, () -> LegacyRegistry.blocks(DIGITAL_CLOCKS));
    public static final RegistryObject<BlockEntityType<LightSwitchBlockEntity>> LIGHT_SWITCH_ENTITY = ModBlockEntities.register("light_switch", LightSwitchBlockEntity::new, single(LIGHT_SWITCH));
    public static final RegistryObject<BlockEntityType<CeilingFanBlockEntity>> CEILING_FAN_ENTITY = ModBlockEntities.register("ceiling_fan", CeilingFanBlockEntity::new, single(CEILING_FAN));

    public static final RegistryObject<MenuType<PrinterMenu>> PRINTER_MENU = ModContainers.register("printer", PrinterMenu::new);

    /**
     * The body is empty, but calling any static method first triggers class initialization, which
     * runs all of the registrations above.
     */
    public static void init()
    {
    }

    public static void commonSetup()
    {
    }

    public static void registerPackets()
    {
    }

    private static BlockBehaviour.Properties props(float hardness, SoundType sound)
    {
        // Shared builder that applies the given hardness and sound, then finishes with m_60955_.
        return Block.Properties.m_284310_().m_60978_(hardness).m_60918_(sound).m_60955_();
    }

    private static RegistryObject<Block> doorBell(String wood)
    {
        // Door bells skip props: their hardness is fixed at 0 and they end with m_60910_ instead
        // of m_60955_.
        return LegacyRegistry.block(wood + "_door_bell", () -> new DoorBellBlock(Block.Properties.m_284310_().m_60978_(0.0F).m_60918_(SoundType.f_56736_).m_60910_()), ELECTRONICS, OUTDOORS);
    }

    private static Supplier<Block[]> single(RegistryObject<Block> block)
    {
        // A fresh array is built on every call, and block.get() is only reached at that point.
        return () -> new Block[] { block.get() };
    }
}
