/*
 * A horizontally facing cabinet block that recolours itself when used with a dye, and otherwise
 * opens the menu of its KitchenCabinetBlockEntity. Recolouring goes through LegacyUtil.tryRecolor,
 * which receives a colour-to-block lookup over KitchenContent.KITCHEN_CABINETS. The outline shape
 * is read per facing from a table built once when the class loads.
 */
package com.mrcrayfish.furniture.legacy.kitchen.block;

import com.mrcrayfish.furniture.legacy.LegacyUtil;
import com.mrcrayfish.furniture.legacy.kitchen.KitchenContent;
import com.mrcrayfish.furniture.legacy.kitchen.blockentity.KitchenCabinetBlockEntity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class KitchenCabinetBlock extends HorizontalEntityBlock
{
    /**
     * Outline for each horizontal facing, derived from one box stated for EAST; that box runs 2 to
     * 16 on its first axis, so it leaves a 2-pixel gap on one side.
     */
    private static final Map<Direction, VoxelShape> SHAPES = LegacyUtil.horizontalShapes(Direction.EAST, 2, 0, 0, 16, 16, 16);

    public KitchenCabinetBlock(Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        // A dye in the used hand takes priority, so the menu never opens while a dye is held.
        if(player.m_21120_(hand).m_41720_() instanceof DyeItem)
        {
            LegacyUtil.tryRecolor(state, level, pos, player, hand, color -> LegacyUtil.get(KitchenContent.KITCHEN_CABINETS, color));
        }
        else if(player instanceof ServerPlayer serverPlayer && level.m_7702_(pos) instanceof MenuProvider menuProvider)
        {
            // Reached only for a ServerPlayer when the block entity at pos implements
            // MenuProvider; a client-side player or a missing entity falls through to the return.
            NetworkHooks.openScreen(serverPlayer, menuProvider, pos);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // Reads the outline for the state's DIRECTION value from SHAPES.
        return SHAPES.get(state.m_61143_(DIRECTION));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new KitchenCabinetBlockEntity(pos, state);
    }
}
