/*
 * A drinkable item that, when use finishes, adds food, applies one configured potion effect and
 * either uses up a cup or wears down a thermos. The constructor stores the food amount, effect id,
 * effect length, 1-based strength and the tooltip's name and duration text. func_77659_a starts
 * the use with the length from func_77626_a, and func_77654_b applies the result.
 */
package IxreRex;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;

public class DrinkWithPotion extends Item{
	
	int foodAmount,potID,potTick,potStrongHere;
	String potName, duration;
	boolean therm;
	
	public DrinkWithPotion(int food, int potID, int potTick, int potStrong, String potName, String duration, boolean therm) {
		func_77625_d(1);
		func_77637_a(CreativeTabs.field_78039_h);
		foodAmount = food;
		this.potID = potID;
		this.potTick = potTick;
		potStrongHere = potStrong;
		this.potName = potName;
		this.duration = duration;
		this.therm = therm;
		this.func_77656_e(2);
		this.setNoRepair();
	}
	
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		// The strength is shown as given: potStrong 2 with name Speed reads as "Speed 2
		// (duration)".
		list.add(EnumChatFormatting.BLUE+ potName +" "+ potStrongHere +" " + "("+duration + ")");
	}
	
	public EnumAction func_77661_b(ItemStack itemstack) {
		return EnumAction.DRINK;
	}
	
	public int func_77626_a(ItemStack itemstack) {
		return 16;
	}
	
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// The use length comes from func_77626_a, so changing that 16 changes the wait for every
		// drink of this class.
		player.func_71008_a(stack, func_77626_a(stack));
		return stack;
	}
	
	@Mod.EventHandler
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
		// Both bush teas award FTea.mess before any other step, whatever the player's flags.
		if((stack.func_77973_b() == FTea.bushTea)||(stack.func_77973_b() == FTea.therm_bushTea)) {
			player.func_71064_a(FTea.mess, 1);
		}
		if(!player.field_71075_bZ.field_75098_d) {
			//A thermos takes damage instead of being used up
			if (!therm) {
			--stack.field_77994_a;
			}
			else {
				stack.func_77972_a(1, player);
			}
		}
		if(!world.field_72995_K) {
			player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + foodAmount);
		}
		// Strength is stored 1-based and the effect takes it 0-based, so potStrong 2 becomes
		// amplifier 1. Unlike the food change, this runs whatever field_72995_K is.
		player.func_70690_d(new PotionEffect(potID,potTick,potStrongHere-1));
		
		//Give back the empty cup or thermos
		if (!therm) {
		return stack.field_77994_a <= 0 ? new ItemStack(FTea.teaCup) : stack;
		}
		else {
			// A thermos whose count reaches zero comes back as an empty FTea.thermos.
			return stack.field_77994_a <= 0 ? new ItemStack(FTea.thermos) : stack;
		}
	}
}
