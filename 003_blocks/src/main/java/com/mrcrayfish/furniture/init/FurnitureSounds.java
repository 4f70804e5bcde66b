/*
 * Creates the three sound events in the cfm namespace, each registered under its bare name; the
 * blocks share these static constants when they play sounds.
 */
package com.mrcrayfish.furniture.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class FurnitureSounds
{
    public static final SoundEvent food_dispenser_fill = sound("food_dispenser_fill");
    public static final SoundEvent food_dispenser_used = sound("food_dispenser_used");
    public static final SoundEvent fart = sound("fart");

    private static SoundEvent sound(String name)
    {
        return new SoundEvent(new ResourceLocation("cfm", name)).setRegistryName(name);
    }
}
