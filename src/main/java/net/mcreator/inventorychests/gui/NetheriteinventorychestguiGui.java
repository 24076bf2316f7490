/*
 * Builds and registers a 145-slot container menu. The first 109 slots are backed by an item
 * handler, and the player's 27 storage slots and 9 hotbar slots follow. The mod element
 * constructor registers two network messages and a container type whose factory builds
 * GuiContainerMod from a packet buffer. A mod-bus handler then registers that type, and on the
 * client initElements later attaches the window class to it. The buffer decides whether the 109
 * slots bind to an item in hand, an entity or a block, or stay in a private handler whose contents
 * are given back when the menu closes. Shift-click moves go through an overridden merge routine,
 * and both messages end in static handlers that first check the position.
 */
package net.mcreator.inventorychests.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.inventorychests.InventoryChestsMod;
import net.mcreator.inventorychests.InventoryChestsModElements;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

@InventoryChestsModElements.ModElement.Tag
public class NetheriteinventorychestguiGui extends InventoryChestsModElements.ModElement {
	public static HashMap guistate = new HashMap();
	/**
	 * Set once in the constructor and read later by the registry handler, the factory's containers
	 * and the client screen binding, so the constructor must run before any of them.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;
	/**
	 * Registers the encoder, decoder and handler for both message types, then creates the
	 * container type and subscribes the registry listener to the mod event bus.
	 */
	public NetheriteinventorychestguiGui(InventoryChestsModElements instance) {
		super(instance, 21);
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
		elements.addNetworkMessage(GUISlotChangedMessage.class, GUISlotChangedMessage::buffer, GUISlotChangedMessage::new,
				GUISlotChangedMessage::handler);
		// The factory is called with the window id, the player inventory and the extra packet
		// data, which GuiContainerMod reads to decide where its 109 slots are stored.
		containerType = new ContainerType<>(new GuiContainerModFactory());
		// The listener is an object instance, so its non-static @SubscribeEvent method is the one
		// the bus picks up.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			// Runs during container-type registration, by which point containerType has been
			// assigned in the constructor; the registry name is set on the same object the
			// containers pass to their superclass.
			event.getRegistry().register(containerType.setRegistryName("netheriteinventorychestgui"));
		}
	}

	/**
	 * Client-only; the screen binding is deferred with DeferredWorkQueue.runLater rather than done
	 * directly during element setup.
	 */
	@Override
	@OnlyIn(Dist.CLIENT)
	public void initElements() {
		// Links containerType to the NetheriteinventorychestguiGuiWindow constructor, so opening
		// this container on the client builds that window.
		DeferredWorkQueue.runLater(() -> ScreenManager.func_216911_a(containerType, NetheriteinventorychestguiGuiWindow::new));
	}

	/**
	 * Adapter passed to ContainerType; it forwards the id, inventory and extra data unchanged to
	 * the GuiContainerMod constructor.
	 */
	public static class GuiContainerModFactory implements IContainerFactory<GuiContainerMod> {
		@Override
		public GuiContainerMod create(int id, PlayerInventory inv, PacketBuffer extraData) {
			return new GuiContainerMod(id, inv, extraData);
		}
	}

	/**
	 * The menu itself: slot indexes 0–108 are the handler-backed slots, 109–135 are the player's
	 * 27 storage slots and 136–144 are the hotbar, which is the layout that the transfer and merge
	 * code below depends on.
	 */
	public static class GuiContainerMod extends Container implements Supplier<Map<Integer, Slot>> {
		World world;
		PlayerEntity entity;
		/**
		 * Block position read from the extra data; all three stay 0 when no extra data is given,
		 * and they are what slotChanged sends to the server.
		 */
		int x, y, z;
		/**
		 * Starts as a private 109-slot ItemStackHandler and is replaced only when a capability on
		 * an item, entity or block is found.
		 */
		private IItemHandler internal;
		/**
		 * Maps handler slot number to the Slot added for it, for keys 0 to 108; get() hands this
		 * map out to callers.
		 */
		private Map<Integer, Slot> customSlots = new HashMap<>();
		/**
		 * True once internal comes from an item, entity or block capability; when it is false,
		 * closing the menu gives the private handler's items back to the player.
		 */
		private boolean bound = false;
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// 109 matches both the number of custom slots created below and the 109 boundary in
			// the transfer logic; changing one without the others breaks shift-click ranges.
			this.internal = new ItemStackHandler(109);
			BlockPos pos = null;
			// The position is read first; the number of bytes left after it selects the binding
			// mode: exactly 1 means a hand byte, more than 1 means padding plus an entity id, and
			// 0 means the block at the position.
			if (extraData != null) {
				pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
			// When extraData is null, pos stays null and the private handler is used with
			// coordinates 0,0,0.
			if (pos != null) {
				if (extraData.readableBytes() == 1) { // bound to item
					byte hand = extraData.readByte();
					ItemStack itemstack;
					// A hand byte of 0 selects one held stack; any other value selects the other.
					if (hand == 0)
						itemstack = this.entity.func_184614_ca();
					else
						itemstack = this.entity.func_184592_cb();
					itemstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						this.internal = capability;
						this.bound = true;
					});
				} else if (extraData.readableBytes() > 1) {
					// The padding byte must be consumed so that the following read starts at the
					// entity id.
					extraData.readByte(); // drop padding
					// If the id matches no entity, or the entity lacks the item-handler
					// capability, internal stays the private handler and bound stays false.
					Entity entity = world.func_73045_a(extraData.func_150792_a());
					if (entity != null)
						entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
							this.internal = capability;
							this.bound = true;
						});
				} else { // might be bound to block
					// Looks up the block entity at the position; without one, or without the
					// capability, the menu falls back to the private handler.
					TileEntity ent = inv.field_70458_d != null ? inv.field_70458_d.field_70170_p.func_175625_s(pos) : null;
					if (ent != null) {
						ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
							this.internal = capability;
							this.bound = true;
						});
					}
				}
			}
			// Slots are added in handler order, so container slot index equals handler slot number
			// for 0–108. The first five rows of 17 slots step 18 pixels across from x 10 to 298,
			// at y 20, 38, 56, 74 and 92.
			this.customSlots.put(0, this.func_75146_a(new SlotItemHandler(internal, 0, 10, 20) {
			}));
			this.customSlots.put(1, this.func_75146_a(new SlotItemHandler(internal, 1, 28, 20) {
			}));
			this.customSlots.put(2, this.func_75146_a(new SlotItemHandler(internal, 2, 46, 20) {
			}));
			this.customSlots.put(3, this.func_75146_a(new SlotItemHandler(internal, 3, 64, 20) {
			}));
			this.customSlots.put(4, this.func_75146_a(new SlotItemHandler(internal, 4, 82, 20) {
			}));
			this.customSlots.put(5, this.func_75146_a(new SlotItemHandler(internal, 5, 100, 20) {
			}));
			this.customSlots.put(6, this.func_75146_a(new SlotItemHandler(internal, 6, 118, 20) {
			}));
			this.customSlots.put(7, this.func_75146_a(new SlotItemHandler(internal, 7, 136, 20) {
			}));
			this.customSlots.put(8, this.func_75146_a(new SlotItemHandler(internal, 8, 154, 20) {
			}));
			this.customSlots.put(9, this.func_75146_a(new SlotItemHandler(internal, 9, 172, 20) {
			}));
			this.customSlots.put(10, this.func_75146_a(new SlotItemHandler(internal, 10, 190, 20) {
			}));
			this.customSlots.put(11, this.func_75146_a(new SlotItemHandler(internal, 11, 208, 20) {
			}));
			this.customSlots.put(12, this.func_75146_a(new SlotItemHandler(internal, 12, 226, 20) {
			}));
			this.customSlots.put(13, this.func_75146_a(new SlotItemHandler(internal, 13, 244, 20) {
			}));
			this.customSlots.put(14, this.func_75146_a(new SlotItemHandler(internal, 14, 262, 20) {
			}));
			this.customSlots.put(15, this.func_75146_a(new SlotItemHandler(internal, 15, 280, 20) {
			}));
			this.customSlots.put(16, this.func_75146_a(new SlotItemHandler(internal, 16, 298, 20) {
			}));
			this.customSlots.put(17, this.func_75146_a(new SlotItemHandler(internal, 17, 10, 38) {
			}));
			this.customSlots.put(18, this.func_75146_a(new SlotItemHandler(internal, 18, 28, 38) {
			}));
			this.customSlots.put(19, this.func_75146_a(new SlotItemHandler(internal, 19, 46, 38) {
			}));
			this.customSlots.put(20, this.func_75146_a(new SlotItemHandler(internal, 20, 64, 38) {
			}));
			this.customSlots.put(21, this.func_75146_a(new SlotItemHandler(internal, 21, 82, 38) {
			}));
			this.customSlots.put(22, this.func_75146_a(new SlotItemHandler(internal, 22, 100, 38) {
			}));
			this.customSlots.put(23, this.func_75146_a(new SlotItemHandler(internal, 23, 118, 38) {
			}));
			this.customSlots.put(24, this.func_75146_a(new SlotItemHandler(internal, 24, 136, 38) {
			}));
			this.customSlots.put(25, this.func_75146_a(new SlotItemHandler(internal, 25, 154, 38) {
			}));
			this.customSlots.put(26, this.func_75146_a(new SlotItemHandler(internal, 26, 172, 38) {
			}));
			this.customSlots.put(27, this.func_75146_a(new SlotItemHandler(internal, 27, 190, 38) {
			}));
			this.customSlots.put(28, this.func_75146_a(new SlotItemHandler(internal, 28, 208, 38) {
			}));
			this.customSlots.put(29, this.func_75146_a(new SlotItemHandler(internal, 29, 226, 38) {
			}));
			this.customSlots.put(30, this.func_75146_a(new SlotItemHandler(internal, 30, 244, 38) {
			}));
			this.customSlots.put(31, this.func_75146_a(new SlotItemHandler(internal, 31, 262, 38) {
			}));
			this.customSlots.put(32, this.func_75146_a(new SlotItemHandler(internal, 32, 280, 38) {
			}));
			this.customSlots.put(33, this.func_75146_a(new SlotItemHandler(internal, 33, 298, 38) {
			}));
			this.customSlots.put(34, this.func_75146_a(new SlotItemHandler(internal, 34, 10, 56) {
			}));
			this.customSlots.put(35, this.func_75146_a(new SlotItemHandler(internal, 35, 28, 56) {
			}));
			this.customSlots.put(36, this.func_75146_a(new SlotItemHandler(internal, 36, 46, 56) {
			}));
			this.customSlots.put(37, this.func_75146_a(new SlotItemHandler(internal, 37, 64, 56) {
			}));
			this.customSlots.put(38, this.func_75146_a(new SlotItemHandler(internal, 38, 82, 56) {
			}));
			this.customSlots.put(39, this.func_75146_a(new SlotItemHandler(internal, 39, 100, 56) {
			}));
			this.customSlots.put(40, this.func_75146_a(new SlotItemHandler(internal, 40, 118, 56) {
			}));
			this.customSlots.put(41, this.func_75146_a(new SlotItemHandler(internal, 41, 136, 56) {
			}));
			this.customSlots.put(42, this.func_75146_a(new SlotItemHandler(internal, 42, 154, 56) {
			}));
			this.customSlots.put(43, this.func_75146_a(new SlotItemHandler(internal, 43, 172, 56) {
			}));
			this.customSlots.put(44, this.func_75146_a(new SlotItemHandler(internal, 44, 190, 56) {
			}));
			this.customSlots.put(45, this.func_75146_a(new SlotItemHandler(internal, 45, 208, 56) {
			}));
			this.customSlots.put(46, this.func_75146_a(new SlotItemHandler(internal, 46, 226, 56) {
			}));
			this.customSlots.put(47, this.func_75146_a(new SlotItemHandler(internal, 47, 244, 56) {
			}));
			this.customSlots.put(48, this.func_75146_a(new SlotItemHandler(internal, 48, 262, 56) {
			}));
			this.customSlots.put(49, this.func_75146_a(new SlotItemHandler(internal, 49, 280, 56) {
			}));
			this.customSlots.put(50, this.func_75146_a(new SlotItemHandler(internal, 50, 298, 56) {
			}));
			this.customSlots.put(51, this.func_75146_a(new SlotItemHandler(internal, 51, 10, 74) {
			}));
			this.customSlots.put(52, this.func_75146_a(new SlotItemHandler(internal, 52, 28, 74) {
			}));
			this.customSlots.put(53, this.func_75146_a(new SlotItemHandler(internal, 53, 46, 74) {
			}));
			this.customSlots.put(54, this.func_75146_a(new SlotItemHandler(internal, 54, 64, 74) {
			}));
			this.customSlots.put(55, this.func_75146_a(new SlotItemHandler(internal, 55, 82, 74) {
			}));
			this.customSlots.put(56, this.func_75146_a(new SlotItemHandler(internal, 56, 100, 74) {
			}));
			this.customSlots.put(57, this.func_75146_a(new SlotItemHandler(internal, 57, 118, 74) {
			}));
			this.customSlots.put(58, this.func_75146_a(new SlotItemHandler(internal, 58, 136, 74) {
			}));
			this.customSlots.put(59, this.func_75146_a(new SlotItemHandler(internal, 59, 154, 74) {
			}));
			this.customSlots.put(60, this.func_75146_a(new SlotItemHandler(internal, 60, 172, 74) {
			}));
			this.customSlots.put(61, this.func_75146_a(new SlotItemHandler(internal, 61, 190, 74) {
			}));
			this.customSlots.put(62, this.func_75146_a(new SlotItemHandler(internal, 62, 208, 74) {
			}));
			this.customSlots.put(63, this.func_75146_a(new SlotItemHandler(internal, 63, 226, 74) {
			}));
			this.customSlots.put(64, this.func_75146_a(new SlotItemHandler(internal, 64, 244, 74) {
			}));
			this.customSlots.put(65, this.func_75146_a(new SlotItemHandler(internal, 65, 262, 74) {
			}));
			this.customSlots.put(66, this.func_75146_a(new SlotItemHandler(internal, 66, 280, 74) {
			}));
			this.customSlots.put(67, this.func_75146_a(new SlotItemHandler(internal, 67, 298, 74) {
			}));
			this.customSlots.put(68, this.func_75146_a(new SlotItemHandler(internal, 68, 10, 92) {
			}));
			this.customSlots.put(69, this.func_75146_a(new SlotItemHandler(internal, 69, 28, 92) {
			}));
			this.customSlots.put(70, this.func_75146_a(new SlotItemHandler(internal, 70, 46, 92) {
			}));
			this.customSlots.put(71, this.func_75146_a(new SlotItemHandler(internal, 71, 64, 92) {
			}));
			this.customSlots.put(72, this.func_75146_a(new SlotItemHandler(internal, 72, 82, 92) {
			}));
			this.customSlots.put(73, this.func_75146_a(new SlotItemHandler(internal, 73, 100, 92) {
			}));
			this.customSlots.put(74, this.func_75146_a(new SlotItemHandler(internal, 74, 118, 92) {
			}));
			this.customSlots.put(75, this.func_75146_a(new SlotItemHandler(internal, 75, 136, 92) {
			}));
			this.customSlots.put(76, this.func_75146_a(new SlotItemHandler(internal, 76, 154, 92) {
			}));
			this.customSlots.put(77, this.func_75146_a(new SlotItemHandler(internal, 77, 172, 92) {
			}));
			this.customSlots.put(78, this.func_75146_a(new SlotItemHandler(internal, 78, 190, 92) {
			}));
			this.customSlots.put(79, this.func_75146_a(new SlotItemHandler(internal, 79, 208, 92) {
			}));
			this.customSlots.put(80, this.func_75146_a(new SlotItemHandler(internal, 80, 226, 92) {
			}));
			this.customSlots.put(81, this.func_75146_a(new SlotItemHandler(internal, 81, 244, 92) {
			}));
			this.customSlots.put(82, this.func_75146_a(new SlotItemHandler(internal, 82, 262, 92) {
			}));
			this.customSlots.put(83, this.func_75146_a(new SlotItemHandler(internal, 83, 280, 92) {
			}));
			this.customSlots.put(84, this.func_75146_a(new SlotItemHandler(internal, 84, 298, 92) {
			}));
			// Slots 85–96 form a 3-wide, 4-tall block at x 10–46 and y 119–173.
			this.customSlots.put(85, this.func_75146_a(new SlotItemHandler(internal, 85, 10, 119) {
			}));
			this.customSlots.put(86, this.func_75146_a(new SlotItemHandler(internal, 86, 28, 119) {
			}));
			this.customSlots.put(87, this.func_75146_a(new SlotItemHandler(internal, 87, 46, 119) {
			}));
			this.customSlots.put(88, this.func_75146_a(new SlotItemHandler(internal, 88, 10, 137) {
			}));
			this.customSlots.put(89, this.func_75146_a(new SlotItemHandler(internal, 89, 28, 137) {
			}));
			this.customSlots.put(90, this.func_75146_a(new SlotItemHandler(internal, 90, 46, 137) {
			}));
			this.customSlots.put(91, this.func_75146_a(new SlotItemHandler(internal, 91, 10, 155) {
			}));
			this.customSlots.put(92, this.func_75146_a(new SlotItemHandler(internal, 92, 28, 155) {
			}));
			this.customSlots.put(93, this.func_75146_a(new SlotItemHandler(internal, 93, 46, 155) {
			}));
			this.customSlots.put(94, this.func_75146_a(new SlotItemHandler(internal, 94, 10, 173) {
			}));
			this.customSlots.put(95, this.func_75146_a(new SlotItemHandler(internal, 95, 28, 173) {
			}));
			this.customSlots.put(96, this.func_75146_a(new SlotItemHandler(internal, 96, 46, 173) {
			}));
			// Slots 97–108 form a matching 3-wide, 4-tall block on the right at x 262–298, over
			// the same y range.
			this.customSlots.put(97, this.func_75146_a(new SlotItemHandler(internal, 97, 262, 119) {
			}));
			this.customSlots.put(98, this.func_75146_a(new SlotItemHandler(internal, 98, 280, 119) {
			}));
			this.customSlots.put(99, this.func_75146_a(new SlotItemHandler(internal, 99, 298, 119) {
			}));
			this.customSlots.put(100, this.func_75146_a(new SlotItemHandler(internal, 100, 262, 137) {
			}));
			this.customSlots.put(101, this.func_75146_a(new SlotItemHandler(internal, 101, 280, 137) {
			}));
			this.customSlots.put(102, this.func_75146_a(new SlotItemHandler(internal, 102, 298, 137) {
			}));
			this.customSlots.put(103, this.func_75146_a(new SlotItemHandler(internal, 103, 262, 155) {
			}));
			this.customSlots.put(104, this.func_75146_a(new SlotItemHandler(internal, 104, 280, 155) {
			}));
			this.customSlots.put(105, this.func_75146_a(new SlotItemHandler(internal, 105, 298, 155) {
			}));
			this.customSlots.put(106, this.func_75146_a(new SlotItemHandler(internal, 106, 262, 173) {
			}));
			this.customSlots.put(107, this.func_75146_a(new SlotItemHandler(internal, 107, 280, 173) {
			}));
			this.customSlots.put(108, this.func_75146_a(new SlotItemHandler(internal, 108, 298, 173) {
			}));
			int si;
			int sj;
			// Adds the player's storage rows as container slots 109–135, drawing from inventory
			// indexes 9–35. For example, si=2 and sj=8 gives inventory index 8+3*9=35 at x
			// 83+144=227, y 114+36=150.
			for (si = 0; si < 3; ++si)
				for (sj = 0; sj < 9; ++sj)
					this.func_75146_a(new Slot(inv, sj + (si + 1) * 9, 83 + sj * 18, 114 + si * 18));
			// Adds the hotbar as container slots 136–144, from inventory indexes 0–8, in one row
			// at y 172.
			for (si = 0; si < 9; ++si)
				this.func_75146_a(new Slot(inv, si, 83 + si * 18, 172));
		}

		@Override
		public Map<Integer, Slot> get() {
			return customSlots;
		}

		/**
		 * Returns true for every player, with no distance or block check.
		 */
		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}

		/**
		 * Shift-click transfer. Chest slots (index below 109) merge into the player slots 109–144,
		 * searched from the end. Player slots first try chest slots 0–108 from the start. If that
		 * fails, storage slots fall back to the hotbar and hotbar slots fall back to storage.
		 */
		@Override
		public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
			ItemStack itemstack = ItemStack.field_190927_a;
			Slot slot = this.field_75151_b.get(index);
			if (slot != null && slot.func_75216_d()) {
				ItemStack itemstack1 = slot.func_75211_c();
				// The copy keeps the original count, so the count check below can tell whether anything moved
				// and the caller gets the pre-move stack back.
				itemstack = itemstack1.func_77946_l();
				// Note the reverse flag: chest items fill the hotbar end of the player range
				// first.
				if (index < 109) {
					if (!this.func_75135_a(itemstack1, 109, this.field_75151_b.size(), true)) {
						return ItemStack.field_190927_a;
					}
					slot.func_75220_a(itemstack1, itemstack);
				} else if (!this.func_75135_a(itemstack1, 0, 109, false)) {
					// Index 136 divides the player's storage rows from the hotbar, so this picks
					// the other player section as the fallback target.
					if (index < 136) {
						if (!this.func_75135_a(itemstack1, 136, this.field_75151_b.size(), true)) {
							return ItemStack.field_190927_a;
						}
					} else {
						if (!this.func_75135_a(itemstack1, 109, 136, false)) {
							return ItemStack.field_190927_a;
						}
					}
					// Reached after either fallback attempt, so even a successful
					// storage-to-hotbar move returns an empty stack here.
					return ItemStack.field_190927_a;
				}
				// An emptied source slot is set to the empty stack instead of keeping a zero-count
				// stack.
				if (itemstack1.func_190916_E() == 0)
					slot.func_75215_d(ItemStack.field_190927_a);
				else
					slot.func_75218_e();
				// When the source count is unchanged, nothing moved and the empty stack is
				// returned.
				if (itemstack1.func_190916_E() == itemstack.func_190916_E())
					return ItemStack.field_190927_a;
				slot.func_190901_a(playerIn, itemstack1);
			}
			return itemstack;
		}

		/**
		 * Moves stack into slots startIndex to endIndex-1, changing its count in place and
		 * returning true if anything was placed. A first pass tops up matching non-empty stacks,
		 * and a second pass fills one empty slot.
		 */
		@Override
		protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
			boolean flag = false;
			// With reverseDirection the scan starts at endIndex-1 and walks down, stopping below
			// startIndex; otherwise it walks up from startIndex and stops at endIndex.
			int i = startIndex;
			if (reverseDirection)
				i = endIndex - 1;
			// The top-up pass runs only when this check on the incoming stack passes, and it ends
			// early once the stack becomes empty.
			if (stack.func_77985_e()) {
				while (!stack.func_190926_b()) {
					if (reverseDirection) {
						if (i < startIndex)
							break;
					} else if (i >= endIndex)
						break;
					Slot slot = this.field_75151_b.get(i);
					ItemStack itemstack = slot.func_75211_c();
					if (slot.func_75214_a(itemstack) && !itemstack.func_190926_b() && func_195929_a(stack, itemstack)) {
						// j is the combined count, and maxSize is the lower of the slot's limit
						// and the stack's own limit. For example, 40 in the slot plus 30 incoming
						// with a limit of 64 gives j=70, which takes the else branch: the incoming
						// stack shrinks by 24 to 6 and the slot holds 64.
						int j = itemstack.func_190916_E() + stack.func_190916_E();
						int maxSize = Math.min(slot.func_75219_a(), stack.func_77976_d());
						if (j <= maxSize) {
							stack.func_190920_e(0);
							itemstack.func_190920_e(j);
							slot.func_75215_d(itemstack);
							flag = true;
						} else if (itemstack.func_190916_E() < maxSize) {
							stack.func_190918_g(maxSize - itemstack.func_190916_E());
							itemstack.func_190920_e(maxSize);
							slot.func_75215_d(itemstack);
							flag = true;
						}
					}
					if (reverseDirection)
						--i;
					else
						++i;
				}
			}
			// The leftover goes into the first empty slot that accepts it, scanning in the same
			// direction. The amount split off is capped at the slot limit, so part of the stack
			// can remain after this pass.
			if (!stack.func_190926_b()) {
				if (reverseDirection)
					i = endIndex - 1;
				else
					i = startIndex;
				while (true) {
					if (reverseDirection) {
						if (i < startIndex)
							break;
					} else if (i >= endIndex)
						break;
					Slot slot1 = this.field_75151_b.get(i);
					ItemStack itemstack1 = slot1.func_75211_c();
					if (itemstack1.func_190926_b() && slot1.func_75214_a(stack)) {
						if (stack.func_190916_E() > slot1.func_75219_a())
							slot1.func_75215_d(stack.func_77979_a(slot1.func_75219_a()));
						else
							slot1.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
						slot1.func_75218_e();
						flag = true;
						// Stops after one empty slot, so a stack bigger than one slot's limit is
						// not spread over several empty slots.
						break;
					}
					if (reverseDirection)
						--i;
					else
						++i;
				}
			}
			return flag;
		}

		/**
		 * On close, items in an unbound, private handler are given back, because that handler
		 * belongs only to this container. Bound handlers keep their contents.
		 */
		@Override
		public void func_75134_a(PlayerEntity playerIn) {
			super.func_75134_a(playerIn);
			// Limited to the server-side player, so the items are handed out once and not also on
			// the client copy.
			if (!bound && (playerIn instanceof ServerPlayerEntity)) {
				if (playerIn.func_70089_S() && (!(playerIn instanceof ServerPlayerEntity) || !((ServerPlayerEntity) playerIn).func_193105_t())) {
					// When the player passes both checks, each slot is emptied by extracting its
					// full count, and the stack is given to the player's inventory object.
					for (int j = 0; j < internal.getSlots(); ++j)
						playerIn.field_71071_by.func_191975_a(playerIn.field_70170_p,
								internal.extractItem(j, internal.getStackInSlot(j).func_190916_E(), false));
				} else {
					// Otherwise each extracted stack is passed to a method on the player itself
					// instead of its inventory.
					for (int i = 0; i < internal.getSlots(); ++i)
						playerIn.func_71019_a(internal.extractItem(i, internal.getStackInSlot(i).func_190916_E(), false), false);
				}
			}
		}
		/**
		 * Sends the slot id, change type, meta value and stored coordinates to the server, and
		 * also runs the same handler locally, but only when the world check passes.
		 */
		private void slotChanged(int slotid, int ctype, int meta) {
			if (this.world != null && this.world.func_201670_d()) {
				InventoryChestsMod.PACKET_HANDLER.sendToServer(new GUISlotChangedMessage(slotid, x, y, z, ctype, meta));
				handleSlotAction(entity, slotid, ctype, meta, x, y, z);
			}
		}
	}
	/**
	 * Carries a button id and block position from client to server as four ints, 16 bytes in
	 * total.
	 */
	public static class ButtonPressedMessage {
		int buttonID, x, y, z;
		/**
		 * Read order must match the write order in buffer(): id, then x, y, z.
		 */
		public ButtonPressedMessage(PacketBuffer buffer) {
			this.buttonID = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public static void buffer(ButtonPressedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}

		/**
		 * The handler queues the action with enqueueWork so it runs on the main thread, using the
		 * sending player, and marks the packet handled at once.
		 */
		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z);
			});
			context.setPacketHandled(true);
		}
	}
	/**
	 * Carries a slot change as six ints, 24 bytes in total: slot id, x, y, z, change type and
	 * meta.
	 */
	public static class GUISlotChangedMessage {
		int slotID, x, y, z, changeType, meta;
		public GUISlotChangedMessage(int slotID, int x, int y, int z, int changeType, int meta) {
			this.slotID = slotID;
			this.x = x;
			this.y = y;
			this.z = z;
			this.changeType = changeType;
			this.meta = meta;
		}

		/**
		 * Reads the six ints in the order buffer() writes them; changing either side alone would
		 * shift every field.
		 */
		public GUISlotChangedMessage(PacketBuffer buffer) {
			this.slotID = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
			this.changeType = buffer.readInt();
			this.meta = buffer.readInt();
		}

		public static void buffer(GUISlotChangedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.slotID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
			buffer.writeInt(message.changeType);
			buffer.writeInt(message.meta);
		}

		/**
		 * handleSlotAction takes its arguments in a different order (slot, change type, meta, then
		 * coordinates), so the handler reorders the fields when it forwards them.
		 */
		public static void handler(GUISlotChangedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				handleSlotAction(context.getSender(), message.slotID, message.changeType, message.meta, message.x, message.y,
						message.z);
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Returns early when the world check on the position fails; in both cases the method takes no
	 * further action.
	 */
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		World world = entity.field_70170_p;
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
	}

	/**
	 * Called from the slot message handler on the server and from slotChanged on the client; it
	 * stops when the world check on the position fails and otherwise does nothing further.
	 */
	private static void handleSlotAction(PlayerEntity entity, int slotID, int changeType, int meta, int x, int y, int z) {
		World world = entity.field_70170_p;
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
	}
}
