/*
 * A printer whose work runs in a PrinterBlockEntity that ticks only on the server. Using the block
 * on the server opens the entity as a menu. A player placing it fires the PLACE_APPLIANCE trigger.
 * Comparator output reads isPrinting and gives 1 or 0.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PrinterBlock extends FurnitureHorizontalBlock implements EntityBlock
{
    /**
     * One outline serves every facing: a 12.8-pixel square centred on the block, half a block
     * tall.
     */
    private static final VoxelShape SHAPE = m_49796_(1.6, 0, 1.6, 14.4, 8, 14.4);

    public PrinterBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DIRECTION, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SHAPE;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
    {
        // Placers that are not players, such as other entities, skip the trigger.
        if(placer instanceof Player player)
        {
            LegacyTriggers.PLACE_APPLIANCE.trigger(player);
        }
        // The superclass handler still runs after the trigger.
        super.m_6402_(level, pos, state, placer, stack);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        if(!level.m_5776_() && level.m_7702_(pos) instanceof PrinterBlockEntity printerAppliance)
        {
            // The entity is passed as a menu provider, so it also supplies the screen's contents.
            player.m_5893_(printerAppliance);
        }
        // The client does nothing and reports the click as handled.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public boolean m_7278_(BlockState state)
    {
        return true;
    }

    // Comparator output is 1 while printing
    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos)
    {
        // A missing or different block entity also gives 0.
        return level.m_7702_(pos) instanceof PrinterBlockEntity printer && printer.isPrinting() ? 1 : 0;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new PrinterBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type)
    {
        // There is no ticker on the client. On the server, the ticker is built for the printer
        // entity type, which types the lambda's entity as PrinterBlockEntity for serverTick.
        return level.m_5776_() ? null : createTickerHelper(type, ElectronicsContent.PRINTER_ENTITY.get(), (tickLevel, tickPos, tickState, tickEntity) -> PrinterBlockEntity.serverTick(tickLevel, tickPos, tickState, tickEntity));
    }
}
