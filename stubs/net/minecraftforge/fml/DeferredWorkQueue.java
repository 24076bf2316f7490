// Stand-in of Forge's DeferredWorkQueue.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

public class DeferredWorkQueue {
	public static final List<Runnable> work = new ArrayList<>();

	/**
	 * Only stores the task.
	 */
	public static void runLater(Runnable task) {
		work.add(task);
	}
}
