// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.entity;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Something in the world with a position, a box of width by height, a look direction and an age in ticks. */
public class Entity
{
    public final World world;
    public double posX, posY, posZ, motionX;
    public float rotationYaw;
    public boolean onGround;
    /** ticksExisted */
    public int field_70173_aa;
    private final float width, height;

    public Entity(World world, float width, float height)
    {
        this.world = world;
        this.width = width;
        this.height = height;
    }

    public void setPosition(double x, double y, double z)
    {
        posX = x;
        posY = y;
        posZ = z;
    }

    /** getPosition: the block the entity's feet are in. */
    public BlockPos func_180425_c() { return new BlockPos(posX, posY, posZ); }

    /** getHorizontalFacing: from the yaw, 0 looking south, 90 west, 180 north, 270 east. */
    public EnumFacing func_174811_aO() { return EnumFacing.func_176731_b((int) Math.floor(rotationYaw * 4.0F / 360.0F + 0.5D) & 3); }

    public AxisAlignedBB getEntityBoundingBox()
    {
        return new AxisAlignedBB(posX - width / 2, posY, posZ - width / 2, posX + width / 2, posY + height, posZ + width / 2);
    }

    /** One tick: ages, then moves by its motion; moving on the ground walks on the block below its feet. */
    public void onUpdate()
    {
        field_70173_aa++;
        if(motionX == 0)
            return;
        posX += motionX;
        if(onGround)
        {
            BlockPos below = new BlockPos(posX, posY - 0.2, posZ);
            world.getBlockState(below).getBlock().func_176199_a(world, below, this);
        }
    }
}
