// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult
{
    private final Vec3 location;
    private final Direction direction;
    private final BlockPos blockPos;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside)
    {
        this.location = location;
        this.direction = direction;
        this.blockPos = pos;
    }

    public Vec3 getLocation() { return this.location; }
    public BlockPos m_82425_() { return this.blockPos; }
    public Direction getDirection() { return this.direction; }
}
