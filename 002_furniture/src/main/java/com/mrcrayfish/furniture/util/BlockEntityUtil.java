/*
 * Block entity helpers shared by the furniture block entities.
 */
package com.mrcrayfish.furniture.util;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityUtil
{
    /**
     * On the server, marks the block for an update so players tracking it receive the block
     * entity's m_58483_ packet. Does nothing on the client or without a level.
     */
    public static void sendUpdatePacket(BlockEntity blockEntity)
    {
        Level level = blockEntity.m_58904_();
        if(level != null && !level.m_5776_())
        {
            BlockState state = blockEntity.m_58900_();
            level.m_7260_(blockEntity.m_58899_(), state, state, 3);
        }
    }
}
