/*
 * Declares the legacy items as static registry holders, which are registered when the class is
 * first loaded. Food entries go through the food helper, which files them under ITEMS and KITCHEN.
 * The other entries call LegacyRegistry.item directly with their own categories. init does nothing
 * itself; calling it only forces that class load.
 */
package com.mrcrayfish.furniture.legacy;

import com.mrcrayfish.furniture.legacy.LegacyRegistry.Category;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.RegistryObject;

public class LegacyItems {
    /**
     * Each FoodProperties is built eagerly here from its m_38760_ and m_38758_ values. The Item
     * itself is only created later, when the registry runs the supplier.
     */
    public static final RegistryObject<Item> FLESH = food("flesh", new FoodProperties.Builder().m_38760_(1).m_38758_(2F).m_38767_());
    public static final RegistryObject<Item> COOKED_FLESH = food("cooked_flesh", new FoodProperties.Builder().m_38760_(4).m_38758_(4F).m_38767_());
    public static final RegistryObject<Item> BREAD_SLICE = food("bread_slice", new FoodProperties.Builder().m_38760_(2).m_38758_(0.6F).m_38767_());
    public static final RegistryObject<Item> TOAST = food("toast", new FoodProperties.Builder().m_38760_(4).m_38758_(0.6F).m_38767_());
    public static final RegistryObject<Item> SAUSAGE = food("sausage", new FoodProperties.Builder().m_38760_(1).m_38758_(0.6F).m_38767_());
    public static final RegistryObject<Item> COOKED_SAUSAGE = food("cooked_sausage", new FoodProperties.Builder().m_38760_(4).m_38758_(0.6F).m_38767_());
    /**
     * The raw kebab adds a MobEffectInstance of f_19612_ for 600 ticks at amplifier 0, applied
     * with chance 0.30. The instance comes from a lambda, so a new one is made each time it is
     * requested.
     */
    public static final RegistryObject<Item> KEBAB = food("kebab", new FoodProperties.Builder().m_38760_(1).m_38758_(0.6F).effect(() -> new MobEffectInstance(MobEffects.f_19612_, 600, 0), 0.30F).m_38767_());
    public static final RegistryObject<Item> COOKED_KEBAB = food("cooked_kebab", new FoodProperties.Builder().m_38760_(4).m_38758_(0.6F).m_38767_());
    /**
     * The knife sets m_41503_ to 100 and is listed under both ITEMS and KITCHEN.
     */
    public static final RegistryObject<Item> KNIFE = LegacyRegistry.item("knife", () -> new Item(new Item.Properties().m_41503_(100)), Category.ITEMS, Category.KITCHEN);
    public static final RegistryObject<Item> SOAP = LegacyRegistry.item("soap", () -> new Item(new Item.Properties()), Category.ITEMS, Category.KITCHEN);
    /**
     * Both soapy waters set m_41487_ to 1 and give Items.f_42446_ to m_41495_.
     */
    public static final RegistryObject<Item> SOAPY_WATER = LegacyRegistry.item("soapy_water", () -> new Item(new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)), Category.ITEMS, Category.KITCHEN);
    public static final RegistryObject<Item> SUPER_SOAPY_WATER = LegacyRegistry.item("super_soapy_water", () -> new Item(new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)), Category.ITEMS, Category.KITCHEN);
    public static final RegistryObject<Item> COOL_PACK = LegacyRegistry.item("cool_pack", () -> new Item(new Item.Properties()), Category.ITEMS, Category.KITCHEN);
    public static final RegistryObject<Item> INK_CARTRIDGE = LegacyRegistry.item("ink_cartridge", () -> new Item(new Item.Properties()), Category.ITEMS, Category.ELECTRONICS);
    /**
     * Crowbar and hammer are filed under ITEMS only.
     */
    public static final RegistryObject<Item> CROWBAR = LegacyRegistry.item("crowbar", () -> new Item(new Item.Properties().m_41487_(1)), Category.ITEMS);
    public static final RegistryObject<Item> HAMMER = LegacyRegistry.item("hammer", () -> new Item(new Item.Properties().m_41487_(1)), Category.ITEMS);
    public static final RegistryObject<Item> TV_REMOTE = LegacyRegistry.item("tv_remote", () -> new Item(new Item.Properties().m_41487_(1)), Category.ITEMS, Category.ELECTRONICS);
    /**
     * Registered with no categories, so addToCategories adds nothing and this item appears in no
     * CATEGORIES list.
     */
    public static final RegistryObject<Item> CEILING_FAN_FANS = LegacyRegistry.item("ceiling_fan_fans", () -> new Item(new Item.Properties()));

    /**
     * Shared by all eight food entries, so every food lands in both ITEMS and KITCHEN with the
     * given properties.
     */
    private static RegistryObject<Item> food(String name, FoodProperties food) {
        return LegacyRegistry.item(name, () -> new Item(new Item.Properties().m_41489_(food)), Category.ITEMS, Category.KITCHEN);
    }

    /**
     * Calling this only loads the class, which runs every static registration above.
     */
    public static void init() {}
}
