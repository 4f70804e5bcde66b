/*
 * Implements the cat version of the food dispenser, which holds up to three servings in its
 * blockstate, is refilled only with cat food, and heals hurt ocelots nearby. A click on the server
 * sets it full and returns an empty can. A tick loop started on placement runs every 20 ticks,
 * heals each hurt ocelot in range and spends one level when any ate. The dog dispenser turns into
 * this block when given cat food. This block is kept out of the creative listing, and picking it
 * gives the dog dispenser.
 */
package com.mrcrayfish.furniture.blocks;

import com.mrcrayfish.furniture.init.FurnitureBlocks;
import com.mrcrayfish.furniture.init.FurnitureItems;
import com.mrcrayfish.furniture.init.FurnitureSounds;

import java.util.List;
import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFoodDispenserCat extends BlockFurniture
{
    /**
     * Servings left, 0 to 3, packed into metadata the same way as in the dog dispenser.
     */
    public static final PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 0, 3);

    private static final AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB(0.0, 0.0, 0.125, 1.0, 1.0, 0.875);

    public BlockFoodDispenserCat(Material material, String id)
    {
        super(material, id);
        this.func_149711_c(1.0F);
        this.func_149672_a(SoundType.field_185852_e);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH).func_177226_a(LEVEL, 0));
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess blockAccess, IBlockState blockState, BlockPos pos, EnumFacing side)
    {
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // Faces opposite the placer's horizontal direction so the front points at the player.
        return this.func_176223_P().func_177226_a(field_185512_D, placer.func_174811_aO().func_176734_d());
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        ItemStack heldItem = player.func_184586_b(hand);
        // Full dispensers ignore clicks; any lower level is refilled straight to 3 with one can of
        // cat food.
        if(state.func_177229_b(LEVEL) == 3)
            return false;
        if(!heldItem.func_190926_b())
        {
            if(heldItem.func_77973_b() == FurnitureItems.CAT_FOOD)
            {
                // Only the server changes state and inventory; both sides return true so the click
                // counts as handled.
                if(!world.field_72995_K)
                {
                    world.func_180501_a(pos, state.func_177226_a(LEVEL, 3), 3);
                    if(!player.func_184812_l_())
                    {
                        heldItem.func_190918_g(1);
                    }
                    ItemStack empty = new ItemStack(FurnitureItems.CONSERVE_CAN);
                    // When the inventory is full, the empty can is dropped into the world instead.
                    if(!player.field_71071_by.func_70441_a(empty))
                    {
                        player.func_71019_a(empty, false);
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void func_176213_c(World world, BlockPos pos, IBlockState state)
    {
        // Starts the self-rescheduling tick loop one tick after placement.
        if(!world.field_72995_K)
            world.func_175684_a(pos, this, 1);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
    {
        if(world.field_72995_K)
            return;

        int level = state.func_177229_b(LEVEL);

        // When empty, the ocelot search is skipped but the loop keeps going so feeding resumes
        // after a refill.
        if(level <= 0)
        {
            world.func_175684_a(pos, this, 20);
            return;
        }

        boolean ateFood = false;
        // Grows the one-block box by 1.5 on each side into a 4x4x4 volume around the dispenser.
        AxisAlignedBB searchRegion = new AxisAlignedBB(pos).func_186662_g(1.5);
        List<EntityOcelot> cats = world.func_72872_a(EntityOcelot.class, searchRegion);
        for(EntityOcelot cat : cats)
        {
            // Each ocelot below max health heals by 4; the eating sound is pitched at 1.2, higher
            // than the wolves' 0.8.
            if(cat.func_110143_aJ() < cat.func_110138_aP())
            {
                cat.func_70691_i(4.0F);
                world.func_184133_a(null, cat.func_180425_c(), SoundEvents.field_187537_bA, SoundCategory.NEUTRAL, 1.0F, 1.2F);
                world.func_184133_a(null, pos, FurnitureSounds.food_dispenser_used, SoundCategory.BLOCKS, 1.0F, 1.0F);
                ateFood = true;
            }
        }

        if(ateFood)
        {
            // Only one level is used per tick, no matter how many ocelots ate.
            world.func_180501_a(pos, state.func_177226_a(LEVEL, level - 1), 3);
        }

        world.func_175684_a(pos, this, 20);
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        int meta = state.func_177229_b(field_185512_D).func_176736_b();
        // Facing index in bits 0-1 and level in bits 2-3; for example, index 1 at level 2 packs to
        // 1 | 8 = 9, and 9 unpacks to 9 & 3 = 1 and 9 >> 2 & 3 = 2.
        meta |= state.func_177229_b(LEVEL) << 2;
        return meta;
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        EnumFacing facing = EnumFacing.func_176731_b(meta & 3);
        int level = meta >> 2 & 3;
        return this.func_176223_P().func_177226_a(field_185512_D, facing).func_177226_a(LEVEL, level);
    }

    @Override
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, field_185512_D, LEVEL);
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
    {
        // Pick-block gives the dog dispenser item, because this block is not listed in any
        // creative tab.
        return new ItemStack(FurnitureBlocks.FOOD_DISPENSER);
    }

    /**
     * Left empty, so this variant adds nothing to creative tab listings.
     */
    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items)
    {
    }

    @Override
    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return BOUNDING_BOX;
    }
}
