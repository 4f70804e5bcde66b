/*
 * An output slot that items can only be taken from. It tallies how many items each take removes
 * and hands that tally to the stack. On the server side it also grants freezer experience, then
 * announces the result through an ItemSolidifyEvent and the FREEZER_FREEZE trigger.
 */
package com.mrcrayfish.furniture.inventory.container.slot;

import com.mrcrayfish.furniture.event.ItemSolidifyEvent;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;
import com.mrcrayfish.furniture.tileentity.FreezerBlockEntity;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

public class FreezerResultSlot extends Slot {
   private final Player player;
   private int removeCount;

   public FreezerResultSlot(Player player, Container container, int index, int xPosition, int yPosition) {
      super(container, index, xPosition, yPosition);
      this.player = player;
   }

   /**
    * Returns false for every stack, whatever the stack holds.
    */
   public boolean m_5857_(ItemStack stack) {
      return false;
   }

   public ItemStack m_6201_(int amount) {
      if (this.m_6657_()) {
         // The tally grows by the smaller of the requested amount and the current stack's m_41613_
         // value. For example, asking for 64 against a value of 10 adds 10.
         this.removeCount += Math.min(amount, this.m_7993_().m_41613_());
      }

      return super.m_6201_(amount);
   }

   /**
    * Runs the shared m_5845_ step before the parent's handling of the take.
    */
   public void m_142406_(Player thePlayer, ItemStack stack) {
      this.m_5845_(stack);
      super.m_142406_(thePlayer, stack);
   }

   protected void m_7169_(ItemStack stack, int amount) {
      this.removeCount += amount;
      this.m_5845_(stack);
   }

   /**
    * Both take paths end here. The accumulated removeCount is handed to the stack first, so every
    * path must add to the tally before calling this.
    */
   protected void m_5845_(ItemStack stack) {
      stack.m_41678_(this.player.m_9236_(), this.player, this.removeCount);
      // Experience is spawned only when f_46443_ is false for the player's level and the backing
      // container is a FreezerBlockEntity.
      if (!this.player.m_9236_().f_46443_ && this.f_40218_ instanceof FreezerBlockEntity freezer) {
         freezer.spawnExperience(this.player);
      }

      // Resetting here means the next take counts from zero rather than adding to earlier takes.
      this.removeCount = 0;
      MinecraftForge.EVENT_BUS.post(new ItemSolidifyEvent(this.player, stack));
      LegacyTriggers.FREEZER_FREEZE.trigger(this.player);
   }
}
