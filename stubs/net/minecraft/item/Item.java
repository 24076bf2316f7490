// Stand-in of Minecraft's Item, with Forge's initCapabilities.
package net.minecraft.item;

import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Item that keeps its properties and reads its group from them.
 */
public class Item extends ForgeRegistryEntry<Item> {
	final Item.Properties properties;

	public Item(Item.Properties properties) {
		this.properties = properties;
	}

	public ItemGroup func_77640_w() {
		return properties.group;
	}

	public ICapabilityProvider initCapabilities(ItemStack stack) {
		return null;
	}

	public static class Properties {
		private ItemGroup group;
		int maxStackSize = 64;

		public Item.Properties func_200916_a(ItemGroup group) {
			this.group = group;
			return this;
		}

		public Item.Properties func_200917_a(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}
	}
}
