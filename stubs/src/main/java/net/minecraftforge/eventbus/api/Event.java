// Plain stand-in for Forge 47 (Minecraft 1.20.1): the base of every event.
package net.minecraftforge.eventbus.api;

/**
 * Lacks Forge's cancel and result methods.
 */
public class Event {
}
