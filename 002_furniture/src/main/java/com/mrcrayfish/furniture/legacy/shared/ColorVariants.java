/*
 * Recolors furniture by swapping a block for its same-type variant in another dye color, finding
 * variants by registry id rather than by a fixed table.
 */
package com.mrcrayfish.furniture.legacy.shared;

import com.mrcrayfish.furniture.legacy.LegacyUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class ColorVariants
{
    public static boolean tryRecolor(String type, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand)
    {
        // Blocks that are not one of the registered colored variants of type are declined with
        // false before any recolor is tried.
        if(!isColored(type, state.m_60734_()))
            return false;
        return LegacyUtil.tryRecolor(state, level, pos, player, hand, color -> get(type, color));
    }

    private static boolean isColored(String type, Block block)
    {
        for(DyeColor color : DyeColor.values())
        {
            if(block == get(type, color))
                return true;
        }
        return false;
    }

    private static Block get(String type, DyeColor color)
    {
        // Ids take the form furniture_restored:<dye name>_<type>, so type sofa with a dye named
        // red gives red_sofa. An unregistered id gives null, which never matches a real block in
        // isColored.
        final ResourceLocation id = new ResourceLocation("furniture_restored", color.m_41065_() + "_" + type);
        return ForgeRegistries.BLOCKS.containsKey(id) ? ForgeRegistries.BLOCKS.getValue(id) : null;
    }
}
