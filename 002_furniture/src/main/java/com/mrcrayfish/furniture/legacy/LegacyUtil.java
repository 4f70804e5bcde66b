/*
 * Static helpers for the legacy furniture blocks. horizontalShapes turns one box, measured in 0–16
 * pixel units, into four rotated shapes keyed by direction. union merges shapes. tryRecolor swaps
 * a block for its dyed variant. It uses copyProperties to carry state values across and saved
 * block entity data to carry contents across. get resolves the registered block for a color from a
 * color-to-registry map.
 */
package com.mrcrayfish.furniture.legacy;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.RegistryObject;

/**
 * Helper methods shared between the restored legacy blocks. None of this touches any vanilla
 * block logic; it only builds shapes and swaps colored blocks.
 */
public class LegacyUtil
{
    /**
     * Generates collision / outline shapes for all four horizontal directions by applying a
     * 90 degree rotation to the base shape. The given box is the shape for the base direction.
     */
    public static Map<Direction, VoxelShape> horizontalShapes(Direction base, double x1, double y1, double z1, double x2, double y2, double z2)
    {
        Map<Direction, VoxelShape> map = new EnumMap<>(Direction.class);
        Direction direction = base;
        // The box is tracked only by its x and z corners, because a horizontal rotation never
        // changes y.
        double[] coords = new double[]{x1, z1, x2, z2};
        for(int i = 0; i < 4; i++)
        {
            // Min and max are needed because the rotation swaps which corner is smaller: 16 - z1
            // is greater than 16 - z2 whenever z1 < z2.
            map.put(direction, Block.m_49796_(Math.min(coords[0], coords[2]), y1, Math.min(coords[1], coords[3]), Math.max(coords[0], coords[2]), y2, Math.max(coords[1], coords[3])));
            // Rotates the corners a quarter turn inside the 0–16 block, mapping (x, z) to (16 - z,
            // x). For example, the basin's EAST box at x 8–16, z 3–13 becomes x 3–13, z 8–16 for
            // the next direction.
            coords = new double[]{16 - coords[1], coords[0], 16 - coords[3], coords[2]};
            // Advances to the direction that receives the rotated box, so the four passes fill
            // four entries.
            direction = direction.m_122427_();
        }
        return map;
    }

    /**
     * Recolors a block using a dye item. The replacement block keeps every blockstate property
     * that exists on both definitions, so a chair keeps its facing after being recolored.
     */
    public static boolean tryRecolor(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, Function<DyeColor, Block> colored)
    {
        ItemStack held = player.m_21120_(hand);
        if(!(held.m_41720_() instanceof DyeItem dye))
            return false;

        DyeColor color = dye.m_41089_();
        Block newBlock = colored.apply(color);
        // If the color has no variant, or that variant is already in place, the dye is left unused
        // and the call reports no interaction.
        if(newBlock == null || newBlock == state.m_60734_())
            return false;

        // The world is changed only on the server. The client still returns true once a different
        // color applies.
        if(!level.m_5776_())
        {
            BlockEntity old = level.m_7702_(pos);
            // Block entity data is saved before the swap and loaded into the new block's entity
            // afterwards, so contents survive recoloring. If the new block has no entity, the
            // saved data is dropped.
            CompoundTag nbt = old != null ? old.m_187482_() : null;
            if(old != null)
                level.m_46747_(pos);
            // The new block's default state takes every property value the old state shares, such
            // as its facing.
            level.m_7731_(pos, copyProperties(state, newBlock.m_49966_()), 3);
            BlockEntity next = level.m_7702_(pos);
            if(next != null && nbt != null)
            {
                next.m_142466_(nbt);
                next.m_6596_();
            }
            // One dye is consumed unless the player's f_35937_ ability flag is set.
            if(!player.m_150110_().f_35937_)
                held.m_41774_(1);
        }
        return true;
    }

    /**
     * Copies every shared blockstate property from the source state onto a default state of
     * a different block.
     */
    public static BlockState copyProperties(BlockState source, BlockState target)
    {
        for(Property<?> property : source.m_61147_())
        {
            if(target.m_61138_(property))
                target = target.m_61124_((Property) property, source.m_61143_((Property) property));
        }
        return target;
    }

    public static Block get(Map<DyeColor, RegistryObject<Block>> map, DyeColor color)
    {
        // The map must hold an entry for the color. The registry object is resolved on every call.
        return map.get(color).get();
    }

    public static VoxelShape union(VoxelShape... shapes)
    {
        // Starts from the empty shape and joins each argument in turn, so a call with no arguments
        // yields an empty shape.
        VoxelShape combined = Shapes.m_83040_();
        for(VoxelShape shape : shapes)
        {
            combined = Shapes.m_83110_(combined, shape);
        }
        return combined;
    }
}
