/*
 * Creates the creative-menu item tab when mod elements initialise and stores it in a public static
 * field; the tab uses the inventory chest block as its icon and has no search bar.
 */
package net.mcreator.inventorychests.itemgroup;

import net.mcreator.inventorychests.InventoryChestsModElements;
import net.mcreator.inventorychests.item.InventorychestItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@InventoryChestsModElements.ModElement.Tag
public class InventoryChestsItemGroup extends InventoryChestsModElements.ModElement {
	/**
	 * Null until initElements runs.
	 */
	public static ItemGroup tab;

	public InventoryChestsItemGroup(InventoryChestsModElements instance) {
		super(instance, 2);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabinventory_chests") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// Builds a one-item stack of the chest block for the tab's icon.
				return new ItemStack(InventorychestItem.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
