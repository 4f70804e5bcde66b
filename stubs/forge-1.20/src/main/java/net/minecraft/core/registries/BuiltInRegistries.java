// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's registries; here the same objects as Forge's. */
public class BuiltInRegistries
{
    /** ITEM */
    public static final Registry<Item> f_257033_ = (Registry<Item>) ForgeRegistries.ITEMS;
}
