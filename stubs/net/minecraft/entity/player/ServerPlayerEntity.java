// Stand-in of Minecraft's ServerPlayerEntity.
package net.minecraft.entity.player;

import net.minecraft.world.World;

/**
 * Records disconnection as a flag only.
 */
public class ServerPlayerEntity extends PlayerEntity {
	private boolean disconnected;

	public ServerPlayerEntity(World world) {
		super(world);
	}

	public void func_213319_R() {
		disconnected = true;
	}

	public boolean func_193105_t() {
		return disconnected;
	}
}
