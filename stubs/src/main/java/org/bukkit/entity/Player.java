// Stand-in for Bukkit's Player: prints what it is sent and keeps the messages.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	public ItemStack hand = new ItemStack(Material.AIR, null);
	public boolean op = true;

	public boolean hasPermission(String name) { return op; }
	public ItemStack getItemInHand() { return hand; }
	/**
	 * A fixed 0 64 0 with no world, unlike Bukkit's current location.
	 */
	public Location getLocation() { return new Location(0, 64, 0); }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message.replaceAll("\u00a7.", ""));
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("sound " + sound);
	}
}
