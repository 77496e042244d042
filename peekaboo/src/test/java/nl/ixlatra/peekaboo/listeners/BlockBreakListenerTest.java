/*
 * Drives the plug-in's block-break handling with many breaks and checks where spawned mobs appear,
 * that each fits the free space above the broken block, and that roughly one break in five spawns.
 * The breaks helper builds one world per call, and lowestHeight maps each spawned entity back to
 * the mob entries to find how tall it counts.
 */
package nl.ixlatra.peekaboo.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import nl.ixlatra.peekaboo.Main;
import nl.ixlatra.peekaboo.models.Mob;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class BlockBreakListenerTest {

    @BeforeClass
    public static void enablePlugin() {
        new Main().onEnable();
    }

    /**
     * Breaks count blocks, each at its own x with the two given blocks above it, and returns what
     * spawned.
     */
    static List<Entity> breaks(Material first, Material second, int count) {
        World world = new World();
        Player player = new Player(world);
        for (int x = 0; x < count; x++) {
            Block block = world.getBlockAt(x, 64, 0);
            block.setType(Material.STONE);
            world.getBlockAt(x, 65, 0).setType(first);
            world.getBlockAt(x, 66, 0).setType(second);
            Bukkit.getPluginManager().callEvent(new BlockBreakEvent(block, player));
        }
        return world.getEntities();
    }

    /**
     * An entity type listed at several heights counts at its smallest; a type with no entry gives
     * Integer.MAX_VALUE, which then fails the headroom check.
     */
    private static int lowestHeight(Entity entity) {
        int lowest = Integer.MAX_VALUE;
        for (Mob mob : BlockBreakListener.mobs) {
            if (mob.getType() == entity.getType()) {
                lowest = Math.min(lowest, mob.getHeight());
            }
        }
        return lowest;
    }

    @Test
    public void spawnsMobsAtTheCentreOfTheBrokenBlock() {
        List<Entity> spawned = breaks(Material.AIR, Material.AIR, 300);
        assertFalse(spawned.isEmpty());
        for (Entity entity : spawned) {
            double x = entity.getLocation().getX();
            // Only the fraction of x is checked because x grows with each break; a break at x 7
            // should spawn at 7.5.
            assertEquals(0.5, x - Math.floor(x), 0);
            assertEquals(64, entity.getLocation().getY(), 0);
            assertEquals(0.5, entity.getLocation().getZ(), 0);
        }
    }

    @Test
    public void onlyMobsThatFitTheHeadroomSpawn() {
        Object[][] cases = {
            {Material.STONE, Material.STONE, 1},
            {Material.AIR, Material.STONE, 2},
            {Material.STONE, Material.AIR, 1},
            {Material.AIR, Material.AIR, 3},
        };
        for (Object[] c : cases) {
            int headroom = (Integer) c[2];
            int highest = 0;
            // The tallest spawned mob must stay within the headroom; with AIR then STONE that is
            // 2, so no height-3 mob may appear.
            for (Entity entity : breaks((Material) c[0], (Material) c[1], 500)) {
                highest = Math.max(highest, lowestHeight(entity));
            }
            assertTrue(c[0] + "," + c[1] + " spawned height " + highest, highest <= headroom);
            // With headroom 3, the 500 breaks must also produce at least one mob whose height is
            // 3.
            if (headroom == 3) {
                assertEquals(3, highest);
            }
        }
    }

    @Test
    public void aboutOneBreakInFiveSpawns() {
        int spawned = breaks(Material.AIR, Material.AIR, 1000).size();
        // Bounds of 141 to 259 around 200 allow for chance but still fail rates far from one in
        // five.
        assertTrue("spawned " + spawned + " of 1000", spawned > 140 && spawned < 260);
    }

}
