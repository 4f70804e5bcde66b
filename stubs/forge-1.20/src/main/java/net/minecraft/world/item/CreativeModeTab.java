// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

/** A creative tab: the items its generator lists. */
public class CreativeModeTab
{
    public interface Output { void m_246342_(ItemStack stack); }
    public interface ItemDisplayParameters {}
    public interface DisplayItemsGenerator { void m_257865_(ItemDisplayParameters parameters, Output output); }

    private final DisplayItemsGenerator generator;

    private CreativeModeTab(DisplayItemsGenerator generator) { this.generator = generator; }

    public static Builder builder() { return new Builder(); }

    /** The stacks the tab shows, in the generator's order. */
    public List<ItemStack> getDisplayItems()
    {
        List<ItemStack> items = new ArrayList<>();
        generator.m_257865_(new ItemDisplayParameters() {}, items::add);
        return items;
    }

    public static class Builder
    {
        private DisplayItemsGenerator generator = (p, o) -> {};

        public Builder m_257941_(Component title) { return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(generator); }
    }
}
