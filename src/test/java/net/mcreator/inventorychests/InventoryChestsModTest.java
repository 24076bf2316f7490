/*
 * JUnit tests that load the mod once through the host launcher. They check element order, item and
 * container registration, the chest screen's slots and texture, and which item handler the
 * container binds from its extra data. They also check shift-click moves, what closing does with
 * an unbound container's items, and that both messages act only once queued server work runs.
 * Container slots 0 to 108 are the chest's, 109 to 135 the player's main inventory and 136 to 144
 * the hotbar.
 */
package net.mcreator.inventorychests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Launcher;
import io.netty.buffer.Unpooled;
import net.mcreator.inventorychests.gui.NetheriteinventorychestguiGui;
import net.mcreator.inventorychests.gui.NetheriteinventorychestguiGuiWindow;
import net.mcreator.inventorychests.item.InventorychestItem;
import net.mcreator.inventorychests.itemgroup.InventoryChestsItemGroup;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

class InventoryChestsModTest {
	private static final ResourceLocation chestGui = new ResourceLocation("inventory_chests:netheriteinventorychestgui");
	private static final BlockPos pos = new BlockPos(1, 2, 3);
	private static final Item stone = new Item(new Item.Properties());
	/** Each stack of it holds items of its own, as a backpack does. */
	private static final Item bag = new Item(new Item.Properties().func_200917_a(1)) {
		@Override
		public ICapabilityProvider initCapabilities(ItemStack stack) {
			// As many slots as the chest, so assertShows can use slot 108 on a bag too.
			return Launcher.offering(new ItemStackHandler(109));
		}
	};
	private static InventoryChestsMod mod;
	private static ContainerType<?> type;

	@BeforeAll
	static void load() throws ReflectiveOperationException {
		// Launcher.load builds the mods only on its first call, so every test shares this one
		// instance.
		mod = (InventoryChestsMod) Launcher.load().get("inventory_chests");
		type = ForgeRegistries.CONTAINERS.getValue(chestGui);
	}

	@Test
	void findsItsElementsAndInitialisesThemInSortOrder() {
		List<Class<?>> classes = new ArrayList<>();
		for (InventoryChestsModElements.ModElement element : mod.elements.elements)
			classes.add(element.getClass());
		// The list must follow sort order, and the tab must exist once all elements are
		// initialised.
		assertEquals(Arrays.asList(InventorychestItem.class, InventoryChestsItemGroup.class, NetheriteinventorychestguiGui.class), classes);
		assertNotNull(InventoryChestsItemGroup.tab);
	}

	@Test
	void registersTheItemInItsTabWhoseIconItIs() {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("inventory_chests:inventorychest"));
		// Same object as the static field, so the registered item is the one the supplier built.
		assertSame(InventorychestItem.block, item);
		assertEquals("tabinventory_chests", item.func_77640_w().func_200300_c());
		assertSame(item, item.func_77640_w().func_78016_d().func_77973_b());
	}

	@Test
	void registersTheContainerTypeFromItsOwnRegistryEventAlone() {
		// Each registry holds exactly this mod's one entry, the container type and the item.
		assertEquals(Arrays.asList(type), new ArrayList<>(ForgeRegistries.CONTAINERS.getValues()));
		assertEquals(Arrays.asList(InventorychestItem.block), new ArrayList<>(ForgeRegistries.ITEMS.getValues()));
	}

	@Test
	void opensTheChestScreenOverAllItsSlots() {
		NetheriteinventorychestguiGuiWindow screen = (NetheriteinventorychestguiGuiWindow) Launcher.open(type, at(pos));
		// 109 chest slots plus 36 player slots; each slot's 16 px item square must lie inside the
		// 324 by 199 window.
		assertEquals(145, screen.field_147002_h.field_75151_b.size());
		for (Slot slot : screen.field_147002_h.field_75151_b)
			assertTrue(slot.field_75223_e + 16 <= screen.field_146999_f && slot.field_75221_f + 16 <= screen.field_147000_g);
		// Drawing the background must have loaded the chest texture.
		assertNotNull(Minecraft.func_71410_x().func_110434_K().textures.get(new ResourceLocation("inventory_chests:textures/netheriteinventorychestgui.png")));
	}

	@Test
	void bindsToTheHandlerTheExtraDataNames() {
		ServerPlayerEntity player = new ServerPlayerEntity(new World(false));
		World world = player.field_70170_p;
		// A tile entity at pos offering a 109-slot handler; extra data holding only pos binds to
		// it.
		ItemStackHandler chest = Launcher.chest(world, pos);
		assertShows(chest, open(player, at(pos)));
		// Index 0 is the main hand because the selected slot starts at 0; index 0 of the second
		// list is what func_184592_cb returns.
		player.field_71071_by.field_70462_a.set(0, new ItemStack(bag, 1));
		player.field_71071_by.field_184439_c.set(0, new ItemStack(bag, 1));
		// After the position, byte 0 selects the main hand's bag and byte 2 the other hand's.
		assertShows(handlerOf(player.func_184614_ca()), open(player, at(pos).writeByte(0)));
		assertShows(handlerOf(player.func_184592_cb()), open(player, at(pos).writeByte(2)));
		Entity cart = new Entity(world) {
			@Override
			public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
				return Launcher.offering(chest).getCapability(cap, side);
			}
		};
		world.func_217376_c(cart);
		// No chest stands at (7, 7, 7), so a match shows the handler came from the cart named by
		// the id byte after the 0 byte.
		assertShows(chest, open(player, at(new BlockPos(7, 7, 7)).writeByte(0).writeByte(cart.func_145782_y())));
		// Its own 109 slots: no tile entity, one that offers no handler, an unknown entity, no extra data.
		world.func_175690_a(new BlockPos(4, 5, 6), new TileEntity());
		for (Container own : Arrays.asList(open(player, at(new BlockPos(9, 9, 9))), open(player, at(new BlockPos(4, 5, 6))),
				open(player, at(pos).writeByte(0).writeByte(99)), new NetheriteinventorychestguiGui.GuiContainerModFactory().create(0, player.field_71071_by))) {
			ItemStack stack = new ItemStack(stone, 3);
			put(own, 108, stack);
			assertEquals(3, count(own, 108));
			// The chest's slot 108 still holds the stack an earlier assertShows put there.
			assertNotSame(stack, chest.getStackInSlot(108));
		}
	}

	@Test
	void shiftClickMovesAChestStackOntoMatchingStacksThenIntoTheHotbar() {
		PlayerEntity player = new PlayerEntity(new World(true));
		Container container = open(player, null);
		player.field_71071_by.field_70462_a.set(20, new ItemStack(stone, 40));
		put(container, 0, new ItemStack(stone, 30));
		// The call returns a copy of the slot's stack from before the move, hence the full 30.
		assertEquals(30, container.func_82846_b(player, 0).func_190916_E());
		// The 40 stone at inventory index 20 (slot 120) take 24 to reach 64; the other 6 land in
		// slot 144, the first empty slot when searching from the end.
		assertEquals(Arrays.asList(0, 64, 6), Arrays.asList(count(container, 0), count(container, 120), count(container, 144)));
	}

	@Test
	void shiftClickMovesAPlayerStackIntoTheChestUpToTheSlotLimitElseBetweenInventoryAndHotbar() {
		PlayerEntity player = new PlayerEntity(new World(true));
		Item big = new Item(new Item.Properties().func_200917_a(128));
		Container container = open(player, null);
		put(container, 0, new ItemStack(big, 40));
		put(container, 136, new ItemStack(big, 100));
		container.func_82846_b(player, 136);
		// The item stacks to 128 but slots cap at 64: the 100 from slot 136 bring slot 0 from 40
		// to 64 and fill slot 1 with 64, leaving 12.
		assertEquals(Arrays.asList(64, 64, 12), Arrays.asList(count(container, 0), count(container, 1), count(container, 136)));
		// Bags stack to 1, so filling slots 2 to 108 leaves the chest no room for another.
		for (int i = 2; i < 109; i++)
			put(container, i, new ItemStack(bag, 1));
		put(container, 109, new ItemStack(bag, 1));
		container.func_82846_b(player, 109);
		// With the chest full, a main-inventory stack goes to the hotbar, here slot 144, and a
		// hotbar stack goes back to the main inventory's first free slot, 109.
		assertEquals(Arrays.asList(0, 1), Arrays.asList(count(container, 109), count(container, 144)));
		container.func_82846_b(player, 144);
		assertEquals(Arrays.asList(1, 0), Arrays.asList(count(container, 109), count(container, 144)));
	}

	@Test
	void closingHandsAnUnboundContainersItemsBackOnTheServerOrDropsThem() {
		ServerPlayerEntity player = new ServerPlayerEntity(new World(false));
		// Bags fill inventory indices 0 to 34, leaving only index 35, container slot 135, free.
		for (int i = 0; i < 35; i++)
			player.field_71071_by.field_70462_a.set(i, new ItemStack(bag, 1));
		ServerPlayerEntity dead = new ServerPlayerEntity(new World(false));
		ServerPlayerEntity gone = new ServerPlayerEntity(new World(false));
		dead.func_70106_y();
		gone.func_213319_R();
		for (ServerPlayerEntity each : Arrays.asList(player, dead, gone)) {
			Container container = open(each, null);
			put(container, 0, new ItemStack(stone, 10));
			put(container, 1, new ItemStack(stone, 60));
			container.func_75134_a(each);
			List<Integer> dropped = new ArrayList<>();
			// These worlds gain entities only from drops, so each one casts to ItemEntity.
			for (Entity entity : each.field_70170_p.entities.values())
				dropped.add(((ItemEntity) entity).stack.func_190916_E());
			// For the live player the 10 stone fill index 35, 54 of the 60 top it up to 64 and 6
			// are dropped; the other two players drop both stacks whole.
			assertEquals(each == player ? Arrays.asList(6) : Arrays.asList(10, 60), dropped);
			assertEquals(Arrays.asList(0, each == player ? 64 : 0), Arrays.asList(count(container, 0), count(container, 135)));
		}
		// A bound container on the server, and any on the client, keep their items.
		ServerPlayerEntity owner = new ServerPlayerEntity(new World(false));
		Launcher.chest(owner.field_70170_p, pos);
		PlayerEntity client = new PlayerEntity(new World(true));
		for (PlayerEntity each : Arrays.asList(owner, client)) {
			// The owner's container is bound to the chest at pos; the client's has no extra data.
			Container container = open(each, each == client ? null : at(pos));
			put(container, 0, new ItemStack(stone, 10));
			container.func_75134_a(each);
			// The items stay in slot 0, none reach the hotbar, and nothing is dropped.
			assertEquals(Arrays.asList(10, 0, 0), Arrays.asList(count(container, 0), count(container, 136), each.field_70170_p.entities.size()));
		}
	}

	@Test
	void buttonPressedMessageRunsOnTheServerForItsSender() {
		// The constructor's last three numbers are the position the server's world is asked about.
		assertEquals(Arrays.asList(new BlockPos(1, 2, 3)), askedOnTheServer(new NetheriteinventorychestguiGui.ButtonPressedMessage(7, 1, 2, 3)));
	}

	@Test
	void slotChangedMessageRunsOnTheServerForItsSender() {
		// Of the six numbers, the second to fourth come back as the position asked about.
		assertEquals(Arrays.asList(new BlockPos(5, 6, 7)), askedOnTheServer(new NetheriteinventorychestguiGui.GUISlotChangedMessage(4, 5, 6, 7, 8, 9)));
	}

	/** Sends the message on the mod's channel; gives the positions the sender's world was asked about once the server's game thread ran. */
	private static List<BlockPos> askedOnTheServer(Object message) {
		List<BlockPos> asked = new ArrayList<>();
		// The world records each position passed to func_175667_e before answering as usual.
		NetworkManager connection = new NetworkManager(new ServerPlayerEntity(new World(false) {
			@Override
			public boolean func_175667_e(BlockPos pos) {
				asked.add(pos);
				return super.func_175667_e(pos);
			}
		}));
		Minecraft.func_71410_x().connection = connection;
		InventoryChestsMod.PACKET_HANDLER.sendToServer(message);
		// Nothing is asked before the queued server work runs, so the handler must defer to that
		// work instead of acting at once.
		assertTrue(asked.isEmpty());
		connection.serverWork.forEach(Runnable::run);
		return asked;
	}

	private static PacketBuffer at(BlockPos pos) {
		return new PacketBuffer(Unpooled.buffer()).func_179255_a(pos);
	}

	private static Container open(PlayerEntity player, PacketBuffer extraData) {
		// Window id 0; a null extraData gives a container bound to no outside inventory.
		return type.create(0, player.field_71071_by, extraData);
	}

	private static void put(Container container, int slot, ItemStack stack) {
		container.field_75151_b.get(slot).func_75215_d(stack);
	}

	private static int count(Container container, int slot) {
		return container.field_75151_b.get(slot).func_75211_c().func_190916_E();
	}

	/** Slots 0..108 show the handler's slots, and a stack put into one lands in the handler. */
	private static void assertShows(IItemHandler handler, Container container) {
		ItemStack stack = new ItemStack(stone, 3);
		put(container, 108, stack);
		// assertSame needs the very object, so the slot must store into the handler rather than
		// copy it.
		assertSame(stack, handler.getStackInSlot(108));
		assertSame(handler.getStackInSlot(0), container.field_75151_b.get(0).func_75211_c());
	}

	private static IItemHandler handlerOf(ItemStack stack) {
		List<IItemHandler> handler = new ArrayList<>();
		// get(0) throws IndexOutOfBoundsException when the stack offers no item handler.
		stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(handler::add);
		return handler.get(0);
	}
}
