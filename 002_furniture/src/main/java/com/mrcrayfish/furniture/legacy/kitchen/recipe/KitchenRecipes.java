/*
 * Registers the kitchen recipe types and their serializers through the mod's deferred registers,
 * creates two item tag keys, and offers a lookup for single-input machine recipes. Each machine
 * serializer gets the holder of its own type, so the recipes it parses report the matching type.
 * The init method has an empty body; calling it forces this class to load, which runs the static
 * registrations.
 */
package com.mrcrayfish.furniture.legacy.kitchen.recipe;

import com.mrcrayfish.furniture.core.ModRecipeSerializers;
import com.mrcrayfish.furniture.core.ModRecipeTypes;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

public class KitchenRecipes
{
    public static final RegistryObject<RecipeType<MachineRecipe>> OVEN = type("oven");
    public static final RegistryObject<RecipeType<MachineRecipe>> MICROWAVE = type("microwave");
    public static final RegistryObject<RecipeType<MachineRecipe>> TOASTER = type("toaster");
    public static final RegistryObject<RecipeType<MachineRecipe>> CHOPPING_BOARD = type("chopping_board");

    public static final RegistryObject<RecipeType<BlenderRecipe>> BLENDER = type("blender");

    /**
     * Each serializer is registered under the same name as its type.
     */
    public static final RegistryObject<MachineRecipe.Serializer> OVEN_SERIALIZER = ModRecipeSerializers.REGISTER.register("oven", () -> new MachineRecipe.Serializer(OVEN));
    public static final RegistryObject<MachineRecipe.Serializer> MICROWAVE_SERIALIZER = ModRecipeSerializers.REGISTER.register("microwave", () -> new MachineRecipe.Serializer(MICROWAVE));
    public static final RegistryObject<MachineRecipe.Serializer> TOASTER_SERIALIZER = ModRecipeSerializers.REGISTER.register("toaster", () -> new MachineRecipe.Serializer(TOASTER));
    public static final RegistryObject<MachineRecipe.Serializer> CHOPPING_BOARD_SERIALIZER = ModRecipeSerializers.REGISTER.register("chopping_board", () -> new MachineRecipe.Serializer(CHOPPING_BOARD));

    public static final RegistryObject<BlenderRecipe.Serializer> BLENDER_SERIALIZER = ModRecipeSerializers.REGISTER.register("blender", BlenderRecipe.Serializer::new);

    /**
     * Only the tag keys are made here; which items belong to them comes from tag data.
     */
    public static final TagKey<Item> DISHWASHER_REPAIRABLE = ItemTags.create(new ResourceLocation("furniture_restored", "dishwasher_repairable"));
    public static final TagKey<Item> WASHING_MACHINE_REPAIRABLE = ItemTags.create(new ResourceLocation("furniture_restored", "washing_machine_repairable"));

    private static <T extends Recipe<?>> RegistryObject<RecipeType<T>> type(String name)
    {
        // Each type is an anonymous instance whose toString returns its registry name, so printing
        // a type shows that name.
        return ModRecipeTypes.REGISTER.register(name, () -> new RecipeType<T>() {
            @Override
            public String toString()
            {
                return name;
            }
        });
    }

    public static void init() {}

    /**
     * Returns empty at once for an empty stack, without querying recipes. Otherwise it wraps the
     * single stack in a one-slot container, which MachineRecipe tests at slot 0.
     */
    public static Optional<MachineRecipe> find(RegistryObject<RecipeType<MachineRecipe>> type, Level level, ItemStack input)
    {
        if(input.m_41619_())
        {
            return Optional.empty();
        }
        return level.m_7465_().m_44015_(type.get(), new SimpleContainer(input), level);
    }
}
