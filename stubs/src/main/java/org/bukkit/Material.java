// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, MOB_SPAWNER, STONE, DIAMOND, GOLD_INGOT
}
