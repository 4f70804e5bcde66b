/*
 * Defines a facing-aware digital clock block backed by DigitalClockBlockEntity, which stores the
 * colour of the displayed time. Using a dye on it recolours the entity on the server and spends
 * one dye, while any other item passes the click on. The time shown is not stored here; the
 * renderer computes it from the world time. A tooltip line comes from ElectronicsClient.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DigitalClockBlock extends FurnitureHorizontalBlock implements EntityBlock {
    /**
     * Shape maps keyed by facing, both built from boxes given for EAST; the collision box is
     * smaller and sits inside the selection box.
     */
    private static final Map<Direction, VoxelShape> SELECTION = LegacyUtil.horizontalShapes(Direction.EAST, 5, 0, 3, 10, 5, 13);
    private static final Map<Direction, VoxelShape> COLLISION = LegacyUtil.horizontalShapes(Direction.EAST, 6, 0, 4, 9, 4, 12);

    public DigitalClockBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DIRECTION, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SELECTION.get(state.m_61143_(DIRECTION));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return COLLISION.get(state.m_61143_(DIRECTION));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult rayTraceResult) {
        ItemStack heldItem = player.m_21120_(handIn);
        // Every dye item is handled here whatever its colour; every other item falls through to
        // PASS at the end.
        if(heldItem.m_41720_() instanceof DyeItem dyeItem) {
            if(!level.f_46443_) {
                if(level.m_7702_(pos) instanceof DigitalClockBlockEntity clock) {
                    // A dye matching the current colour is not consumed and changes nothing, yet
                    // the click still counts as success.
                    if(clock.getTextColor() != dyeItem.m_41089_()) {
                        clock.setTextColor(dyeItem.m_41089_());
                        // Unless the player's abilities flag f_35937_ is set, one dye is taken
                        // from the held stack.
                        if(!player.m_150110_().f_35937_) {
                            heldItem.m_41774_(1);
                        }
                    }
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> components, TooltipFlag flag) {
        // Adds the same info line for every stack, whatever the level or flag.
        ElectronicsClient.addInfo(components, "furniture_restored.digital_clock.info", null);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DigitalClockBlockEntity(pos, state);
    }
}
