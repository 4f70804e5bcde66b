/*
 * A switch item that collects light links in its own "BlockEntityTag" before it is placed. Using
 * it on an IPowered block while not sneaking records that block's position. Using it in the air
 * while sneaking wipes the item's tag. Before normal placement runs, it refuses a spot if any
 * recorded light is more than MAX_DISTANCE blocks away. The tag becomes the placed switch entity's
 * data, so the recorded list turns into its links.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.legacy.IPowered;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class LightSwitchItem extends BlockItem
{
    public static final String BLOCK_ENTITY_TAG = "BlockEntityTag";
    public static final String LIGHTS_TAG = "lights";

    /**
     * This is measured between block centres, in blocks.
     */
    private static final double MAX_DISTANCE = 16;

    public LightSwitchItem(Block block, Item.Properties properties)
    {
        super(block, properties);
    }

    // Links a powered block when clicked, and blocks placement if a linked light would be out of range
    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context)
    {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        // Sneaking skips linking, so a sneaking player can still place the switch on a light's
        // block.
        if(player != null && !player.m_6144_() && level.m_8055_(context.m_8083_()).m_60734_() instanceof IPowered)
        {
            addLight(stack, context.m_8083_());
            // A handled result here stops the click from also placing the switch.
            return InteractionResult.m_19078_(level.m_5776_());
        }

        BlockPlaceContext placeContext = new BlockPlaceContext(context);
        if(placeContext.m_7059_())
        {
            BlockPos pos = placeContext.m_8083_();
            // The placement state is asked for so that floor or ceiling clicks (null) and spots
            // where the switch could not stay skip the range check and go on to normal handling.
            BlockState blockState = this.m_40614_().m_5573_(placeContext);
            if(blockState != null && blockState.m_60710_(level, pos) && isAnyLightTooFar(stack, pos))
            {
                // A handled result blocks placement silently. No message is sent to the player.
                return InteractionResult.m_19078_(level.m_5776_());
            }
        }
        // PASS lets the normal BlockItem placement run.
        return InteractionResult.PASS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        ItemStack stack = player.m_21120_(hand);
        if(player.m_6144_())
        {
            // This removes the item's whole tag, so every recorded link is gone. A use without
            // sneaking passes.
            stack.m_41751_(null);
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    private static void addLight(ItemStack stack, BlockPos pos)
    {
        // The sub-tag is fetched or created. The list read as longs is empty when missing, so it
        // is written back below to attach it.
        CompoundTag blockEntityTag = stack.m_41698_(BLOCK_ENTITY_TAG);
        ListTag listTag = blockEntityTag.m_128437_(LIGHTS_TAG, 4);
        LongTag light = LongTag.m_128882_(pos.m_121878_());
        // Long tags compare by value, so clicking the same light twice stores it once.
        if(!listTag.contains(light))
        {
            listTag.add(light);
        }
        blockEntityTag.m_128365_(LIGHTS_TAG, listTag);
    }

    private static boolean isAnyLightTooFar(ItemStack stack, BlockPos pos)
    {
        // An item with no links can be placed anywhere.
        CompoundTag blockEntityTag = stack.m_41737_(BLOCK_ENTITY_TAG);
        if(blockEntityTag == null)
            return false;
        Vec3 center = Vec3.m_82512_(pos);
        ListTag lightsList = blockEntityTag.m_128437_(LIGHTS_TAG, 4);
        for(Tag tag : lightsList)
        {
            BlockPos lightPos = BlockPos.m_122022_(((LongTag) tag).m_7046_());
            // The distance runs between block centres. A light 17 blocks along x gives 17 > 16 and
            // blocks placement, while exactly 16 is allowed.
            if(Vec3.m_82512_(lightPos).m_82554_(center) > MAX_DISTANCE)
                return true;
        }
        return false;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag)
    {
        ElectronicsClient.addInfo(list, "furniture_restored.light_switch.info", "furniture_restored.light_switch.desc");
    }
}
