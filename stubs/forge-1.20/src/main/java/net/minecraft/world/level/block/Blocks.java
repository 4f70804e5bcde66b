// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.LinkedHashMap;
import java.util.Map;

/** The vanilla blocks the mod names, plus fire and a redstone block for runs; VANILLA lists them by id for registration. */
public class Blocks
{
    public static final Map<ResourceLocation, Block> VANILLA = new LinkedHashMap<>();
    public static final Block f_50016_ = add("air", new Block(BlockBehaviour.Properties.m_284310_().air()));
    public static final Block f_49990_ = add("water", new LiquidBlock(BlockBehaviour.Properties.m_284310_().m_60910_().replaceable().m_222994_()));
    public static final Block f_50069_ = add("stone", new Block(BlockBehaviour.Properties.m_284310_().strength(1.5F, 6.0F).m_60999_()));
    public static final Block f_50132_ = add("oak_fence", new FenceBlock(BlockBehaviour.Properties.m_284310_().strength(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
    /**
     * This is a plain Block, not a FenceGateBlock as in the game, so it has no gate states and
     * FenceBlock's gate check never matches it.
     */
    public static final Block f_50192_ = add("oak_fence_gate", new Block(BlockBehaviour.Properties.m_284310_().strength(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
    public static final Block f_50198_ = add("nether_brick_fence", new FenceBlock(BlockBehaviour.Properties.m_284310_().strength(2.0F, 6.0F).m_60999_()));
    public static final Block f_50333_ = add("quartz_block", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.8F).m_60999_()));
    public static final Block f_50335_ = add("white_carpet", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.1F).m_60918_(SoundType.f_56745_))
    {
        private static final VoxelShape SHAPE = m_49796_(0, 0, 0, 16, 1, 16);

        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }
    });
    /**
     * This is a plain Block with no shape, not the game's fire block, so it never spreads, burns
     * out or hurts what stands in it.
     */
    public static final Block FIRE = add("fire", new Block(BlockBehaviour.Properties.m_284310_().m_60910_().replaceable().m_60953_(s -> 15).m_222994_())
    {
        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83040_(); }
    });
    public static final Block REDSTONE_BLOCK = add("redstone_block", new Block(BlockBehaviour.Properties.m_284310_().strength(5.0F, 6.0F))
    {
        @Override
        public boolean m_7899_(BlockState state) { return true; }

        @Override
        public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 15; }
    });

    private static Block add(String id, Block block)
    {
        VANILLA.put(new ResourceLocation(id), block);
        return block;
    }
}
