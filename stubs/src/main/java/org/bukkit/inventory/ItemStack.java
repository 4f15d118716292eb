// Stand-in for Bukkit's ItemStack, and its item meta.
package org.bukkit.inventory;

import java.util.*;
import org.bspfsystems.yamlconfiguration.serialization.ConfigurationSerializable;
import org.bukkit.Material;

public class ItemStack implements ConfigurationSerializable {
	private final Material type;
	private final String displayName;
	private int amount = 1;

	public ItemStack(Material type, String displayName) {
		this.type = type;
		this.displayName = displayName;
	}

	public Material getType() { return type; }
	public void setAmount(int amount) { this.amount = amount; }
	/**
	 * Returns itself, where Bukkit gives a copy of the meta.
	 */
	public ItemStack getItemMeta() { return this; }
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, displayName);
		copy.amount = amount;
		return copy;
	}
	public String getDisplayName() { return displayName; }
	public String toString() { return amount + " " + type + (displayName == null ? "" : " " + displayName); }

	/**
	 * Leaves out the amount, which Bukkit saves when not 1.
	 */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("type", type.name());
		if (displayName != null) {
			map.put("name", displayName);
		}
		return map;
	}

	public static ItemStack deserialize(Map<String, Object> map) {
		return new ItemStack(Material.valueOf((String) map.get("type")), (String) map.get("name"));
	}
}
