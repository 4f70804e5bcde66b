// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A kind of block: its states, shape and the hooks the world calls. Each hook's default is the plain cube's. */
public class Block extends IForgeRegistryEntry.Impl<Block>
{
    private static final AxisAlignedBB FULL_BLOCK_AABB = new AxisAlignedBB(0, 0, 0, 1, 1, 1);

    /** blockState */
    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultState;
    private CreativeTabs creativeTab;
    private SoundType soundType;

    public Block(Material material)
    {
        this.field_176227_L = this.func_180661_e();
        this.func_180632_j(this.field_176227_L.func_177621_b());
    }

    /** createBlockState: no properties. */
    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }

    /** setDefaultState */
    protected final void func_180632_j(IBlockState state) { this.defaultState = state; }

    /** getDefaultState */
    public final IBlockState func_176223_P() { return defaultState; }

    /** setHardness */
    public Block func_149711_c(float hardness) { return this; }

    /** setSoundType */
    public Block func_149672_a(SoundType soundType)
    {
        this.soundType = soundType;
        return this;
    }

    public SoundType getSoundType() { return soundType; }

    /** setUnlocalizedName */
    public Block func_149663_c(String name) { return this; }

    /** setCreativeTab */
    public Block func_149647_a(CreativeTabs tab)
    {
        this.creativeTab = tab;
        return this;
    }

    public CreativeTabs getCreativeTab() { return creativeTab; }

    /** getMetaFromState */
    public int func_176201_c(IBlockState state) { return 0; }

    /** getStateFromMeta */
    public IBlockState func_176203_a(int meta) { return func_176223_P(); }

    /** getStateForPlacement */
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        return func_176203_a(meta);
    }

    /** onBlockActivated: false lets the held item act instead. */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    /** onBlockAdded: the server world calls it when this block replaces another. */
    public void func_176213_c(World world, BlockPos pos, IBlockState state)
    {
    }

    /** updateTick: a scheduled update falling due. */
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
    {
    }

    /** onEntityWalk: an entity on the ground moved while standing on this block. */
    public void func_176199_a(World world, BlockPos pos, Entity entity)
    {
    }

    /** getBoundingBox */
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return FULL_BLOCK_AABB; }

    /** addCollisionBoxToList: the bounding box is the collision box. */
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entity, boolean isActualState)
    {
        func_185492_a(pos, entityBox, collidingBoxes, func_185496_a(state, world, pos));
    }

    /** addCollisionBoxToList: adds the block-local box, moved to pos, where it meets the entity's box. */
    protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable AxisAlignedBB blockBox)
    {
        if(blockBox != null && entityBox.intersects(blockBox.offset(pos)))
            collidingBoxes.add(blockBox.offset(pos));
    }

    /** getBlockFaceShape */
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.SOLID; }

    /** getRenderLayer */
    public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }

    /** addInformation: the tooltip lines of this block's item. */
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag)
    {
    }

    /** getSubBlocks: the stacks this block shows in its creative tab. */
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) { items.add(new ItemStack(this)); }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) { return new ItemStack(this); }

    @Override
    public String toString() { return "Block{" + getRegistryName() + "}"; }
}
