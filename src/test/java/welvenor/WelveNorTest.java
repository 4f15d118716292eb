/*
 * Runs the WelveNor plugin inside the Server stub and checks the player's messages, config.yml and
 * the items dropped. Each test gets a fresh temporary folder, so no config exists at its start.
 * run clears old messages, runs each line in order, joins the new messages with "|" and strips
 * each "§" code along with the character after it.
 */
package welvenor;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class WelveNorTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot());
	}

	String run(String... lines) {
		server.player.messages.clear();
		for (String line : lines) {
			server.run(line);
		}
		return String.join("|", server.player.messages).replaceAll("§.", "");
	}

	String list() {
		// Cuts the header and the space before it, so expected listings begin with "|".
		return run("/msl list").replace(" |All the MobSpawnerLoots listed here:", "");
	}

	@Test
	public void help() {
		assertTrue(run("/msl help").endsWith("|/msl list|/msl delete <number>"));
	}

	@Test
	public void addFromHandAndList() throws Exception {
		assertEquals("You need to hold a item in your hands !", run("/msl addfromhand 5 2 5"));
		// The "x" chance is refused, so gold is listed only once.
		run("hold GOLD_INGOT", "/msl addfromhand x 1 1", "/msl addfromhand 1 1 1", "hold DIAMOND Shiny gem");
		server.player.hand.setAmount(5);
		run("/msl addfromhand 5 2 5");
		assertEquals("5 DIAMOND Shiny gem", server.player.hand.toString());
		// Arguments are chance, min and max: "5 2 5" lists as 2-5 with Chance 5.0, under the
		// display name.
		assertEquals("|1th 1-1 GOLD_INGOT Chance: 1.0|2th 2-5 Shiny gem Chance: 5.0", list());
		Path config = folder.getRoot().toPath().resolve("WelveNor/config.yml");
		// Listing rereads config.yml, so the edited max shows up.
		Files.write(config, new String(Files.readAllBytes(config)).replace("max: 5", "max: 9").getBytes());
		assertTrue(list().contains("2-9"));
	}

	@Test
	public void deleteMovesLaterEntriesDown() {
		for (int i = 1; i <= 4; i++) {
			run("hold STONE e" + i, "/msl addfromhand 1 1 1");
		}
		run("/msl delete 2");
		assertEquals("|1th 1-1 e1 Chance: 1.0|2th 1-1 e3 Chance: 1.0|3th 1-1 e4 Chance: 1.0", list());
	}

	@Test
	public void refusals() {
		assertEquals("/msl <help|list|addfromhand|delete>", run("/msl delete"));
		run("hold DIAMOND", "/msl addfromhand 1 1 1", "msl delete 1");
		assertEquals("|1th 1-1 DIAMOND Chance: 1.0", list());
		assertEquals("You do not have the permissions to use /msl", run("deop", "/msl list"));
	}

	@Test
	public void enabledPluginDropsSpawnerLoot() throws Exception {
		// None of these may drop anything: an empty list, a chance-0 entry, a non-spawner block,
		// and then a cancelled spawner break.
		run("break MOB_SPAWNER", "hold DIAMOND", "/msl addfromhand 0 1 1", "hold STONE", "/msl addfromhand 1 2 4", "break STONE");
		BlockBreakEvent event = new BlockBreakEvent(Material.MOB_SPAWNER, server);
		event.setCancelled(true);
		server.callEvent(event);
		assertEquals("[]", server.drops.toString());
		run("hold GOLD_INGOT", "/msl addfromhand 1 3 3");
		// A new server on the same folder must reload the saved entries.
		start();
		for (int i = 0; i < 300; i++) {
			run("break MOB_SPAWNER");
		}
		// Diamond, at chance 0, never drops; 1.5 64.5 2.5 is block 1 64 2 plus a half on each
		// axis.
		assertEquals("[2 STONE, 3 GOLD_INGOT, 3 STONE, 4 STONE]", new TreeSet<>(server.drops).toString().replace(" at 1.5 64.5 2.5", ""));
	}
}
