/*
 * Declares the legacy sound events as static registry holders. Each is registered through
 * ModSounds.register under a name starting with legacy. when the class first loads. init exists
 * only to force that load. randomFart returns one of the three fart sounds, chosen by the caller's
 * random source.
 */
package com.mrcrayfish.furniture.legacy;

import com.mrcrayfish.furniture.core.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.RegistryObject;

public class LegacySounds
{
    /**
     * Every holder here resolves only after registration, so get() on any of them must wait until
     * sounds are registered.
     */
    public static final RegistryObject<SoundEvent> DOOR_BELL = ModSounds.register("legacy.door_bell");
    public static final RegistryObject<SoundEvent> FIRE_ALARM = ModSounds.register("legacy.fire_alarm");
    public static final RegistryObject<SoundEvent> ZAP = ModSounds.register("legacy.zap");
    public static final RegistryObject<SoundEvent> FLUSH = ModSounds.register("legacy.flush");
    public static final RegistryObject<SoundEvent> SHOWER = ModSounds.register("legacy.shower");
    public static final RegistryObject<SoundEvent> BIN_OPEN = ModSounds.register("legacy.bin_open");
    public static final RegistryObject<SoundEvent> BIN_CLOSE = ModSounds.register("legacy.bin_close");
    public static final RegistryObject<SoundEvent> TAP = ModSounds.register("legacy.tap");
    /**
     * The three fart variants are chosen between by randomFart below.
     */
    public static final RegistryObject<SoundEvent> FART_1 = ModSounds.register("legacy.fart_1");
    public static final RegistryObject<SoundEvent> FART_2 = ModSounds.register("legacy.fart_2");
    public static final RegistryObject<SoundEvent> FART_3 = ModSounds.register("legacy.fart_3");
    public static final RegistryObject<SoundEvent> BLENDER = ModSounds.register("legacy.blender");
    public static final RegistryObject<SoundEvent> DISHWASHER = ModSounds.register("legacy.dishwasher");
    public static final RegistryObject<SoundEvent> KNIFE_CHOP = ModSounds.register("legacy.knife_chop");
    public static final RegistryObject<SoundEvent> MICROWAVE_RUNNING = ModSounds.register("legacy.microwave_running");
    public static final RegistryObject<SoundEvent> MICROWAVE_FINISH = ModSounds.register("legacy.microwave_finish");
    public static final RegistryObject<SoundEvent> TOASTER_DOWN = ModSounds.register("legacy.toaster_down");
    public static final RegistryObject<SoundEvent> TOASTER_UP = ModSounds.register("legacy.toaster_up");
    public static final RegistryObject<SoundEvent> WASHING_MACHINE = ModSounds.register("legacy.washing_machine");
    public static final RegistryObject<SoundEvent> LIGHT_SWITCH = ModSounds.register("legacy.light_switch");
    public static final RegistryObject<SoundEvent> SLIDING_DOOR_OPEN = ModSounds.register("legacy.sliding_door_open");
    public static final RegistryObject<SoundEvent> SLIDING_DOOR_CLOSE = ModSounds.register("legacy.sliding_door_close");
    public static final RegistryObject<SoundEvent> SIZZLE = ModSounds.register("legacy.sizzle");
    public static final RegistryObject<SoundEvent> BOUNCE = ModSounds.register("legacy.bounce");

    public static SoundEvent randomFart(RandomSource random) {
        // Any result other than 0 or 1 falls to FART_3, so the switch always returns a sound.
        return switch (random.m_188503_(3)) {
            // get() resolves the holder at call time, not when the class loads.
            case 0 -> FART_1.get();
            case 1 -> FART_2.get();
            default -> FART_3.get();
        };
    }

    /**
     * Calling this only loads the class, which runs every registration above. LegacyModules.init
     * calls it right after LegacyItems.init.
     */
    public static void init() {}
}
