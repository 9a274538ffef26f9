// Plain stand-in for Minecraft 1.20.1: a stack of one item; the empty stack holds none.
package net.minecraft.world.item;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null);
	private final Item item;

	public ItemStack(Item item) {
		this.item = item;
	}

	/**
	 * Null for the empty stack, where Minecraft gives Items.AIR.
	 */
	public Item m_41720_() {
		return item;
	}
}
