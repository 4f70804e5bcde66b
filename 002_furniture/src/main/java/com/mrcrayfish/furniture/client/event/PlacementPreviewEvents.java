/*
 * Draws a white wireframe preview of where the held furniture block would be placed, from the
 * block highlight render event. onRenderHighlight runs a chain of early returns: no player, no
 * placing hand, excluded item, menu block, unusable context, failed checks on the resolved state.
 * Only then does it resolve the state and position to draw. drawBlock outlines that state from the
 * edges of its baked model, which getModelEdges computes once per state and edgesCache keeps, or
 * from the voxel shape when the model has no quads. Two-part blocks get a second outline at the
 * position and state from getOtherPartPos and getOtherPartState, which must handle the same block
 * cases in step.
 */
package com.mrcrayfish.furniture.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mrcrayfish.furniture.block.DivingBoardBlock;
import com.mrcrayfish.furniture.block.FreezerBlock;
import com.mrcrayfish.furniture.legacy.bathroom.TwoPartBlock;
import com.mrcrayfish.furniture.legacy.decor.ModernBedBlock;
import com.mrcrayfish.furniture.legacy.decor.ModernSlidingDoorBlock;
import com.mrcrayfish.furniture.legacy.event.BlockPart;
import com.mrcrayfish.furniture.legacy.event.ChoppedLogItem;
import com.mrcrayfish.furniture.legacy.event.GrandChairBlock;
import com.mrcrayfish.furniture.legacy.event.PresentItem;
import com.mrcrayfish.furniture.legacy.event.TreeBlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The handler is an instance method and the edge cache is per instance, so an instance of this
 * class must be registered on the event bus, and that instance keeps its cache across frames.
 */
public class PlacementPreviewEvents
{
    // Opacity of the preview outline lines.
    private static final float ALPHA = 0.9F;

    /**
     * Keyed by the exact block state; each entry also keeps the model it was built from, so
     * drawBlock can tell when the cached edges no longer match.
     */
    private final Map<BlockState, ModelEdges> edgesCache = new HashMap<>();

    @SubscribeEvent
    public void onRenderHighlight(RenderHighlightEvent.Block event)
    {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        ClientLevel world = mc.f_91073_;
        if(player == null || world == null)
            return;

        InteractionHand hand = getPlacingHand(player);
        if(hand == null)
            return;

        ItemStack stack = player.m_21120_(hand);
        // The cast holds because getPlacingHand only returns a hand whose stack holds a BlockItem.
        BlockItem item = (BlockItem) stack.m_41720_();
        BlockHitResult hit = event.getTarget();
        BlockState hitState = world.m_8055_(hit.m_82425_());

        // Presents, and chopped logs aimed at their own block, get no preview.
        if(item instanceof PresentItem || item instanceof ChoppedLogItem && hitState.m_60713_(item.m_40614_()))
            return;

        // A block with a menu is interacted with instead of placed against, unless the player sneaks.
        if(!player.m_36341_() && hitState.m_60750_(world, hit.m_82425_()) != null)
            return;

        // Let the item adjust the placement context; no context means nothing can be placed.
        BlockPlaceContext ctx = item.m_7732_(new BlockPlaceContext(player, hand, stack, hit));
        if(ctx == null || !ctx.m_7059_())
            return;

        BlockPos pos = ctx.m_8083_();
        BlockState state = item.m_40614_().m_5573_(ctx);
        CollisionContext collisionContext = CollisionContext.m_82750_(player);
        // The state is the one the block itself chooses for this context, so its properties match
        // what placement would produce; if any of the three checks fails, nothing is drawn.
        if(state == null || !state.m_60710_(world, pos) || !world.m_45752_(state, pos, collisionContext))
            return;

        // Two-part blocks also need room for their other half.
        if(state.m_60734_() instanceof TwoPartBlock blockTwoPart && !blockTwoPart.canPlaceOtherPart(ctx, state))
            return;

        // drawBlock subtracts this view position from the block position, so vertices are relative
        // to the camera.
        Vec3 view = event.getCamera().m_90583_();
        VertexConsumer buffer = event.getMultiBufferSource().m_6299_(RenderType.m_110504_());
        PoseStack.Pose pose = event.getPoseStack().m_85850_();
        // The shape passed here is used only when the model yields no edges.
        drawBlock(buffer, pose, state, state.m_60651_(world, pos, collisionContext), pos, view);

        // The second half of two-part blocks, outlined just like the first.
        BlockPos otherPos = getOtherPartPos(state, pos, player);
        BlockState otherState = getOtherPartState(state, player);
        // Both helpers return null for the same single-block cases, so only two-part blocks reach
        // the second outline.
        if(otherPos != null && otherState != null)
        {
            drawBlock(buffer, pose, otherState, otherState.m_60651_(world, otherPos, collisionContext), otherPos, view);
        }
    }

    @Nullable
    private static InteractionHand getPlacingHand(LocalPlayer player)
    {
        // The main hand wins when it holds a block item; otherwise the off hand is tried, and if
        // that holds none either the method returns null.
        InteractionHand hand = player.m_21205_().m_41720_() instanceof BlockItem ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        if(!(player.m_21120_(hand).m_41720_() instanceof BlockItem item))
        {
            return null;
        }

        // Only block items from the furniture_restored namespace get a preview.
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        // A missing registry id also yields null.
        return id != null && id.m_135827_().equals("furniture_restored") ? hand : null;
    }

    /**
     * Returns the position of the second half of a two-part block, or null for single-block items.
     */
    @Nullable
    private static BlockPos getOtherPartPos(BlockState state, BlockPos pos, LocalPlayer player)
    {
        Block block = state.m_60734_();
        if(block instanceof TwoPartBlock twoPart)
            return twoPart.getOtherPartPos(state, pos);
        // The bed's other half lies one step from pos in the direction stored in the state's
        // f_54117_ property.
        if(block instanceof ModernBedBlock)
            return pos.m_121945_(state.m_61143_(ModernBedBlock.f_54117_));
        // The diving board extends one step toward the player's facing direction, the same
        // direction getOtherPartState writes into DIRECTION.
        if(block instanceof DivingBoardBlock)
            return pos.m_121945_(player.m_6350_());
        if(block instanceof ModernSlidingDoorBlock || block instanceof GrandChairBlock || block instanceof TreeBlock || block instanceof FreezerBlock)
            return pos.m_7494_();
        return null;
    }

    /**
     * The state of the second half of a two-part block, placed at getOtherPartPos, or null for
     * single-block items.
     */
    @Nullable
    private static BlockState getOtherPartState(BlockState state, LocalPlayer player)
    {
        Block block = state.m_60734_();
        if(block instanceof TwoPartBlock)
            return state.m_61124_(TwoPartBlock.PART, TwoPartBlock.Part.TOP);
        if(block instanceof ModernBedBlock)
            return state.m_61124_(ModernBedBlock.f_49440_, BedPart.HEAD);
        if(block instanceof DivingBoardBlock)
            return state.m_61124_(DivingBoardBlock.PART, DivingBoardBlock.DivingBoardPart.BOARD).m_61124_(DivingBoardBlock.DIRECTION, player.m_6350_());
        if(block instanceof ModernSlidingDoorBlock)
            return state.m_61124_(ModernSlidingDoorBlock.HALF, DoubleBlockHalf.UPPER);
        if(block instanceof GrandChairBlock || block instanceof TreeBlock)
            return state.m_61124_(BlockPart.PROPERTY, BlockPart.TOP);
        // For the freezer the second outline is a different block: the default state of
        // getFridgeBlock, facing the player's direction, not a variant of the freezer state.
        if(block instanceof FreezerBlock freezer)
            return freezer.getFridgeBlock().m_49966_().m_61124_(FreezerBlock.DIRECTION, player.m_6350_());
        return null;
    }

    /**
     * Wireframe edges of a baked model, cached per block state.
     */
    private record ModelEdges(BakedModel model, float[] edges) {}

    private void drawBlock(VertexConsumer buffer, PoseStack.Pose pose, BlockState state, VoxelShape shape, BlockPos pos, Vec3 view)
    {
        BakedModel model = Minecraft.m_91087_().m_91289_().m_110910_(state);
        ModelEdges cached = edgesCache.get(state);
        // A hit also needs the same model object; if the lookup returns a different model for this
        // state, its edges are rebuilt.
        if(cached == null || cached.model != model)
        {
            cached = new ModelEdges(model, getModelEdges(state, model));
            edgesCache.put(state, cached);
        }
        // An empty array is cached like any other result, so a model without quads falls back to
        // the shape on later frames without being rescanned.
        if(cached.edges.length == 0)
        {
            // Models without quads fall back to the outline of the voxel shape.
            drawShape(buffer, pose, shape, pos, view);
            return;
        }

        // Edges are block-local, so adding this offset gives camera-relative vertices; e.g. a
        // block at x=10 seen from a camera at x=9.5 gives x=0.5.
        double x = pos.m_123341_() - view.f_82479_;
        double y = pos.m_123342_() - view.f_82480_;
        double z = pos.m_123343_() - view.f_82481_;
        float[] edges = cached.edges;
        // Each segment takes six floats: start x, y, z, then end x, y, z.
        for(int i = 0; i < edges.length; i += 6)
        {
            drawLine(buffer, pose, edges[i] + x, edges[i + 1] + y, edges[i + 2] + z, edges[i + 3] + x, edges[i + 4] + y, edges[i + 5] + z);
        }
    }

    // Unique wireframe edges as {x1, y1, z1, x2, y2, z2} block-local segments. Edges shared by
    // neighbouring quads are kept once, deduplicated by their endpoints.
    private static float[] getModelEdges(BlockState state, BakedModel model)
    {
        // The fixed seed makes any random choice inside getQuads the same on every rebuild.
        RandomSource random = RandomSource.m_216335_(42L);
        // Quads with a null side plus the quads for each of the six directions together cover the
        // whole model.
        List<BakedQuad> quads = new ArrayList<>(model.getQuads(state, null, random, ModelData.EMPTY, null));
        for(Direction direction : Direction.values())
        {
            quads.addAll(model.getQuads(state, direction, random, ModelData.EMPTY, null));
        }
        Set<String> seen = new HashSet<>();
        List<float[]> edges = new ArrayList<>();
        for(BakedQuad quad : quads)
        {
            int[] data = quad.m_111303_();
            // The vertex data holds four vertices of equal length, so stride is the number of ints
            // per vertex; e.g. 32 ints give a stride of 8 and vertices at offsets 0, 8, 16 and 24.
            int stride = data.length / 4;
            // Four vertices, each starting with x, y, z as float bits
            for(int i = 0; i < 4; i++)
            {
                float[] start = readPosition(data, i * stride);
                // The modulo wraps vertex 3 back to vertex 0, closing the quad's fourth side.
                float[] end = readPosition(data, ((i + 1) % 4) * stride);
                String startKey = positionKey(start);
                String endKey = positionKey(end);
                // Sides whose two corners round to the same key have no length, so they are
                // skipped and never reach drawLine.
                if (startKey.equals(endKey)) continue;
                // Putting the smaller key first makes A to B and B to A one key, so an edge shared
                // by two quads is kept once; e.g. keys "0,0,0;" and "1000,0,0;" give
                // "0,0,0;1000,0,0;" in either order.
                String key = startKey.compareTo(endKey) < 0 ? startKey + endKey : endKey + startKey;
                if(seen.add(key))
                    edges.add(new float[] {start[0], start[1], start[2], end[0], end[1], end[2]});
            }
        }
        // Flattens the segments into one array in the layout drawBlock steps through.
        float[] result = new float[edges.size() * 6];
        for(int i = 0; i < edges.size(); i++)
        {
            System.arraycopy(edges.get(i), 0, result, i * 6, 6);
        }
        return result;
    }

    private static float[] readPosition(int[] data, int offset)
    {
        // Only the first three ints at the offset are read, each as raw float bits.
        return new float[] {Float.intBitsToFloat(data[offset]), Float.intBitsToFloat(data[offset + 1]), Float.intBitsToFloat(data[offset + 2])};
    }

    private static String positionKey(float[] pos)
    {
        // Rounds to thousandths of a block so nearly equal floats share a key; e.g. 0.50004 and
        // 0.4996 both become 500. The trailing semicolon keeps two joined keys from running
        // together.
        return Math.round(pos[0] * 1000) + "," + Math.round(pos[1] * 1000) + "," + Math.round(pos[2] * 1000) + ";";
    }

    private static void drawShape(VertexConsumer buffer, PoseStack.Pose pose, VoxelShape shape, BlockPos pos, Vec3 view)
    {
        double x = pos.m_123341_() - view.f_82479_;
        double y = pos.m_123342_() - view.f_82480_;
        double z = pos.m_123343_() - view.f_82481_;
        // Each box edge of the shape arrives in block-local space and is shifted by the same
        // camera offset that drawBlock uses.
        shape.m_83224_((x1, y1, z1, x2, y2, z2) ->
            drawLine(buffer, pose, x1 + x, y1 + y, z1 + z, x2 + x, y2 + y, z2 + z)
        );
    }

    private static void drawLine(VertexConsumer buffer, PoseStack.Pose pose, double x1, double y1, double z1, double x2, double y2, double z2)
    {
        // The normal is the segment's unit direction; e.g. from (0,0,0) to (0,0,2) the length is 2
        // and the normal is (0,0,1).
        float nx = (float) (x2 - x1);
        float ny = (float) (y2 - y1);
        float nz = (float) (z2 - z1);
        float len = Mth.m_14116_(nx * nx + ny * ny + nz * nz);
        nx /= len;
        ny /= len;
        nz /= len;
        // Both ends carry the same colour and normal and go through the same pose matrices, so
        // each call adds one two-vertex line to the buffer.
        buffer.m_252986_(pose.m_252922_(), (float) x1, (float) y1, (float) z1).m_85950_(1, 1, 1, ALPHA).m_252939_(pose.m_252943_(), nx, ny, nz).m_5752_();
        buffer.m_252986_(pose.m_252922_(), (float) x2, (float) y2, (float) z2).m_85950_(1, 1, 1, ALPHA).m_252939_(pose.m_252943_(), nx, ny, nz).m_5752_();
    }
}
