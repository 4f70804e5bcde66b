/*
 * The mod's sound events; register makes one under furniture_restored:<name>.
 */
package com.mrcrayfish.furniture.core;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds
{
    public static final DeferredRegister<SoundEvent> REGISTER = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "furniture_restored");

    /**
     * The dotted name is kept whole as the path, so this event's id is
     * furniture_restored:block.cabinet.open.
     */
    public static final RegistryObject<SoundEvent> BLOCK_CABINET_OPEN = register("block.cabinet.open");
    public static final RegistryObject<SoundEvent> BLOCK_CABINET_CLOSE = register("block.cabinet.close");

    public static RegistryObject<SoundEvent> register(String name)
    {
        // The same name builds both the registry key and the event's own location, so the two
        // always agree; the event itself is made only when the registry fires.
        return REGISTER.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("furniture_restored", name)));
    }
}
