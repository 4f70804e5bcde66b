// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * The client: its level and player (set by the launcher), the current screen, and what the client
 * registration events filled in (colour handlers, renderers, screens, key mappings). Nothing is drawn;
 * the render methods return what was recorded.
 */
public class Minecraft
{
    private static final Minecraft instance = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    @Nullable
    public Screen screen;
    /** Whether a shift key is held (Screen.m_96638_). */
    public boolean shiftDown;
    /** The GUI-scaled window size screens are laid out in. */
    public int guiWidth = 427, guiHeight = 240;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Map<Block, BlockColor> blockColors = new HashMap<>();
    public final Map<Item, ItemColor> itemColors = new HashMap<>();
    public final Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> screens = new HashMap<>();
    public final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers = new HashMap<>();
    public final Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new HashMap<>();
    private final Map<Object, Object> renderers = new HashMap<>();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    private Minecraft()
    {
        // The host's own chest screen for its one-row chest menu.
        this.screens.put(MenuType.f_39957_, (MenuScreens.ScreenConstructor<ChestMenu, ContainerScreen>) ContainerScreen::new);
    }

    public static Minecraft m_91087_()
    {
        return instance;
    }

    public BlockRenderDispatcher m_91289_()
    {
        return this.blockRenderer;
    }

    public ItemRenderer m_91291_()
    {
        return this.itemRenderer;
    }

    public void setScreen(@Nullable Screen screen)
    {
        this.screen = screen;
        if(screen != null)
            screen.init(this, this.guiWidth, this.guiHeight);
    }

    /** The registered block colour for a tint layer, -1 (untinted) without a handler. */
    public int blockColor(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int tintIndex)
    {
        BlockColor color = this.blockColors.get(state.m_60734_());
        return color == null ? -1 : color.getColor(state, level, pos, tintIndex);
    }

    /** The registered item colour for a tint layer, -1 (untinted) without a handler. */
    public int itemColor(ItemStack stack, int tintIndex)
    {
        ItemColor color = this.itemColors.get(stack.m_41720_());
        return color == null ? -1 : color.getColor(stack, tintIndex);
    }

    /** A key press: one click for every registered mapping bound to the key. */
    public void pressKey(int key)
    {
        for(KeyMapping mapping : this.keyMappings)
            if(mapping.key == key)
                mapping.click();
    }

    /** Draws the current screen with the mouse at (mouseX, mouseY). */
    public GuiGraphics renderScreen(int mouseX, int mouseY)
    {
        GuiGraphics graphics = new GuiGraphics();
        if(this.screen != null)
            this.screen.m_88315_(graphics, mouseX, mouseY, 0F);
        return graphics;
    }

    /** A left click on the current screen; true if a widget took it. */
    public boolean clickScreen(double mouseX, double mouseY)
    {
        return this.screen != null && this.screen.mouseClicked(mouseX, mouseY, 0);
    }

    /**
     * One frame of a block entity's registered renderer, in block-local space, lit by the light at its
     * pos; nothing is drawn when the block's centre is beyond the renderer's view distance from the player.
     */
    @SuppressWarnings("unchecked")
    public MultiBufferSource render(BlockEntity blockEntity, float partialTicks)
    {
        MultiBufferSource source = new MultiBufferSource();
        BlockEntityRendererProvider<BlockEntity> provider = (BlockEntityRendererProvider<BlockEntity>) this.blockEntityRenderers.get(blockEntity.m_58903_());
        if(provider == null)
            return source;
        BlockEntityRenderer<BlockEntity> renderer = (BlockEntityRenderer<BlockEntity>) this.renderers.computeIfAbsent(provider, p -> provider.create(new BlockEntityRendererProvider.Context(this.itemRenderer, this.f_91062_)));
        BlockPos pos = blockEntity.m_58899_();
        if(this.f_91074_ != null && this.f_91074_.m_20182_().m_82554_(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5)) >= renderer.m_142163_())
            return source;
        int light = blockEntity.m_58904_() == null ? 0xF000F0 : LevelRenderer.m_109541_(blockEntity.m_58904_(), pos);
        PoseStack poseStack = new PoseStack();
        renderer.m_6922_(blockEntity, partialTicks, poseStack, source, light, OverlayTexture.f_118083_);
        if(poseStack.depth() != 1)
            throw new IllegalStateException("Pose stack not empty after rendering " + blockEntity);
        return source;
    }

    /** One frame of an entity's registered renderer, relative to the entity. */
    @SuppressWarnings("unchecked")
    public MultiBufferSource render(Entity entity, float partialTicks)
    {
        MultiBufferSource source = new MultiBufferSource();
        EntityRendererProvider<Entity> provider = (EntityRendererProvider<Entity>) this.entityRenderers.get(entity.m_6095_());
        if(provider == null)
            return source;
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) this.renderers.computeIfAbsent(provider, p -> provider.create(new EntityRendererProvider.Context()));
        renderer.m_7392_(entity, 0F, partialTicks, new PoseStack(), source, 0xF000F0);
        return source;
    }

    /** Draws the outline of the looked-at block seen from the camera: posts RenderHighlightEvent.Block on the game bus. */
    public MultiBufferSource renderHighlight(BlockHitResult hit, Vec3 camera)
    {
        MultiBufferSource source = new MultiBufferSource();
        MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block(new Camera(camera), hit, new PoseStack(), source));
        return source;
    }
}
