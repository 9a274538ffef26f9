/*
 * Checks queueServerWork's timing on the stub server. A delay of 3 must fire on the third tick and
 * a delay of 0 on the first, each exactly once, and nothing may fire inside the queueing call.
 */
package net.mcreator.crustychunks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

class CrustyChunksModTest {
	@Test
	void queuedWorkRunsOnceAtTheEndOfTheNthServerTickAfterQueueing() throws Exception {
		// Building the server constructs CrustyChunksMod, which subscribes the tick handler that
		// drains the queue.
		MinecraftServer server = new MinecraftServer(new Level(false));
		int[] runs = new int[2];
		CrustyChunksMod.queueServerWork(3, () -> runs[0]++);
		CrustyChunksMod.queueServerWork(0, () -> runs[1]++);
		assertEquals(0, runs[0] + runs[1], "nothing runs inside the queueing call");
		server.tick();
		assertEquals(1, runs[1], "a delay of 0 runs at the first tick end");
		server.tick();
		assertEquals(0, runs[0]);
		server.tick();
		assertEquals(1, runs[0]);
		// Five more ticks confirm that a finished entry was removed and does not fire again.
		for (int i = 0; i < 5; i++)
			server.tick();
		assertEquals(1, runs[0]);
		assertEquals(1, runs[1]);
	}
}
