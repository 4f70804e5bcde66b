// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

/** Handlers land in Minecraft.m_91087_()'s blockColors / itemColors, read by its blockColor / itemColor. */
public abstract class RegisterColorHandlersEvent extends Event
{
    public static class Block extends RegisterColorHandlersEvent
    {
        public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks)
        {
            for(net.minecraft.world.level.block.Block block : blocks)
                Minecraft.m_91087_().blockColors.put(block, color);
        }
    }

    public static class Item extends RegisterColorHandlersEvent
    {
        public void register(ItemColor color, ItemLike... items)
        {
            for(ItemLike item : items)
                Minecraft.m_91087_().itemColors.put(item.m_5456_(), color);
        }
    }
}
