/*
 * Defines a low litter box block that plays a sound from time to time while an ocelot walks on it.
 * The selection and collision shapes use the same 0.3-tall box, and placement turns it to face the
 * player.
 */
package com.mrcrayfish.furniture.blocks;

import com.mrcrayfish.furniture.init.FurnitureSounds;

import java.util.List;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockLitterBox extends BlockFurniture
{
    /**
     * Covers the full footprint but is only 0.3 of a block high.
     */
    private static final AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 0.3, 1.0);

    public BlockLitterBox(Material material, String id)
    {
        super(material,id);
        this.func_149711_c(1.0F);
        this.func_149672_a(SoundType.field_185848_a);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return BOUNDING_BOX;
    }

    @Override
    public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn)
    {
        // The sound is played only from the server, with no excluded player, so every nearby
        // client hears it.
        if(worldIn.field_72995_K)
            return;
        if(entityIn instanceof EntityOcelot)
        {
            // Plays only when the ocelot's age in ticks is a multiple of 200 during a walk check,
            // so at most once per 200 ticks for each ocelot.
            if(entityIn.field_70173_aa % 200 == 0)
            {
                worldIn.func_184133_a(null, pos, FurnitureSounds.fart, SoundCategory.BLOCKS, 1.0F, 1.0F);
            }
        }
    }

    @Override
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entity, boolean isActualState)
    {
        // Uses the low box as the collision shape, so entities stand at 0.3 height rather than on
        // a full block.
        func_185492_a(pos, entityBox, collidingBoxes, BOUNDING_BOX);
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // Faces opposite the placer's horizontal direction, toward the player.
        return this.func_176223_P().func_177226_a(field_185512_D, placer.func_174811_aO().func_176734_d());
    }
}
