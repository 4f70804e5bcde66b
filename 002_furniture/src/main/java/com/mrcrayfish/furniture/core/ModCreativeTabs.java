/*
 * The mod's creative tab: every item of the LegacyRegistry categories once, in category order.
 * An item implementing CreativeItem adds its own stacks.
 */
package com.mrcrayfish.furniture.core;

import com.mrcrayfish.furniture.item.CreativeItem;
import com.mrcrayfish.furniture.legacy.LegacyRegistry;
import com.mrcrayfish.furniture.legacy.shared.SharedContent;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs
{
    /**
     * Tabs go into the game's creative tab registry under the mod's namespace, so this tab's id is
     * furniture_restored:furniture.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTER = DeferredRegister.create(Registries.f_279569_, "furniture_restored");

    public static final RegistryObject<CreativeModeTab> FURNITURE = REGISTER.register("furniture", () -> CreativeModeTab.builder()
        .m_257941_(Component.m_237115_("itemGroup.furniture_restored"))
        .m_257737_(() -> new ItemStack(SharedContent.STONE_CHAIR.get()))
        .m_257501_((parameters, output) -> {
            // A LinkedHashSet keeps items in the order first met, categories in map order, and
            // drops an item listed in several categories so it shows once.
            Set<Item> items = new LinkedHashSet<>();
            // Supplier::get resolves each registry entry, which needs the items registered; this
            // lambda runs when the tab's contents are built, not when the tab is.
            LegacyRegistry.CATEGORIES.values().forEach(list -> list.stream().map(Supplier::get).forEach(items::add));
            for(Item item : items)
            {
                if(item instanceof CreativeItem creativeItem)
                {
                    // The item decides which stacks to show and how many, each handed to the
                    // output as it is made.
                    creativeItem.fill(output::m_246342_);
                }
                else
                {
                    // Any other item shows as one default stack.
                    output.m_246342_(new ItemStack(item));
                }
            }
        })
        .m_257652_());
}
