package IxreRex;

import net.minecraft.entity.passive.EntityCow;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EntityInteract {
	@SubscribeEvent public boolean onEntityInteract(EntityInteractEvent event) {
		// Only a cow with a tea cup in hand gives milk; the null check covers an empty hand.
		if ((event.target instanceof EntityCow) && event.entityPlayer.func_71045_bC() != null && (event.entityPlayer.func_71045_bC().func_77973_b() == FTea.teaCup)) {
			// The whole held stack is replaced by one milk, so extra cups in that slot are lost.
			event.entityPlayer.field_71071_by.func_70299_a(event.entityPlayer.field_71071_by.field_70461_c, new ItemStack(FTea.milk));
		}
		return true;
	}
}
