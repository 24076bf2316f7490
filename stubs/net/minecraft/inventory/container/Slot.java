// Stand-in of Minecraft's Slot: nothing in the stand-in watches slots or crafts.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;

public class Slot {
	private final PlayerInventory inventory;
	private final int index;
	public final int field_75223_e;
	public final int field_75221_f;

	public Slot(PlayerInventory inventory, int index, int x, int y) {
		this.inventory = inventory;
		this.index = index;
		this.field_75223_e = x;
		this.field_75221_f = y;
	}

	public ItemStack func_75211_c() {
		return inventory.field_70462_a.get(index);
	}

	public boolean func_75216_d() {
		return !func_75211_c().func_190926_b();
	}

	public void func_75215_d(ItemStack stack) {
		inventory.field_70462_a.set(index, stack);
	}

	/**
	 * Empty here; Minecraft's method marks the inventory dirty.
	 */
	public void func_75218_e() {
	}

	public void func_75220_a(ItemStack newStack, ItemStack oldStack) {
	}

	public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) {
		return stack;
	}

	public boolean func_75214_a(ItemStack stack) {
		return true;
	}

	/**
	 * Fixed at 64; Minecraft asks the inventory for its stack limit.
	 */
	public int func_75219_a() {
		return 64;
	}
}
