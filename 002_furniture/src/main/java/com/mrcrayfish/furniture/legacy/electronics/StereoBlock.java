/*
 * A horizontally facing stereo block. Using it without sneaking advances StereoBlockEntity's track
 * through the items from getDiscs and sends level event 1010 with the chosen item's id. Sneaking
 * stops playback or reports that nothing is playing. The block also sends event 1011 when it is
 * replaced, and it derives m_6782_ from the stored track.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.legacy.LegacyTriggers;
import com.mrcrayfish.furniture.legacy.LegacyUtil;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StereoBlock extends FurnitureHorizontalBlock implements EntityBlock
{
    /**
     * Both maps hold one shape per facing, and the collision box is 0.8 lower than the selection
     * box on the same footprint.
     */
    private static final Map<Direction, VoxelShape> SELECTION = LegacyUtil.horizontalShapes(Direction.EAST, 4.8, 0, 0, 11.2, 8, 16);
    private static final Map<Direction, VoxelShape> COLLISION = LegacyUtil.horizontalShapes(Direction.EAST, 4.8, 0, 0, 11.2, 7.2, 16);

    public StereoBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DIRECTION, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return SELECTION.get(state.m_61143_(DIRECTION));
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return COLLISION.get(state.m_61143_(DIRECTION));
    }

    @SuppressWarnings("deprecation")
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        // All work happens only when level.m_5776_() is false, and the returned result also
        // depends on that value.
        if(!level.m_5776_())
        {
            if(level.m_7702_(pos) instanceof StereoBlockEntity stereo)
            {
                if(!player.m_6144_())
                {
                    List<Item> discs = getDiscs();
                    // An empty list leaves the track and trigger untouched.
                    if(!discs.isEmpty())
                    {
                        // nextTrack wraps around the list. With three discs, a stopped track (-1)
                        // becomes 0 and track 2 becomes 0.
                        int track = stereo.nextTrack(discs.size());
                        level.m_5898_(null, 1010, pos, Item.m_41393_(discs.get(track)));
                        LegacyTriggers.STEREO_ACTIVATED.trigger(player);
                    }
                }
                else if(stereo.isPlaying())
                {
                    stereo.stop();
                    level.m_46796_(1011, pos, 0);
                    player.m_213846_(Component.m_237115_("furniture_restored.message.stereo1"));
                }
                else
                {
                    player.m_213846_(Component.m_237115_("furniture_restored.message.stereo2"));
                }
            }
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    private static List<Item> getDiscs()
    {
        // The tag is resolved on every use, and an absent tag yields an empty list.
        return BuiltInRegistries.f_257033_.m_203431_(ItemTags.f_13158_).map(list -> list.m_203614_().map(Holder::m_203334_).toList()).orElse(List.of());
    }

    @Override
    @SuppressWarnings("deprecation")
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Only replacement by a different block sends 1011, not a state change of this same block.
        if(!state.m_60713_(newState.m_60734_()))
        {
            level.m_46796_(1011, pos, 0);
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public boolean m_7278_(BlockState state)
    {
        return true;
    }

    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos)
    {
        if(level.m_7702_(pos) instanceof StereoBlockEntity stereo)
        {
            // Stopped (-1) gives 0, track 0 gives 1, and values cap at 15, so track 20 gives 15.
            return Math.min(stereo.getTrack() + 1, 15);
        }
        return 0;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        return new StereoBlockEntity(pos, state);
    }
}
