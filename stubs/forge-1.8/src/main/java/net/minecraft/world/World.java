// Plain stand-in for the Minecraft 1.8 / Forge host, written for this project; not the host's code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;

/** A world: blocks by position (air where none is set), entities in a list, and which side it runs on. */
public class World {
    /** True for the client's copy of the world. */
    public final boolean field_72995_K;
    public final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    /** Half the side of the world border around 0,0; nothing outside may be changed. */
    public int border = 30_000_000;

    public World(boolean remote) { field_72995_K = remote; }

    public IBlockState func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.air.state); }

    public void setBlock(BlockPos pos, Block block) {
        if (block == Blocks.air) blocks.remove(pos);
        else blocks.put(pos, block.state);
    }

    public boolean func_175660_a(EntityPlayer player, BlockPos pos) {
        return Math.abs(pos.x()) < border && Math.abs(pos.z()) < border;
    }

    /** Walks the player's line of sight from the eyes up to reach blocks; the first block entered (liquids only if asked) is hit on the face it was entered through. */
    public MovingObjectPosition rayTrace(EntityPlayer player, double reach, boolean liquids) {
        double yaw = Math.toRadians(player.yaw), pitch = Math.toRadians(player.pitch), eye = player.y + 1.62;
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        BlockPos prev = cell(player.x, eye, player.z);
        for (double t = 0; t <= reach; t += 0.01) {
            BlockPos c = cell(player.x + dx * t, eye + dy * t, player.z + dz * t);
            if (c.equals(prev)) continue;
            IBlockState state = blocks.get(c);
            if (state != null && (liquids || !state.func_177230_c().func_149688_o().liquid)) {
                EnumFacing side = prev.y() != c.y() ? (prev.y() > c.y() ? EnumFacing.UP : EnumFacing.DOWN)
                    : prev.x() != c.x() ? (prev.x() > c.x() ? EnumFacing.EAST : EnumFacing.WEST)
                    : prev.z() > c.z() ? EnumFacing.SOUTH : EnumFacing.NORTH;
                return new MovingObjectPosition(MovingObjectPosition.MovingObjectType.BLOCK, side, c);
            }
            prev = c;
        }
        return null;
    }

    private static BlockPos cell(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
