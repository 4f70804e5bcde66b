/*
 * Curtain block that fills one side of its space, toggles between open and closed when used, and
 * picks one of nine model types from the curtains beside it. Both placement and every neighbour
 * update run getType. getType reads the two side neighbours that face the same way and sorts each
 * into open curtain, closed curtain or neither, so a row of curtains re-picks its joined look
 * whenever one of them changes. The open state also decides how much light and skylight pass
 * through.
 */
package com.mrcrayfish.furniture.legacy.decor;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CurtainsBlock extends FurnitureHorizontalBlock
{
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    public static final EnumProperty<Type> TYPE = EnumProperty.m_61587_("type", Type.class);

    /**
     * Shapes for each horizontal facing, given for the east case as a box from x 14 to 16 at full
     * height and depth, so the curtain fills a 2-unit strip along one face.
     */
    private static final Map<Direction, VoxelShape> SHAPES = LegacyUtil.horizontalShapes(Direction.EAST, 14, 0, 0, 16, 16, 16);

    public CurtainsBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        // Starts facing north, open, with the unjoined DEFAULT model; OPEN and TYPE must be added
        // to the definition in m_7926_, or setting them here would fail.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(OPEN, true).m_61124_(TYPE, Type.DEFAULT));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        return SHAPES.get(state.m_61143_(DIRECTION));
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos)
    {
        // Open curtains let all light through (0), while closed ones block it completely (15, the
        // highest light level).
        return state.m_61143_(OPEN) ? 0 : 15;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos)
    {
        return state.m_61143_(OPEN);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        // Recolouring takes priority, so the curtain toggles only when tryRecolor leaves the click
        // unhandled.
        if(!LegacyUtil.tryRecolor(state, level, pos, player, hand, color -> LegacyUtil.get(DecorContent.CURTAINS, color)))
        {
            // The toggle runs on the server only; flag 3 sends the new state to clients and
            // updates neighbours, whose m_7417_ then re-pick their TYPE.
            if(!level.m_5776_())
            {
                level.m_7731_(pos, state.m_61124_(OPEN, !state.m_61143_(OPEN)), 3);
            }
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack)
    {
        if(placer instanceof Player player)
        {
            // Only players fire the shared blinds-or-curtains trigger; other placers are skipped.
            LegacyTriggers.PLACE_BLINDS_OR_CURTAINS.trigger(player);
        }
        super.m_6402_(level, pos, state, placer, stack);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        BlockState state = super.m_5573_(context);
        // TYPE is computed at placement so a new curtain joins an existing row straight away.
        return state.m_61124_(TYPE, getType(state, context.m_43725_(), context.m_8083_()));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos)
    {
        // Recomputes TYPE on any neighbour change, so it stays right when a side curtain is
        // opened, closed, turned or removed.
        return state.m_61124_(TYPE, getType(state, level, currentPos));
    }

    // Picks the model from the open/closed curtains facing the same way on either side
    private static Type getType(BlockState state, BlockGetter reader, BlockPos pos)
    {
        Direction facing = state.m_61143_(DIRECTION);
        // Left is the counter-clockwise neighbour of the facing, and right is the clockwise one.
        BlockState left = reader.m_8055_(pos.m_121945_(facing.m_122428_()));
        BlockState right = reader.m_8055_(pos.m_121945_(facing.m_122427_()));
        boolean leftOpen = isCurtain(left, facing, true);
        boolean rightOpen = isCurtain(right, facing, true);
        boolean leftClosed = isCurtain(left, facing, false);
        boolean rightClosed = isCurtain(right, facing, false);
        // An open right neighbour is checked first: if both sides are open the result is NONE.
        // With the right open and the left closed it is LEFT_CLOSED, and with the right open and
        // no curtain on the left it is RIGHT_OPEN.
        if(rightOpen)
            return leftOpen ? Type.NONE : (leftClosed ? Type.LEFT_CLOSED : Type.RIGHT_OPEN);
        if(leftOpen)
            return rightClosed ? Type.RIGHT_CLOSED : Type.LEFT_OPEN;
        // With no open neighbour, closed ones decide: both closed gives BOTH, only the right gives
        // RIGHT, only the left gives LEFT, and neither gives DEFAULT.
        if(rightClosed)
            return leftClosed ? Type.BOTH : Type.RIGHT;
        return leftClosed ? Type.LEFT : Type.DEFAULT;
    }

    private static boolean isCurtain(BlockState state, Direction facing, boolean open)
    {
        // A neighbour counts only if it is a curtain facing the same way and in the requested open
        // state; curtains facing elsewhere are ignored.
        return state.m_60734_() instanceof CurtainsBlock && state.m_61143_(DIRECTION) == facing && state.m_61143_(OPEN) == open;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        builder.m_61104_(OPEN, TYPE);
    }

    public enum Type implements StringRepresentable
    {
        DEFAULT,
        LEFT,
        RIGHT,
        LEFT_OPEN,
        RIGHT_OPEN,
        LEFT_CLOSED,
        RIGHT_CLOSED,
        BOTH,
        NONE;

        @Override
        public String m_7912_()
        {
            // Serialized names are the lower-cased constant names, for example LEFT_OPEN becomes
            // left_open; Locale.ROOT keeps this independent of the default locale.
            return this.name().toLowerCase(Locale.ROOT);
        }
    }
}
