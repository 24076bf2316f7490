// Stand-in of Minecraft's NetworkManager: a client's connection, ending at the server's player, whose game thread runs the queued work.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkManager {
	public final ServerPlayerEntity player;
	public final List<Runnable> serverWork = new ArrayList<>();

	public NetworkManager(ServerPlayerEntity player) {
		this.player = player;
	}
}
