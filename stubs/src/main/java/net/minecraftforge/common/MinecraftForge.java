// Plain stand-in for Forge 47 (Minecraft 1.20.1): the game's event bus, laid anew by the stand-in server as it loads the mods.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	/**
	 * Not final, unlike Forge's bus.
	 */
	public static IEventBus EVENT_BUS = new EventBus();
}
