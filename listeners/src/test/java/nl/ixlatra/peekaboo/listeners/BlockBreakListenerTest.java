/*
 * Checks, through the plug-in's block-break handling, that a broken block spawns only entity types
 * from the list matching the free space above it, and that those lists nest. Each case builds a
 * fresh world, stacks two given blocks over a row of stone blocks, dispatches a break event for
 * each through the plugin manager and then checks every entity the world holds.
 */
package nl.ixlatra.peekaboo.listeners;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import nl.ixlatra.peekaboo.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class BlockBreakListenerTest {

    /**
     * Runs once for the whole class, so the plug-in is enabled before any test dispatches a break
     * event.
     */
    @BeforeClass
    public static void enablePlugin() {
        new Main().onEnable();
    }

    @Test
    public void spawnsFromTheListThatMatchesTheHeadroom() {
        // Each row gives the block one above, the block two above and the expected list; a solid
        // block directly above means the one-high list even with air higher up, as the second row
        // shows.
        Object[][] cases = {
            {Material.STONE, Material.STONE, BlockBreakListener.mobsMax1BlocksHigh},
            {Material.STONE, Material.AIR, BlockBreakListener.mobsMax1BlocksHigh},
            {Material.AIR, Material.STONE, BlockBreakListener.mobsMax2BlocksHigh},
            {Material.AIR, Material.AIR, BlockBreakListener.mobsMax3BlocksHigh},
        };
        for (Object[] c : cases) {
            // A new world per case keeps entities spawned in earlier cases out of this case's
            // check.
            World world = new World();
            Player player = new Player(world);
            for (int x = 0; x < 500; x++) {
                Block block = world.getBlockAt(x, 64, 0);
                block.setType(Material.STONE);
                world.getBlockAt(x, 65, 0).setType((Material) c[0]);
                world.getBlockAt(x, 66, 0).setType((Material) c[1]);
                Bukkit.getPluginManager().callEvent(new BlockBreakEvent(block, player));
            }
            List<Entity> spawned = world.getEntities();
            assertFalse(spawned.isEmpty());
            for (Entity entity : spawned) {
                assertTrue(c[0] + "," + c[1] + " spawned " + entity.getType(),
                        ((List<EntityType>) c[2]).contains(entity.getType()));
            }
        }
    }

    @Test
    public void aMobThatFitsASmallerSpaceIsDrawnInALargerOne() {
        // Each list must hold every mob of the list for less headroom.
        assertTrue(BlockBreakListener.mobsMax2BlocksHigh.containsAll(BlockBreakListener.mobsMax1BlocksHigh));
        assertTrue(BlockBreakListener.mobsMax3BlocksHigh.containsAll(BlockBreakListener.mobsMax2BlocksHigh));
    }

}
