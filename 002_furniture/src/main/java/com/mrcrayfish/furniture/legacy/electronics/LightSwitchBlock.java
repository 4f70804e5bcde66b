/*
 * A wall switch that toggles a set of linked lights held by a LightSwitchBlockEntity. It can be
 * placed only against a horizontal face, and it stays only while that wall block can support it.
 * On the server, using it asks the block entity to flip the ON state; the block entity powers
 * every linked IPowered block and then writes ON back onto this block. When the switch breaks, its
 * saved links are copied onto the dropped item under "BlockEntityTag", so the links survive being
 * picked up and placed again.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacySounds;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LightSwitchBlock extends FurnitureHorizontalBlock implements EntityBlock
{
    /**
     * Whether the switch is on. Only LightSwitchBlockEntity.setState changes it, and it writes the
     * value after pushing it to the lights.
     */
    public static final BooleanProperty ON = BooleanProperty.m_61465_("on");

    /**
     * The outline box, given for the EAST facing and looked up by DIRECTION.
     */
    private static final Map<Direction, VoxelShape> SELECTION = LegacyUtil.horizontalShapes(Direction.EAST, 14, 3, 4, 16, 13, 12);
    /**
     * One pixel smaller than SELECTION on every side except the wall side, which stays at 16 (for
     * example x 15..16 against 14..16, and y 4..12 against 3..13).
     */
    private static final Map<Direction, VoxelShape> COLLISION = LegacyUtil.horizontalShapes(Direction.EAST, 15, 4, 5, 16, 12, 11);

    public LightSwitchBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        // The default state must set ON, because m_7926_ adds ON next to the inherited DIRECTION.
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(DIRECTION, Direction.NORTH)
            .m_61124_(ON, Boolean.FALSE));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SELECTION.get(state.m_61143_(DIRECTION));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return COLLISION.get(state.m_61143_(DIRECTION));
    }

    // Only wall placement is allowed; the switch faces away from the clicked wall
    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context)
    {
        Direction face = context.m_43719_();
        // DIRECTION is the opposite of the clicked face, so it points back into the wall. Clicking
        // a wall's east face gives WEST, and m_7898_ then looks one block WEST for that wall.
        // Clicks on a floor or ceiling return null, which cancels placement.
        return face.m_122434_().m_122479_() ? this.m_49966_().m_61124_(DIRECTION, face.m_122424_()) : null;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
    {
        Direction facing = state.m_61143_(DIRECTION);
        BlockPos wall = pos.m_121945_(facing);
        // The switch survives only while the wall block's face toward the switch can support it.
        return level.m_8055_(wall).m_60783_(level, wall, facing.m_122424_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        // Without the block entity there are no links to toggle, so the click passes through.
        if(!(level.m_7702_(pos) instanceof LightSwitchBlockEntity lightSwitch))
            return InteractionResult.PASS;
        // Only the server changes state and plays the sound. The client just reports the click as
        // handled.
        if(!level.m_5776_())
        {
            // The new state is the opposite of the block's current ON value, not a value stored in
            // the block entity.
            lightSwitch.setState(!state.m_61143_(ON));
            // The pitch is randomised between 0.9 and 1.0.
            level.m_5594_(null, pos, LegacySounds.LIGHT_SWITCH.get(), SoundSource.BLOCKS, 1.0F, 0.9F + level.m_213780_().m_188501_() * 0.1F);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    // Keeps the linked lights on the dropped item
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder)
    {
        List<ItemStack> drops = super.m_49635_(state, builder);
        // The links are added only when the loot context supplies this switch's block entity and
        // that entity has at least one light. Otherwise the drops are returned unchanged.
        if(builder.m_287159_(LootContextParams.f_81462_) instanceof LightSwitchBlockEntity lightSwitch && lightSwitch.hasLights())
        {
            drops.forEach(stack ->
            {
                // Only stacks of this block's own item get the tag. Any other drops stay as they
                // are.
                if(stack.m_150930_(this.m_5456_()))
                {
                    // The entity's saved data, including its "lights" list, goes under the same
                    // key that LightSwitchItem reads and writes.
                    stack.m_41784_().m_128365_("BlockEntityTag", lightSwitch.m_187482_());
                }
            });
        }
        return drops;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new LightSwitchBlockEntity(pos, state);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // This adds ON next to the properties the superclass registers.
        builder.m_61104_(ON);
    }
}
