// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item>
{
    /** Each block's item, filled as block items are registered. */
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    public static Item getItemFromBlock(Block block) { return BLOCK_TO_ITEM.get(block); }

    /** setUnlocalizedName */
    public Item func_77655_b(String name) { return this; }

    public int getItemStackLimit() { return 64; }

    /** Used on a block the player right-clicked when the block did not handle the click; a plain item does nothing. */
    public boolean onItemUse(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side) { return false; }

    public void addInformation(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag)
    {
    }

    /** The stacks this item shows in a creative tab; a plain item here carries no tab. */
    public void getSubItems(CreativeTabs tab, NonNullList<ItemStack> items)
    {
    }

    @Override
    public String toString() { return "Item{" + getRegistryName() + "}"; }
}
