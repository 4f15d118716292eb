/*
 * Drops a configured loot item when a mob spawner is broken. Each break walks the contiguous
 * entries items.i0, items.i1 and so on in the plugin config twice. The first pass sums their
 * chances. The second picks one entry by weighted roll and drops its item at the block centre,
 * with a random amount.
 */
package welvenor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

class EventsHandler implements Listener {
	WelveNor plugin;
	public EventsHandler(WelveNor mainPlugin) {
		mainPlugin.getServer().getPluginManager().registerEvents(this, mainPlugin);
		plugin = mainPlugin;
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		// The block is skipped for any other block type, for an empty loot list, and when another
		// listener has already cancelled the break.
		if (event.getBlock().getType().equals(Material.MOB_SPAWNER) && plugin.getConfig().contains("items.i0") && !(event.isCancelled())) {
			int x = 0;
			Double total_chance = 0.0;
			do {
				if (!plugin.getConfig().contains("items.i"+x)) {
					// weighted roll over all configured entries
					Double dice = Math.random() * total_chance;
					int z = 0;
					do {
						// Example: chances 1 and 3 give a total of 4. A dice of 2.5 falls to 1.5
						// after i0 and then to -1.5 after i1, so i1 is picked.
						dice -= plugin.getConfig().getDouble("items.i"+z+".chance");
						if (dice > 0) {
							z++;
							continue;
						}
						ItemStack item = (ItemStack) plugin.getConfig().get("items.i"+z+".item");
						int min = plugin.getConfig().getInt("items.i"+z+".min");
						int max = plugin.getConfig().getInt("items.i"+z+".max");
						// With min 2 and max 5 the span is 3, so the amount is 2 plus 0 to 3. With
						// min equal to max, the added term is 0 and gives exactly min.
						max = max-min;
						item.setAmount(min+((int) Math.floor(Math.random() * (max+1))));
						Location loc = event.getBlock().getLocation();
						loc.setX(loc.getX()+0.5);
						loc.setY(loc.getY()+0.5);
						loc.setZ(loc.getZ()+0.5);
						event.getBlock().getWorld().dropItem(loc, item);
						event.getBlock().getWorld().playSound(loc, Sound.GLASS, 0.4f, 10f);
						break;
					} while (z > -1);
					break;
				}
				total_chance += plugin.getConfig().getDouble("items.i"+x+".chance");
				x++;
			} while (x > -1);
		}
	}
}
