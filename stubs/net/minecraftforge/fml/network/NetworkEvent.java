// Stand-in of Forge's NetworkEvent.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;

public class NetworkEvent {
	public static class Context {
		private final NetworkManager connection;
		private boolean packetHandled;

		public Context(NetworkManager connection) {
			this.connection = connection;
		}

		/**
		 * Only adds to the connection's list and returns no future, unlike Forge.
		 */
		public void enqueueWork(Runnable work) {
			connection.serverWork.add(work);
		}

		public ServerPlayerEntity getSender() {
			return connection.player;
		}

		public void setPacketHandled(boolean packetHandled) {
			this.packetHandled = packetHandled;
		}

		public boolean getPacketHandled() {
			return packetHandled;
		}
	}
}
