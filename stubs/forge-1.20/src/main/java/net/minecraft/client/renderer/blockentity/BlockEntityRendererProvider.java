// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity>
{
    BlockEntityRenderer<T> create(Context context);

    /**
     * Only two parts; Minecraft's context also supplies render dispatchers and the entity model
     * set.
     */
    class Context
    {
        private final ItemRenderer itemRenderer;
        private final Font font;

        public Context(ItemRenderer itemRenderer, Font font)
        {
            this.itemRenderer = itemRenderer;
            this.font = font;
        }

        public ItemRenderer m_234447_()
        {
            return this.itemRenderer;
        }

        public Font m_173586_()
        {
            return this.font;
        }
    }
}
