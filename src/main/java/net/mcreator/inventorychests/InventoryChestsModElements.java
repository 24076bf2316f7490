/*
 * Builds the mod's elements at construction. Every class in the loaded mods' scan data that
 * carries ModElement.Tag is created through its constructor taking this object. The list is then
 * sorted by sortid, and initElements runs on each element in that order. Elements add item
 * suppliers to the shared items list, which the mod reads at item registration, and register
 * packets through addNetworkMessage.
 */
package net.mcreator.inventorychests;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.objectweb.asm.Type;

import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class InventoryChestsModElements {
	public final List<ModElement> elements = new ArrayList<>();
	/** Item suppliers, built only when the item registry event fires. */
	public final List<Supplier<Item>> items = new ArrayList<>();
	/**
	 * Discriminator for the next message: ids run 0, 1, 2 in call order, so both sides must
	 * register messages in the same order to agree.
	 */
	private int messageID = 0;

	public InventoryChestsModElements() {
		Type tag = Type.getType(ModElement.Tag.class);
		try {
			// A tagged class without a public constructor taking this class, or whose constructor
			// throws, ends the load with IllegalStateException.
			for (ModFileScanData scanData : ModList.get().getAllScanData())
				for (ModFileScanData.AnnotationData annotationData : scanData.getAnnotations())
					if (annotationData.getAnnotationType().equals(tag))
						elements.add((ModElement) Class.forName(annotationData.getClassType().getClassName())
								.getConstructor(InventoryChestsModElements.class).newInstance(this));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Collections.sort is stable, so elements with equal sortid keep their scan order.
		Collections.sort(elements);
		for (ModElement element : elements)
			element.initElements();
	}

	public <T> void addNetworkMessage(Class<T> clazz, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> handler) {
		InventoryChestsMod.PACKET_HANDLER.registerMessage(messageID, clazz, encoder, decoder, handler);
		messageID++;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final InventoryChestsModElements elements;
		protected final int sortid;

		public ModElement(InventoryChestsModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		@Override
		public int compareTo(ModElement other) {
			return Integer.compare(sortid, other.sortid);
		}
	}
}
