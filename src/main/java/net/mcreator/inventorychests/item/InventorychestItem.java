/*
 * Element with sort id 1 that only queues a supplier. Item registration later calls the supplier,
 * which builds the inventorychest item in the tab as it stands at that moment and stores the item
 * in the static field.
 */
package net.mcreator.inventorychests.item;

import net.mcreator.inventorychests.InventoryChestsModElements;
import net.mcreator.inventorychests.itemgroup.InventoryChestsItemGroup;
import net.minecraft.item.Item;

@InventoryChestsModElements.ModElement.Tag
public class InventorychestItem extends InventoryChestsModElements.ModElement {
	public static Item block;

	public InventorychestItem(InventoryChestsModElements instance) {
		super(instance, 1);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> block = new Item(new Item.Properties().func_200916_a(InventoryChestsItemGroup.tab)).setRegistryName("inventorychest"));
	}
}
