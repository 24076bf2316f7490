// Stand-in of Minecraft's ItemStack, with Forge's getCapability; its stacks carry no tags.
package net.minecraft.item;

import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private final ICapabilityProvider capabilities;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
		this.capabilities = item == null ? null : item.initCapabilities(this);
	}

	public Item func_77973_b() {
		return item;
	}

	public boolean func_190926_b() {
		return item == null || count <= 0;
	}

	public int func_190916_E() {
		return func_190926_b() ? 0 : count;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	public void func_190918_g(int amount) {
		count -= amount;
	}

	public int func_77976_d() {
		// An empty stack here has no item, so this throws, while Minecraft's gives the limit of
		// air.
		return item.properties.maxStackSize;
	}

	public boolean func_77985_e() {
		return func_77976_d() > 1;
	}

	public ItemStack func_77946_l() {
		return func_190926_b() ? field_190927_a : new ItemStack(item, count);
	}

	public ItemStack func_77979_a(int amount) {
		ItemStack split = func_77946_l();
		split.func_190920_e(Math.min(amount, func_190916_E()));
		func_190918_g(split.func_190916_E());
		return split;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side);
	}
}
