// Plain stand-in for Forge 47 (Minecraft 1.20.1): an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** An object's instance @SubscribeEvent methods, or a class's static ones. */
	void register(Object target);

	void post(Event event);
}
