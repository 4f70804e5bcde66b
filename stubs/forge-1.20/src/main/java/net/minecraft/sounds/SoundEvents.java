// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents
{
    public static final SoundEvent f_11769_ = of("item.bottle.empty");
    public static final SoundEvent f_11770_ = of("item.bottle.fill");
    public static final SoundEvent f_11778_ = of("item.bucket.empty");
    public static final SoundEvent f_11781_ = of("item.bucket.fill");
    public static final SoundEvent f_11911_ = of("entity.generic.drink");
    public static final SoundEvent f_11936_ = of("block.fire.ambient");
    public static final SoundEvent f_11942_ = of("block.fire.extinguish");
    public static final SoundEvent f_12088_ = of("block.stone_button.click_on");
    public static final SoundEvent f_12275_ = of("entity.player.levelup");
    public static final SoundEvent f_12321_ = of("entity.player.burp");
    public static final SoundEvent f_12591_ = of("block.slime_block.step");
    public static final SoundEvent f_12639_ = of("block.slime_block.break");
    public static final SoundEvent f_12640_ = of("block.slime_block.fall");
    public static final SoundEvent f_12641_ = of("block.slime_block.hit");
    public static final SoundEvent FENCE_GATE_OPEN = of("block.fence_gate.open");
    public static final SoundEvent FENCE_GATE_CLOSE = of("block.fence_gate.close");
    public static final SoundEvent f_12642_ = of("block.slime_block.place");
    /**
     * Sounds are built here without being added to any registry, unlike Minecraft, whose
     * SoundEvents registers each one; only the sounds listed here exist.
     */
    private static SoundEvent of(String path) { return SoundEvent.m_262824_(new ResourceLocation(path)); }
}
