// Stand-in for Bukkit's FileConfiguration, and its options: YAML by a served library.
package org.bukkit.configuration.file;

import java.io.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bspfsystems.yamlconfiguration.serialization.ConfigurationSerialization;
import org.bukkit.inventory.ItemStack;

public class FileConfiguration {
	private final File file;
	private final YamlConfiguration yaml;

	public FileConfiguration(File file) {
		ConfigurationSerialization.registerClass(ItemStack.class);
		this.file = file;
		yaml = YamlConfiguration.loadConfiguration(file);
	}

	public boolean contains(String path) { return yaml.contains(path); }
	public Object get(String path) { return yaml.get(path); }
	public void set(String path, Object value) { yaml.set(path, value); }
	public int getInt(String path) { return yaml.getInt(path); }
	public double getDouble(String path) { return yaml.getDouble(path); }
	/**
	 * Returns itself, not Bukkit's separate options object.
	 */
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean value) { yaml.getOptions().setCopyDefaults(value); }

	/**
	 * Writes to its own file; Bukkit's save takes the file.
	 */
	public void save() {
		file.getParentFile().mkdirs();
		try {
			yaml.save(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
