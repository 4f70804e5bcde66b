/*
 * Draws the current world time as HH:MM text on the clock face. Each frame it turns the text to
 * the block's facing, scales it down to font pixels and formats the level's time with formatTime.
 * It then tints the text with the chat colour that getTextColor picks for the entity's dye.
 */
package com.mrcrayfish.furniture.legacy.electronics;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public class DigitalClockRenderer implements BlockEntityRenderer<DigitalClockBlockEntity> {
    private final Font font;

    public DigitalClockRenderer(BlockEntityRendererProvider.Context context) {
        this.font = context.m_173586_();
    }

    @Override
    public void m_6922_(DigitalClockBlockEntity clock, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay) {
        Level level = clock.m_58904_();
        // Without a level there is no time to show, so nothing is drawn.
        if(level == null) return;

        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.5, 0.5);
        // Turns by -90 degrees times the facing's index, then by a further 180, so the text
        // follows the block's facing.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-90F * clock.m_58900_().m_61143_(FurnitureHorizontalBlock.DIRECTION).m_122416_()));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180F));
        // Two offsets place the text on the face: a small fixed nudge first, then one in units of
        // 1/32 of a block.
        poseStack.m_85837_(0.0675, 0.005, -0.032);
        poseStack.m_85837_(-8.4 / 32.0, -10 / 32.0, 3.1 / 32.0);
        // A scale of 1/64 makes one font pixel 1/64 of a block; the negative Y flips the text rows
        // upright, since the font draws downward.
        poseStack.m_85841_(0.015625F, -0.015625F, 0.015625F);
        // 0xFF << 24 adds full alpha to the RGB colour, so white 0xFFFFFF becomes 0xFFFFFFFF; the
        // text is drawn without a shadow.
        this.font.m_271703_(formatTime(level.m_46468_()), 0, 0, 0xFF << 24 | getTextColor(clock.getTextColor()), false, poseStack.m_85850_().m_252922_(), buffer, Font.DisplayMode.NORMAL, 0, 15728880);
        poseStack.m_85849_();
    }

    private static String formatTime(long worldTime) {
        // Time 0 shows as 06:00, because hour = (ticks / 1000 + 6) mod 24; 18500 gives (18 + 6)
        // mod 24 = 0.
        int hour = (int) ((worldTime / 1000L + 6L) % 24L);
        // Scales the ticks within the hour to minutes 0 to 59: 18500 leaves 500, and 500 times 60
        // over 1000 gives 30, so the display reads 00:30.
        int minute = (int) ((worldTime % 1000L) * 60L / 1000L);
        return String.format("%02d:%02d", hour, minute);
    }

    private static int getTextColor(DyeColor dyeColor) {
        // Maps each dye to the nearest chat formatting colour, for example both ORANGE and BROWN
        // to GOLD; WHITE and any dye not listed fall to the white default.
        return switch(dyeColor) {
            case ORANGE, BROWN -> ChatFormatting.GOLD.m_126665_();
            case MAGENTA, PINK -> ChatFormatting.LIGHT_PURPLE.m_126665_();
            case LIGHT_BLUE -> ChatFormatting.BLUE.m_126665_();
            case YELLOW -> ChatFormatting.YELLOW.m_126665_();
            case LIME -> ChatFormatting.GREEN.m_126665_();
            case GRAY -> ChatFormatting.DARK_GRAY.m_126665_();
            case LIGHT_GRAY -> ChatFormatting.GRAY.m_126665_();
            case CYAN -> ChatFormatting.DARK_AQUA.m_126665_();
            case PURPLE -> ChatFormatting.DARK_PURPLE.m_126665_();
            case BLUE -> ChatFormatting.DARK_BLUE.m_126665_();
            case GREEN -> ChatFormatting.DARK_GREEN.m_126665_();
            case RED -> ChatFormatting.DARK_RED.m_126665_();
            case BLACK -> ChatFormatting.BLACK.m_126665_();
            default -> ChatFormatting.WHITE.m_126665_();
        };
    }
}
