// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Only five vanilla block tags are here; the public class has many more.
 */
public final class BlockTags
{
    public static final TagKey<Block> f_13039_ = create(new ResourceLocation("fences"));
    public static final TagKey<Block> f_13055_ = create(new ResourceLocation("fence_gates"));
    public static final TagKey<Block> f_13076_ = create(new ResourceLocation("fire"));
    public static final TagKey<Block> f_144280_ = create(new ResourceLocation("mineable/axe"));
    public static final TagKey<Block> f_144282_ = create(new ResourceLocation("mineable/pickaxe"));

    public static TagKey<Block> create(ResourceLocation id) { return TagKey.m_203882_(Registries.f_256747_, id); }
}
