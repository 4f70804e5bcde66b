/*
 * Implements a ceiling light whose on/off look is the LIT block-state property, switched by one of
 * two modes stored in MODE. In right-click mode a plain click toggles LIT. In redstone mode,
 * neighbour updates copy the redstone signal into LIT. Sneaking flips between the two modes and
 * tells the player which one is now active. The light must hang under a non-air block and turns to
 * air when that block goes; IPowered callers can set LIT directly in either mode.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.block.FurnitureBlock;
import com.mrcrayfish.furniture.legacy.IPowered;

import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CeilingLightBlock extends FurnitureBlock implements IPowered {
    /**
     * There is no block entity; all state lives in these two properties, registered in the state
     * definition at the bottom.
     */
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public static final EnumProperty<Mode> MODE = EnumProperty.m_61587_("mode", Mode.class);
    private static final VoxelShape SHAPE = Block.m_49796_(5, 6.4, 5, 11, 16, 11);

    public CeilingLightBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New lights start unlit and in right-click mode.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, false).m_61124_(MODE, Mode.RIGHT_CLICK));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Null rejects placement on any face except the underside of the block above.
        return context.m_43719_() == Direction.DOWN ? this.m_49966_() : null;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Any non-air block above counts as support, unlike the fan's sturdy-face test.
        return !level.m_8055_(pos.m_7494_()).m_60795_();
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a change above can break the light; returning air removes it once the supporting
        // block no longer holds.
        return direction == Direction.UP && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : state;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult rayTraceResult) {
        if(!level.f_46443_) {
            if(player.m_6144_()) {
                // rightClickMode holds the mode before the switch, so true means the light is
                // moving to redstone and shows the mode1 message; false shows mode2.
                boolean rightClickMode = state.m_61143_(MODE) == Mode.RIGHT_CLICK;
                level.m_7731_(pos, state.m_61124_(MODE, rightClickMode ? Mode.REDSTONE : Mode.RIGHT_CLICK), 3);
                player.m_213846_(Component.m_237115_(rightClickMode ? "furniture_restored.message.ceiling_light.mode1" : "furniture_restored.message.ceiling_light.mode2"));
            } else if(state.m_61143_(MODE) == Mode.RIGHT_CLICK) {
                // In redstone mode a plain click changes nothing but still reports success.
                level.m_7731_(pos, state.m_61124_(LIT, !state.m_61143_(LIT)), 3);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Lights in right-click mode ignore neighbour changes, so redstone never overwrites a
        // state set by hand.
        if(!level.f_46443_ && state.m_61143_(MODE) == Mode.REDSTONE) {
            boolean powered = level.m_276867_(pos);
            // Writes only when the signal differs from LIT, which avoids setting the state again
            // on every neighbour update.
            if(powered != state.m_61143_(LIT)) {
                level.m_7731_(pos, state.m_61124_(LIT, powered), 2);
            }
        }
    }

    @Override
    public void setPowered(Level level, BlockPos pos, BlockState state, boolean powered) {
        // Sets LIT in either mode and without comparing to the current value; in redstone mode,
        // the next neighbour update can set it back to the signal.
        level.m_7731_(pos, state.m_61124_(LIT, powered), 3);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(LIT, MODE);
    }

    public enum Mode implements StringRepresentable {
        RIGHT_CLICK, REDSTONE;

        @Override
        public String m_7912_() {
            // Serialized names are the constants in lowercase: right_click and redstone.
            return this.name().toLowerCase(Locale.ROOT);
        }
    }
}
