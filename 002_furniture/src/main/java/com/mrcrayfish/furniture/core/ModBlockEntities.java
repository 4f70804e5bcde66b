/*
 * The mod's block entity types. The valid blocks are looked up only when the type is built, after
 * the blocks are registered. The stone cabinets of SharedContent are the cabinet types' blocks.
 */
package com.mrcrayfish.furniture.core;

import com.mrcrayfish.furniture.legacy.shared.SharedContent;
import com.mrcrayfish.furniture.tileentity.CabinetBlockEntity;
import com.mrcrayfish.furniture.tileentity.FreezerBlockEntity;
import com.mrcrayfish.furniture.tileentity.FridgeBlockEntity;
import com.mrcrayfish.furniture.tileentity.MailBoxBlockEntity;
import com.mrcrayfish.furniture.tileentity.TrampolineBlockEntity;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities
{
    /**
     * Nothing below is built when these fields are set. Each type is created only when this
     * register fires for the block-entity registry.
     */
    public static final DeferredRegister<BlockEntityType<?>> REGISTER = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "furniture_restored");

    /**
     * All three cabinet types share CabinetBlockEntity but use different factories. Their valid
     * blocks are whatever SharedContent.with returns, given an empty array and the matching stone
     * cabinet list.
     */
    public static final RegistryObject<BlockEntityType<CabinetBlockEntity>> CABINET = register("cabinet", CabinetBlockEntity::cabinet, () -> SharedContent.with(new Block[0], SharedContent.STONE_CABINETS));
    public static final RegistryObject<BlockEntityType<CabinetBlockEntity>> BEDSIDE_CABINET = register("bedside_cabinet", CabinetBlockEntity::bedsideCabinet, () -> SharedContent.with(new Block[0], SharedContent.STONE_BEDSIDE_CABINETS));
    public static final RegistryObject<BlockEntityType<CabinetBlockEntity>> DESK_CABINET = register("desk_cabinet", CabinetBlockEntity::deskCabinet, () -> SharedContent.with(new Block[0], SharedContent.STONE_DESK_CABINETS));
    /**
     * Each remaining type lists one block. That block is read from ModBlocks inside the supplier,
     * so the lookup waits until the blocks are registered.
     */
    public static final RegistryObject<BlockEntityType<FreezerBlockEntity>> FREEZER = register("freezer", FreezerBlockEntity::new, () -> new Block[]{ModBlocks.FREEZER_LIGHT.get()});
    /**
     * FRIDGE and COOLER share FridgeBlockEntity but are built by different factories.
     * FridgeBlock's m_142194_ calls the fridge factory directly, so it must stay paired with this
     * type.
     */
    public static final RegistryObject<BlockEntityType<FridgeBlockEntity>> FRIDGE = register("fridge", FridgeBlockEntity::fridge, () -> new Block[]{ModBlocks.FRIDGE_LIGHT.get()});
    public static final RegistryObject<BlockEntityType<FridgeBlockEntity>> COOLER = register("cooler", FridgeBlockEntity::cooler, () -> new Block[]{ModBlocks.COOLER.get()});
    public static final RegistryObject<BlockEntityType<MailBoxBlockEntity>> MAIL_BOX = register("mail_box", MailBoxBlockEntity::new, () -> new Block[]{ModBlocks.MAIL_BOX.get()});
    public static final RegistryObject<BlockEntityType<TrampolineBlockEntity>> TRAMPOLINE = register("trampoline", TrampolineBlockEntity::new, () -> new Block[]{ModBlocks.TRAMPOLINE.get()});

    /**
     * validBlocks.get() runs inside the lambda handed to REGISTER, not when register is called.
     * That is why the suppliers above may refer to blocks that do not exist yet when the fields
     * are set.
     */
    public static <T extends BlockEntity> RegistryObject<BlockEntityType<T>> register(String name, BlockEntityType.BlockEntitySupplier<T> factory, Supplier<Block[]> validBlocks)
    {
        return REGISTER.register(name, () -> BlockEntityType.Builder.m_155273_(factory, validBlocks.get()).m_58966_(null));
    }
}
