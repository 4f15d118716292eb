/*
 * Plugin entry point that loads its config, registers the spawner-break listener and handles the
 * /msl command for players. Loot entries live under items.iN with the keys item, chance, min and
 * max. They are kept contiguous from i0 because the listener and the list and add loops all stop
 * at the first missing index. Adding an entry fills that first gap, and deleting one shifts the
 * later entries down to close the gap.
 */
package welvenor;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class WelveNor extends JavaPlugin {

	public void onEnable() {
		reloadConfig();
		new EventsHandler(this);
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {
		Player player = null;
		if (sender instanceof Player) {
			player = (Player) sender;
			// The config is reloaded from disk before each player command, so edits made to the
			// file are seen.
			reloadConfig();
		}
		// Console and other non-player senders get no output.
		if (player == null) {
			return true;
		}

		if (!player.hasPermission("welvenor")) {
			player.sendMessage("§cYou do not have the permissions to use §a/msl");
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("msl")) {
			if (args.length == 4 && args[0].equals("addfromhand")) {
				if (player.getItemInHand().getType().equals(Material.AIR)) {
					player.sendMessage("§cYou need to §ehold a item in your hands§c !");
					return true;
				}
				Double chance = Double.parseDouble(args[1]);
				int min = Integer.parseInt(args[2]);
				int max = Integer.parseInt(args[3]);
				int x = 0;
				do {
					if (!getConfig().contains("items.i"+x)) {
						ItemStack item = player.getItemInHand().clone();
						// Falls back to the material name when the item has no display name, and
						// is used only in the reply.
						String name = player.getItemInHand().getItemMeta().getDisplayName();
						if (name == null) {
							name = item.getType().toString();
						}						
						// The item is stored with amount 1, since the dropped amount is rolled
						// from min and max.
						item.setAmount(1);
						getConfig().set("items.i"+x+".item", item);
						getConfig().set("items.i"+x+".chance", chance);
						getConfig().set("items.i"+x+".min", min);
						getConfig().set("items.i"+x+".max", max);
						getConfig().options().copyDefaults(true);
						saveConfig();
						player.playSound(player.getLocation(), Sound.ANVIL_USE, 2f, 10f);
						player.sendMessage("§aYou added §b"+min+"§3-§b"+max+" §e"+name+"§a with a chance of §3"+chance);
						return true;
					}
					x++;
				} while (x > -1);
			}
			if (args.length == 2 && args[0].equals("delete") && Integer.parseInt(args[1]) > 0) {
				// The number is 1-based, as shown by list, so delete 2 removes items.i1.
				int n = Integer.parseInt(args[1])-1;
				getConfig().set("items.i"+n, null);
				// Example with i0 to i3 and delete 2: i1 is cleared, i2 is copied into i1 and i3
				// into i2. When i4 is found missing, the now-duplicate i3 is cleared.
				int x = n+1;
				// shift the following entries down by one
				do {
					if (!getConfig().contains("items.i"+x)) {
						getConfig().set("items.i"+(x-1), null);
						player.sendMessage("§aDeleted WelveNor §b"+Integer.parseInt(args[1]));
						player.playSound(player.getLocation(), Sound.ANVIL_BREAK, 2f, 10f);
						getConfig().options().copyDefaults(true);
						saveConfig();
						return true;
					}
					getConfig().set("items.i"+(x-1), getConfig().get("items.i"+x));
					x++;
				} while (x > -1);
			}
			if (args.length == 1) {
				if (args[0].equals("help")) {
					player.sendMessage(" ");
					player.sendMessage("§3All the §4COMMANDS§3 listed here:");
					player.sendMessage("§b/msl addfromhand §2<§achance§2> <§aminimum amount§2> <§amaximum amount§2>");
					player.sendMessage("§b/msl list");
					player.sendMessage("§b/msl delete §2<§anumber§2>");
					return true;
				} else if (args[0].equals("list")) {
					player.sendMessage(" ");
					player.sendMessage("§3All the §4MobSpawnerLoots§3 listed here:");
					int x = 0;
					do {
						if (!getConfig().contains("items.i"+x)) {
							return true;
						}
						String item = ((ItemStack) getConfig().get("items.i"+x+".item")).getType().toString();
						int min = getConfig().getInt("items.i"+x+".min");
						int max = getConfig().getInt("items.i"+x+".max");
						double chance = getConfig().getDouble("items.i"+x+".chance");
						if (((ItemStack) getConfig().get("items.i"+x+".item")).getItemMeta().getDisplayName() != null) {
							item = ((ItemStack) getConfig().get("items.i"+x+".item")).getItemMeta().getDisplayName();
						}
						// Entries are shown 1-based, matching the number that delete expects.
						player.sendMessage("§2"+(x + 1) +"§ath §b" +min+ "§3-§b"+max+" §e"+item+"§b Chance: §6"+chance);
						x++;
					} while (x > -1);
				}
			} 
		}
		// Reached for arguments that match no branch, and returning false lets Bukkit show the
		// command usage.
		return false;
	}
}
