/*
 * Fills a cup from a block: func_77659_a takes the hit from func_77621_a, runs two permission
 * checks, and when the hit block's material is field_151586_h uses one cup, records a stat and
 * yields a FTea.water stack.
 */
package IxreRex;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;

public class TeaCup extends Item {
    public TeaCup(){
    }

    @Mod.EventHandler
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn){//fills the cup with water when used on a water block
        MovingObjectPosition movingobjectposition = func_77621_a(worldIn, playerIn, true);
        if (movingobjectposition == null)
        {
            return itemStackIn;
        }
        else
        {
            // Only a block hit is handled; any other hit type falls through and returns the stack
            // unchanged.
            if (movingobjectposition.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK)
            {
                BlockPos blockpos = movingobjectposition.func_178782_a();
                if (!worldIn.func_175660_a(playerIn, blockpos))
                {
                    return itemStackIn;
                }
                // This check is made on the neighbouring position across the hit face, not on the
                // hit block itself.
                if (!playerIn.func_175151_a(blockpos.func_177972_a(movingobjectposition.field_178784_b), movingobjectposition.field_178784_b, itemStackIn))
                {
                    return itemStackIn;
                }
                if (worldIn.func_180495_p(blockpos).func_177230_c().func_149688_o() == Material.field_151586_h){
                    --itemStackIn.field_77994_a;
                    playerIn.func_71029_a(StatList.field_75929_E[Item.func_150891_b(this)]);

                    // A stack of one becomes the water item directly; otherwise the water goes to
                    // the inventory, or is dropped through func_71019_a when func_70441_a returns
                    // false.
                    if (itemStackIn.field_77994_a <= 0) {
                        return new ItemStack(FTea.water);
                    } else {
                        if (!playerIn.field_71071_by.func_70441_a(new ItemStack(FTea.water))) {
                            playerIn.func_71019_a(new ItemStack(FTea.water, 1, 0), false);
                        }
                    }
                }
            }
            return itemStackIn;
        }
    }
}
