/*
 * Mod entry point: constructing it builds the element registry, which discovers the elements and
 * lets them queue item suppliers. It then subscribes this object to the mod bus, so the item
 * registry event turns each queued supplier into a registered item.
 */
package net.mcreator.inventorychests;

import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("inventory_chests")
public class InventoryChestsMod {
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server each accept only this exact protocol string, so peers whose strings differ
	 * cannot connect.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("inventory_chests:inventory_chests"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	public InventoryChestsModElements elements;

	public InventoryChestsMod() {
		elements = new InventoryChestsModElements();
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		for (Supplier<Item> item : elements.items)
			event.getRegistry().register(item.get());
	}
}
