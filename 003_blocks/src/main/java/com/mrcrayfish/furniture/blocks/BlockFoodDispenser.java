/*
 * Implements a dog food dispenser block that holds up to three servings in its blockstate and
 * heals hurt wolves nearby. A right-click with dog food on the server fills it to level 3 and
 * hands back an empty can. A right-click with cat food replaces it in place with the cat dispenser
 * block. Once placed, the block starts a server tick that reschedules itself every 20 ticks,
 * healing each hurt wolf in range and spending one level if any ate. Facing and level are packed
 * together into metadata, so both survive saving.
 */
package com.mrcrayfish.furniture.blocks;

import com.mrcrayfish.furniture.init.FurnitureBlocks;
import com.mrcrayfish.furniture.init.FurnitureItems;
import com.mrcrayfish.furniture.init.FurnitureSounds;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockFoodDispenser extends BlockFurniture
{
    /**
     * Servings left, where 0 is empty and 3 is full; clicks refill only below 3 and the tick loop
     * counts down by one.
     */
    public static final PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 0, 3);

    /**
     * Spans the full block on x and y but leaves 0.125 open at each z side; this same box is
     * returned whatever the facing.
     */
    private static final AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB(0.0, 0.0, 0.125, 1.0, 1.0, 0.875);

    public BlockFoodDispenser(Material material, String id)
    {
        super(material, id);
        this.func_149711_c(1.0F);
        this.func_149672_a(SoundType.field_185852_e);
        // The default state faces north and starts empty, so a freshly placed dispenser feeds
        // nothing until it is filled.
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
        // Faces opposite the placer's horizontal direction so the front points back at the player;
        // the level stays at its default of 0.
        return this.func_176223_P().func_177226_a(field_185512_D, placer.func_174811_aO().func_176734_d());
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        ItemStack heldItem = player.func_184586_b(hand);
        // A full dispenser rejects the click, so no food is used and no can is given.
        if(state.func_177229_b(LEVEL) == 3)
            return false;
        if(!heldItem.func_190926_b())
        {
            if(heldItem.func_77973_b() == FurnitureItems.DOG_FOOD)
            {
                // State, item and inventory changes happen only on the server; the client still
                // returns true so the click counts as handled.
                if(!world.field_72995_K)
                {
                    // Refilling always jumps straight to 3 whatever the current level, so topping
                    // up a level-1 dispenser still costs a whole can.
                    world.func_180501_a(pos, state.func_177226_a(LEVEL, 3), 3);
                    if(!player.func_184812_l_())
                    {
                        heldItem.func_190918_g(1);
                    }
                    world.func_184133_a(null, pos, FurnitureSounds.food_dispenser_fill, SoundCategory.BLOCKS, 1.0F, 1.0F);
                    ItemStack empty = new ItemStack(FurnitureItems.CONSERVE_CAN);
                    // If the inventory has no room, the can is dropped into the world instead of
                    // being lost.
                    if(!player.field_71071_by.func_70441_a(empty))
                    {
                        player.func_71019_a(empty, false);
                    }
                }
                return true;
            }
            else if(heldItem.func_77973_b() == FurnitureItems.CAT_FOOD)
            {
                if(!world.field_72995_K)
                {
                    // Swaps in the cat dispenser, copying this block's facing and setting it full,
                    // so cat food converts any dog dispenser that is not full.
                    IBlockState catState = FurnitureBlocks.FOOD_DISPENSER_CAT.func_176223_P().func_177226_a(field_185512_D, state.func_177229_b(field_185512_D)).func_177226_a(LEVEL, 3);
                    world.func_180501_a(pos, catState, 3);
                    world.func_184133_a(null, pos, FurnitureSounds.food_dispenser_fill, SoundCategory.BLOCKS, 1.0F, 1.0F);
                    if(!player.func_184812_l_())
                    {
                        heldItem.func_190918_g(1);
                    }
                    ItemStack empty = new ItemStack(FurnitureItems.CONSERVE_CAN);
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
        // Starts the feeding loop one tick after placement; the tick method then keeps
        // rescheduling itself.
        if(!world.field_72995_K)
            world.func_175684_a(pos, this, 1);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
    {
        if(world.field_72995_K)
            return;

        int level = state.func_177229_b(LEVEL);

        // An empty dispenser skips the wolf search but still reschedules, so the loop is still
        // running once it is refilled.
        if(level <= 0)
        {
            world.func_175684_a(pos, this, 20);
            return;
        }

        boolean ateFood = false;
        // A one-block box grown by 1.5 on every side, giving a 4x4x4 search volume centred on the
        // dispenser.
        AxisAlignedBB searchRegion = new AxisAlignedBB(pos).func_186662_g(1.5);
        List<EntityWolf> wolves = world.func_72872_a(EntityWolf.class, searchRegion);
        for(EntityWolf wolf : wolves)
        {
            // Only wolves below max health eat, and each heals by 4, so every hurt wolf in range
            // heals on the same tick.
            if(wolf.func_110143_aJ() < wolf.func_110138_aP())
            {
                wolf.func_70691_i(4.0F);
                world.func_184133_a(null, wolf.func_180425_c(), SoundEvents.field_187537_bA, SoundCategory.NEUTRAL, 1.0F, 0.8F);
                world.func_184133_a(null, pos, FurnitureSounds.food_dispenser_used, SoundCategory.BLOCKS, 1.0F, 1.0F);
                ateFood = true;
            }
        }

        if(ateFood)
        {
            // One level is spent per tick in which anything ate, however many wolves fed: three
            // wolves healing together still take the level only from 3 to 2.
            world.func_180501_a(pos, state.func_177226_a(LEVEL, level - 1), 3);
        }

        world.func_175684_a(pos, this, 20);
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        // The low two bits hold the horizontal facing index and bits 2-3 hold the level; for
        // example, index 2 at level 3 gives 2 | 12 = 14, and decoding 14 gives 14 & 3 = 2 and 14
        // >> 2 & 3 = 3.
        int meta = state.func_177229_b(field_185512_D).func_176736_b();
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
        // Both facing and level must be registered here, or the state setters above reject them.
        return new BlockStateContainer(this, field_185512_D, LEVEL);
    }

    @Override
    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced)
    {
        // Holding shift shows the localised description wrapped to a width of 150; otherwise only
        // a yellow hint line is shown.
        if(GuiScreen.func_146272_n())
        {
            tooltip.addAll(Minecraft.func_71410_x().field_71466_p.func_78271_c(I18n.func_135052_a("cfm.food_dispenser.info"), 150));
        }
        else
        {
            tooltip.add(TextFormatting.YELLOW + I18n.func_135052_a("cfm.info"));
        }
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return BOUNDING_BOX;
    }
}
