// Stand-in of Forge's IItemHandler.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

/**
 * Lacks insertItem and slot limits.
 */
public interface IItemHandler {
	int getSlots();

	ItemStack getStackInSlot(int slot);

	ItemStack extractItem(int slot, int amount, boolean simulate);
}
