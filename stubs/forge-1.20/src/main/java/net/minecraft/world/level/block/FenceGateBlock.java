// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A gate across its facing axis: redstone opens it; closed it blocks fence-high, open not at all. */
public class FenceGateBlock extends HorizontalDirectionalBlock
{
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    public static final BooleanProperty IN_WALL = BooleanProperty.m_61465_("in_wall");
    private static final VoxelShape Z_SHAPE = m_49796_(0, 0, 6, 16, 16, 10), X_SHAPE = m_49796_(6, 0, 0, 10, 16, 16);
    private static final VoxelShape Z_COLLISION = m_49796_(0, 0, 6, 16, 24, 10), X_COLLISION = m_49796_(6, 0, 0, 10, 24, 16);

    /**
     * The wood type is ignored, whereas the game takes the open and close sounds from it; here
     * both sounds are fixed SoundEvents.
     */
    public FenceGateBlock(BlockBehaviour.Properties properties, WoodType type)
    {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(OPEN, false).m_61124_(POWERED, false).m_61124_(IN_WALL, false));
    }

    /** Whether a fence on the given side joins this gate. */
    public static boolean connectsToDirection(BlockState state, Direction face)
    {
        return state.m_61143_(f_54117_).m_122434_() == face.m_122427_().m_122434_();
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // IN_WALL is never set here, where the game sets it next to walls; and players can't open
        // the gate, which the game allows through its use method.
        boolean powered = context.m_43725_().m_276867_(context.m_8083_());
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_()).m_61124_(OPEN, powered).m_61124_(POWERED, powered);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moving)
    {
        if(level.m_5776_()) return;
        boolean powered = level.m_276867_(pos);
        if(state.m_61143_(POWERED) == powered) return;
        level.m_7731_(pos, state.m_61124_(POWERED, powered).m_61124_(OPEN, powered), 2);
        // No game event follows the sound, unlike the game.
        if(state.m_61143_(OPEN) != powered)
            level.m_5594_(null, pos, powered ? SoundEvents.FENCE_GATE_OPEN : SoundEvents.FENCE_GATE_CLOSE, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.1F + 0.9F);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return state.m_61143_(f_54117_).m_122434_() == Direction.Axis.X ? X_SHAPE : Z_SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        if(state.m_61143_(OPEN)) return Shapes.m_83040_();
        return state.m_61143_(f_54117_).m_122434_() == Direction.Axis.X ? X_COLLISION : Z_COLLISION;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54117_, OPEN, POWERED, IN_WALL); }
}
