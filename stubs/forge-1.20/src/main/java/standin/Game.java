// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package standin;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * One play session on the booted mod: a server level with a server player, and where asked a client
 * level with the player's client twin (set into Minecraft). The player actions run the host's order of
 * calls; block changes and block entity update packets of the server level reach the client level, as do
 * entities and riding.
 */
public final class Game implements ClientGamePacketListener, ServerPlayer.MenuHook
{
    public final ServerLevel level;
    public final ServerPlayer player;
    public final ClientLevel clientLevel;
    public final LocalPlayer clientPlayer;
    /** Server entity -> its client copy. */
    private final Map<Entity, Entity> mirrored = new LinkedHashMap<>();
    private List<BlockSnapshot> capture;
    private Entity adding;

    private Game(boolean client)
    {
        this.level = new ServerLevel();
        this.player = new ServerPlayer(this.level, "Player");
        this.level.m_7967_(this.player);
        this.clientLevel = client ? new ClientLevel() : null;
        this.clientPlayer = client ? new LocalPlayer(this.clientLevel, "Player") : null;
        this.level.recipeManager = Launcher.recipes;
        if(client)
            this.clientLevel.recipeManager = clientRecipes();
        this.level.hook = new Level.Hook()
        {
            @Override
            public void blockChanged(Level level, BlockPos pos, BlockState oldState, BlockState newState, int flags)
            {
                if(Game.this.capture != null && Game.this.capture.stream().noneMatch(s -> s.getPos().equals(pos)))
                    Game.this.capture.add(new BlockSnapshot(level, pos, oldState));
            }

            @Override
            public void blockUpdated(Level level, BlockPos pos) { Game.this.sendToClient(pos); }
        };
        Connection.toServer = new Connection(this.player);
        NetworkHooks.clientOpener = client ? (player, menu, data, provider) -> this.openOnClient(player, menu, provider.m_5446_(), data) : null;
        ServerPlayer.menuHook = client ? this : null;
        if(client)
        {
            this.clientLevel.m_7967_(this.clientPlayer);
            Minecraft minecraft = Minecraft.m_91087_();
            minecraft.f_91073_ = this.clientLevel;
            minecraft.f_91074_ = this.clientPlayer;
            minecraft.setScreen(null);
        }
    }

    /** The recipes the server sends a joining client: each written and read back through its serializer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RecipeManager clientRecipes()
    {
        List<Recipe<?>> received = new ArrayList<>();
        for(Recipe recipe : Launcher.recipes.m_44051_())
        {
            RecipeSerializer serializer = recipe.m_7707_();
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            serializer.m_6178_(buffer, recipe);
            received.add(serializer.m_8005_(recipe.m_6423_(), buffer));
        }
        RecipeManager manager = new RecipeManager();
        manager.m_44024_(received);
        return manager;
    }

    /** Loads the mod in the classes folder (or jar) once per process, then starts a new session. */
    public static Game boot(File classes, boolean client)
    {
        Launcher.load(classes, client, null);
        return new Game(client);
    }

    // ---------------------------------------------------------------- player actions

    /** Right-click at the middle of a block face with the item in the hand (the client player acts on the client level). */
    public InteractionResult useItemOn(Player player, InteractionHand hand, BlockPos pos, Direction face)
    {
        Vec3 hit = new Vec3(pos.m_123341_() + 0.5 + face.m_122429_() * 0.5, pos.m_123342_() + 0.5 + face.m_122430_() * 0.5, pos.m_123343_() + 0.5 + face.m_122431_() * 0.5);
        return this.useItemOn(player, hand, new BlockHitResult(hit, face, pos, false));
    }

    /** Right-click on a block as the host runs it: Forge's onItemUseFirst, the block's use unless a sneaking player holds an item, the item's useOn, then the item's use on PASS. */
    public InteractionResult useItemOn(Player player, InteractionHand hand, BlockHitResult hitResult)
    {
        Level level = player.m_9236_();
        BlockPos pos = hitResult.m_82425_();
        ItemStack stack = player.m_21120_(hand);
        UseOnContext context = new UseOnContext(player, hand, hitResult);
        if(!stack.m_41619_())
        {
            InteractionResult first = stack.m_41720_().onItemUseFirst(stack, context);
            if(first != InteractionResult.PASS)
                return this.synced(first);
        }
        boolean bypass = player.m_36341_() && (!player.m_21205_().m_41619_() || !player.m_21206_().m_41619_());
        if(!bypass)
        {
            BlockState state = level.m_8055_(pos);
            InteractionResult result = state.m_60664_(level, player, hand, hitResult);
            if(result.m_19077_())
                return this.synced(result);
        }
        if(!stack.m_41619_())
        {
            InteractionResult result = this.placing(player, level, () -> {
                int count = stack.m_41613_();
                InteractionResult r = stack.m_41661_(context);
                if(player.m_150110_().f_35937_)
                    stack.m_41764_(count);
                return r;
            });
            if(result != InteractionResult.PASS)
                return this.synced(result);
        }
        return this.synced(this.useItem(player, hand).m_19089_());
    }

    /** The server player right-clicks a block face with its main hand. */
    public InteractionResult rightClick(BlockPos pos, Direction face) { return this.useItemOn(this.player, InteractionHand.MAIN_HAND, pos, face); }

    /** The server player places the stack (put in its main hand) against a block face. */
    public InteractionResult placeBlock(ItemStack stack, BlockPos against, Direction face)
    {
        this.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return this.useItemOn(this.player, InteractionHand.MAIN_HAND, against, face);
    }

    private interface Action { InteractionResult run(); }

    /** Runs an item's useOn; the block changes it makes on the server are announced as a placement (Forge's block snapshots). */
    private InteractionResult placing(Player player, Level level, Action action)
    {
        if(level != this.level)
            return action.run();
        this.capture = new ArrayList<>();
        InteractionResult result;
        List<BlockSnapshot> changed;
        try
        {
            result = action.run();
        }
        finally
        {
            changed = this.capture;
            this.capture = null;
        }
        changed.removeIf(s -> s.getCurrentBlock() == s.getReplacedBlock() || s.getCurrentBlock().m_60795_());
        if(result.m_19077_() && !changed.isEmpty())
            MinecraftForge.EVENT_BUS.post(changed.size() > 1 ? new BlockEvent.EntityMultiPlaceEvent(changed, player) : new BlockEvent.EntityPlaceEvent(changed.get(0), player));
        return result;
    }

    /** Right-click in the air: the item's use; a changed stack goes back into the hand. */
    public InteractionResultHolder<ItemStack> useItem(Player player, InteractionHand hand)
    {
        Level level = player.m_9236_();
        ItemStack stack = player.m_21120_(hand);
        if(stack.m_41619_())
            return InteractionResultHolder.m_19098_(stack);
        int count = stack.m_41613_();
        InteractionResultHolder<ItemStack> holder = stack.m_41682_(level, player, hand);
        ItemStack result = holder.m_19095_();
        if(result != stack || result.m_41613_() != count)
        {
            if(player.m_150110_().f_35937_ && result == stack)
                result.m_41764_(count);
            player.m_21008_(hand, result.m_41619_() ? ItemStack.f_41583_ : result);
        }
        this.sync();
        return holder;
    }

    /** The server player breaks a block, as the host's survival or creative breaking; false when a listener cancels it or nothing is there. */
    public boolean breakBlock(Player player, BlockPos pos)
    {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if(state.m_60795_())
            return false;
        if(level == this.level && MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)))
        {
            this.sendToClient(pos);
            return false;
        }
        BlockEntity blockEntity = level.m_7702_(pos);
        state.m_60734_().m_5707_(level, pos, state, player);
        boolean removed = level.m_7731_(pos, level.m_6425_(pos).m_76188_(), level.f_46443_ ? 11 : 3);
        if(removed)
            state.m_60734_().m_6786_(level, pos, state);
        if(!player.m_7500_())
        {
            ItemStack tool = player.m_21205_();
            ItemStack used = tool.m_41777_();
            boolean canHarvest = player.m_36298_(state);
            tool.m_41686_(level, state, pos, player);
            if(removed && canHarvest)
                state.m_60734_().m_6240_(level, player, pos, state, blockEntity, used);
        }
        this.sync();
        return removed;
    }

    public boolean breakBlock(BlockPos pos) { return this.breakBlock(this.player, pos); }

    /** A left-click on a block (the start of breaking it): the block state's attack, on the player's side. */
    public void attack(Player player, BlockPos pos)
    {
        Level level = player.m_9236_();
        level.m_8055_(pos).attack(level, pos, player);
        this.sync();
    }

    /** Advances the game n ticks: the client tick (with Forge's start and end events) then the server tick. */
    public void tick(int n)
    {
        for(int i = 0; i < n; i++)
        {
            if(this.clientLevel != null)
            {
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                this.clientLevel.tick();
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            }
            this.level.tick();
            this.sync();
        }
    }

    /** Closes the server player's open menu (the client's screen closes with it). */
    public void closeMenu() { this.player.m_6915_(); }

    // ---------------------------------------------------------------- server -> client

    private InteractionResult synced(InteractionResult result)
    {
        this.sync();
        return result;
    }

    /** The client copy of the block at pos, then the block entity's update packet. */
    private void sendToClient(BlockPos pos)
    {
        if(this.clientLevel == null)
            return;
        BlockState state = this.level.m_8055_(pos);
        if(this.clientLevel.m_8055_(pos) != state)
            this.clientLevel.m_7731_(pos, state, 19);
        BlockEntity blockEntity = this.level.m_7702_(pos);
        if(blockEntity != null && blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet)
            packet.handle(this);
    }

    @Override
    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet)
    {
        BlockEntity blockEntity = this.clientLevel.m_7702_(packet.getPos());
        if(blockEntity != null && blockEntity.m_58903_() == packet.getType())
            blockEntity.onDataPacket(Connection.toServer, packet);
    }

    /** Entities the server added or removed, their positions and the player's riding, copied to the client level. */
    public void sync()
    {
        if(this.clientLevel == null)
            return;
        this.mirrored.entrySet().removeIf(e -> {
            if(!e.getKey().m_213877_())
                return false;
            e.getValue().m_146870_();
            return true;
        });
        for(Entity entity : List.copyOf(this.level.entities()))
        {
            if(entity == this.player || this.mirrored.containsKey(entity))
                continue;
            this.adding = entity;
            (entity.m_5654_() instanceof ClientboundAddEntityPacket packet ? packet : new ClientboundAddEntityPacket(entity)).handle(this);
        }
        this.adding = null;
        this.mirrored.forEach((entity, copy) -> copy.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
        Entity vehicle = this.player.m_20202_() == null ? null : this.mirrored.get(this.player.m_20202_());
        if(this.clientPlayer.m_20202_() != vehicle)
        {
            this.clientPlayer.m_8127_();
            if(vehicle != null)
                this.clientPlayer.m_20329_(vehicle);
        }
    }

    @Override
    public void handleAddEntity(ClientboundAddEntityPacket packet)
    {
        Entity copy = packet.getType().m_20615_(this.clientLevel);
        if(copy == null)
            return;
        copy.m_6034_(packet.getX(), packet.getY(), packet.getZ());
        this.clientLevel.m_7967_(copy);
        this.mirrored.put(this.adding, copy);
    }

    /** A menu opened on the server player: the client makes its own through the menu type (reading the opener's data, if any) and opens the registered screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void openOnClient(ServerPlayer player, AbstractContainerMenu serverMenu, Component title, FriendlyByteBuf data)
    {
        if(player != this.player)
            return;
        this.sync();
        MenuType type = serverMenu.m_6772_();
        AbstractContainerMenu menu = type.create(serverMenu.f_38840_, this.clientPlayer.m_150109_(), data);
        this.clientPlayer.f_36096_ = menu;
        serverMenu.m_150416_(new AbstractContainerMenu.ContainerSynchronizer()
        {
            @Override
            public void sendSlotChange(AbstractContainerMenu from, int slot, ItemStack stack) { menu.m_38853_(slot).m_5852_(stack.m_41777_()); }

            @Override
            public void sendDataChange(AbstractContainerMenu from, int id, int value) { menu.m_7511_(id, value); }
        });
        MenuScreens.open(type, menu, title);
    }

    @Override
    public void opened(ServerPlayer player, AbstractContainerMenu menu, Component title) { this.openOnClient(player, menu, title, null); }

    @Override
    public void closed(ServerPlayer player)
    {
        if(player != this.player)
            return;
        this.clientPlayer.f_36096_ = this.clientPlayer.f_36095_;
        Minecraft.m_91087_().setScreen(null);
    }
}
