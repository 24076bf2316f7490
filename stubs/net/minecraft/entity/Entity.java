// Stand-in of Minecraft's Entity, with Forge's getCapability.
package net.minecraft.entity;

import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Capability lookups always come back empty here, unlike Forge, which returns attached
 * capabilities.
 */
public class Entity implements ICapabilityProvider {
	private static int nextId;
	private final int id = ++nextId;
	private boolean removed;
	public World field_70170_p;

	public Entity(World world) {
		this.field_70170_p = world;
	}

	public int func_145782_y() {
		return id;
	}

	public boolean func_70089_S() {
		return !removed;
	}

	public void func_70106_y() {
		removed = true;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		return LazyOptional.empty();
	}
}
