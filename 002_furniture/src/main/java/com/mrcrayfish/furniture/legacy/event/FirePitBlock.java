/*
 * Fire pit whose STAGE counts from 0 to 3 and which flint and steel lights only at LAST_STAGE, on
 * the server. Clicking a lit pit in m_6256_ puts it out and leaves it at LAST_STAGE. Unlit pits
 * drop one chopped log per stage reached, and lit pits use the parent's drops. m_214162_ adds
 * sound and particles only while LIT is true, and the shape narrows to a strip for an unlit
 * stage-0 pit.
 */
package com.mrcrayfish.furniture.legacy.event;

import com.mrcrayfish.furniture.block.FurnitureBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FirePitBlock extends FurnitureBlock
{
    /**
     * Range 0 to 3 inclusive; LAST_STAGE must equal the upper bound, since m_6227_ compares
     * against it and m_6256_ and FirePitItem set it.
     */
    public static final IntegerProperty STAGE = IntegerProperty.m_61631_("stage", 0, FirePitBlock.LAST_STAGE);
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public static final int LAST_STAGE = 3;
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 3, 16);
    /**
     * A 3-wide strip across the middle, z 6.5 to 9.5; every other case uses SHAPE, a full 16 by 16
     * slab 3 high.
     */
    private static final VoxelShape SINGLE_LOG_SHAPE = Block.m_49796_(0, 0, 6.5, 16, 3, 9.5);

    public FirePitBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(STAGE, 0).m_61124_(LIT, false));
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
    {
        BlockPos below = pos.m_7495_();
        BlockState belowState = level.m_8055_(below);
        // The reverse of FairyLightBlock: the block below must pass m_60783_ on its UP face.
        return belowState.m_60783_(level, below, Direction.UP);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        ItemStack heldItem = player.m_21120_(hand);
        // Flint and steel on an unlit pit is claimed here even when the stage is too low, so it
        // never gets PASS; lit pits and other held items fall through to PASS.
        if(!state.m_61143_(LIT) && heldItem.m_41720_() instanceof FlintAndSteelItem)
        {
            // Only a fully stacked pit can be lit
            if(!level.m_5776_() && state.m_61143_(STAGE) == LAST_STAGE)
            {
                // The pitch is one random float times 0.4 plus 0.8; a draw of 0.5 gives 1.0.
                level.m_5594_(null, pos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.4F + 0.8F);
                level.m_7731_(pos, state.m_61124_(LIT, true), 3);
                // The item only wears when the pit actually lights, so a try below LAST_STAGE
                // costs nothing.
                heldItem.m_41622_(1, player, entity -> entity.m_21190_(hand));
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        return InteractionResult.PASS;
    }


    @Override
    public void m_6256_(BlockState state, Level world, BlockPos pos, Player player)
    {
        if(!world.m_5776_())
        {
            // An unlit pit is left alone; a lit one is put out with STAGE forced to LAST_STAGE, so
            // flint and steel can relight it straight away.
            if(state.m_61143_(LIT))
            {
                world.m_7731_(pos, state.m_61124_(LIT, false).m_61124_(STAGE, LAST_STAGE), 3);
                return;
            }
        }
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder)
    {
        if(state.m_61143_(LIT))
        {
            return super.m_49635_(state, builder);
        }
        else
        {
            // An unlit pit returns STAGE + 1 logs: stage 0 gives 1 and LAST_STAGE gives 4.
            return List.of(new ItemStack(EventContent.CHOPPED_LOG.get(), state.m_61143_(STAGE) + 1));
        }
    }

    @Override
    public ItemStack m_7397_(BlockGetter world, BlockPos pos, BlockState state)
    {
        // Always a single log, whatever the stage or LIT value.
        return new ItemStack(EventContent.CHOPPED_LOG.get());
    }

    @Override
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource rand)
    {
        if(!state.m_61143_(LIT))
        {
            return;
        }

        // The sound plays on a 1 in 24 chance per call.
        if(rand.m_188503_(24) == 0)
        {
            // Volume is 1 plus one random float and pitch another times 0.7 plus 0.3; draws of 0.5
            // give 1.5 and 0.65.
            world.m_7785_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, SoundEvents.f_11936_, SoundSource.BLOCKS, 1.0F + rand.m_188501_(), rand.m_188501_() * 0.7F + 0.3F, false);
        }

        for(int i = 0; i < 2; ++i)
        {
            // Two particles per call; a draw of 0.5 on each axis puts one 0.6 in on x and z and
            // 0.75 up.
            double x = pos.m_123341_() + rand.m_188500_() * 0.8 + 0.2;
            double y = pos.m_123342_() + rand.m_188500_() * 0.5 + 0.5;
            double z = pos.m_123343_() + rand.m_188500_() * 0.8 + 0.2;
            world.m_7106_(ParticleTypes.f_123755_, x, y, z, 0, 0, 0);
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // A lit pit always uses the full SHAPE, even at stage 0.
        return (state.m_61143_(STAGE) == 0 && !state.m_61143_(LIT)) ? SINGLE_LOG_SHAPE : SHAPE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // Both properties must be added here, or the defaults set in the constructor could not be
        // applied.
        builder.m_61104_(STAGE, LIT);
    }
}
