// Stand-in for the Bukkit server, and its plugin manager and one world: runs the console's lines.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final Player player = new Player();
	public final List<String> drops = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final YamlConfiguration description = YamlConfiguration.loadConfiguration(
			new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
	private final JavaPlugin plugin;

	public Server(File pluginsFolder) throws Exception {
		plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, description.getString("name") + "/config.yml"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
	}

	/**
	 * Returns the server itself; Bukkit gives a separate PluginManager.
	 */
	public Server getPluginManager() { return this; }

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * Runs handlers in reflection order, not by Bukkit's priority, and lets handler exceptions
	 * escape, where Bukkit logs them.
	 */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.setAccessible(true);
					method.invoke(listener, event);
				}
			}
		}
	}

	/**
	 * Records the drop as text and returns nothing; Bukkit's World.dropItem spawns an Item and
	 * returns it.
	 */
	public void dropItem(Location location, ItemStack item) {
		drops.add(item + " at " + location);
		System.out.println("drop " + item + " at " + location);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("sound " + sound + " at " + location);
	}

	public void run(String line) {
		String[] words = line.split(" ");
		CommandSender sender = line.startsWith("/") ? player : System.out::println;
		String label = words[0].replace("/", "");
		try {
			if (label.equals("hold")) {
				player.hand = new ItemStack(Material.valueOf(words[1]), words.length > 2 ? line.split(" ", 3)[2] : null);
			} else if (label.equals("break")) {
				callEvent(new BlockBreakEvent(Material.valueOf(words[1]), this));
			} else if (label.equals("deop")) {
				player.op = false;
			} else if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(description.getString("commands." + label + ".usage").replace("<command>", label));
			}
		} catch (Exception e) {
			sender.sendMessage("\u00a7cAn internal error occurred");
			System.out.println(e);
		}
	}
}
