// Stand-in for Bukkit's BlockBreakEvent, and its block: the one at 1 64 2.
package org.bukkit.event.block;

import org.bukkit.*;

public class BlockBreakEvent {
	private final Material type;
	private final Server world;
	private boolean cancelled;

	/**
	 * Takes no breaking player, unlike Bukkit's.
	 */
	public BlockBreakEvent(Material type, Server world) {
		this.type = type;
		this.world = world;
	}

	public BlockBreakEvent getBlock() { return this; }
	public Material getType() { return type; }
	public Location getLocation() { return new Location(1, 64, 2); }
	public Server getWorld() { return world; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
