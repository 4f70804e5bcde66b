// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The item of a block: placing it, its tooltip and its creative listing come from the block. */
public class ItemBlock extends Item
{
    private final Block block;

    public ItemBlock(Block block) { this.block = block; }

    public Block getBlock() { return block; }

    /** Places the block in the clicked air block, or next to the clicked side of a solid one, facing as the block decides. */
    @Override
    public boolean onItemUse(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side)
    {
        if(world.getBlockState(pos).getBlock() != World.AIR)
            pos = pos.offset(side);
        ItemStack stack = player.func_184586_b(hand);
        if(stack.func_190926_b() || world.getBlockState(pos).getBlock() != World.AIR)
            return false;
        IBlockState state = block.func_180642_a(world, pos, side, 0.5F, 1.0F, 0.5F, 0, player);
        world.func_180501_a(pos, state, 11);
        if(block.getSoundType() != null)
            world.func_184133_a(player, pos, block.getSoundType().placeSound, SoundCategory.BLOCKS, 1.0F, 0.8F);
        if(!player.func_184812_l_())
            stack.func_190918_g(1);
        return true;
    }

    @Override
    public void addInformation(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag)
    {
        block.func_190948_a(stack, world, tooltip, flag);
    }

    @Override
    public void getSubItems(CreativeTabs tab, NonNullList<ItemStack> items)
    {
        if(block.getCreativeTab() == tab)
            block.func_149666_a(tab, items);
    }
}
