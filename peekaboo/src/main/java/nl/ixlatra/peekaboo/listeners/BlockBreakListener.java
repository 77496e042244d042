/*
 * Spawns a surprise mob, by random chance, when a player breaks a block. The constructor registers
 * the listener and fills the shared static mob table, which the handler reads on every event. On a
 * hit, the handler measures the air above the broken block. It then keeps only mobs whose needed
 * height fits that space and spawns one of them at random at the block's center.
 */
package nl.ixlatra.peekaboo.listeners;

import java.util.ArrayList;
import java.util.Random;

import nl.ixlatra.peekaboo.Main;
import nl.ixlatra.peekaboo.models.Mob;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {

    private static Main plugin;
    /**
     * Shared table of spawnable mobs with the blocks of vertical space each needs. It is filled by
     * initLists and read on every block break.
     */
    public static ArrayList<Mob> mobs = new ArrayList<>();

    /**
     * Main creates this once on enable. The listener is registered for Bukkit events before the
     * table is filled.
     */
    public BlockBreakListener(Main plugin) {
        BlockBreakListener.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
        // The static list is never cleared, so every construction appends the full set again.
        initLists();
    }

    /**
     * The table holds 25 entries of height 1, then 27 of height 2, then 18 of height 3, 70 in all.
     * Selection draws uniformly over entries, so a type listed twice is picked twice as often.
     */
    private static void initLists() {
        /*
        Height = number of blocks a mob needs to spawn: 1, 2 or 3
         */
        mobs.add(new Mob(EntityType.BAT, 1));
        mobs.add(new Mob(EntityType.OCELOT, 1));
        mobs.add(new Mob(EntityType.CHICKEN, 1));
        mobs.add(new Mob(EntityType.COD, 1));
        mobs.add(new Mob(EntityType.PARROT, 1));
        mobs.add(new Mob(EntityType.PIG, 1));
        mobs.add(new Mob(EntityType.RABBIT, 1));
        mobs.add(new Mob(EntityType.SALMON, 1));
        mobs.add(new Mob(EntityType.SQUID, 1));
        mobs.add(new Mob(EntityType.TROPICAL_FISH, 1));
        mobs.add(new Mob(EntityType.TURTLE, 1));
        mobs.add(new Mob(EntityType.PUFFERFISH, 1));
        mobs.add(new Mob(EntityType.WOLF, 1));
        mobs.add(new Mob(EntityType.DOLPHIN, 1));
        mobs.add(new Mob(EntityType.CAVE_SPIDER, 1));
        mobs.add(new Mob(EntityType.SPIDER, 1));
        mobs.add(new Mob(EntityType.ENDERMITE, 1));
        mobs.add(new Mob(EntityType.SILVERFISH, 1));
        mobs.add(new Mob(EntityType.SHULKER, 1));
        mobs.add(new Mob(EntityType.VEX, 1));
        mobs.add(new Mob(EntityType.CAT, 1));
        mobs.add(new Mob(EntityType.FOX, 1));
        mobs.add(new Mob(EntityType.PHANTOM, 1));
        mobs.add(new Mob(EntityType.VEX, 1));
        mobs.add(new Mob(EntityType.BEE, 1));
        mobs.add(new Mob(EntityType.COW, 2));
        mobs.add(new Mob(EntityType.MUSHROOM_COW, 2));
        mobs.add(new Mob(EntityType.MULE, 2));
        mobs.add(new Mob(EntityType.SHEEP, 2));
        mobs.add(new Mob(EntityType.VILLAGER, 2));
        mobs.add(new Mob(EntityType.LLAMA, 2));
        mobs.add(new Mob(EntityType.POLAR_BEAR, 2));
        mobs.add(new Mob(EntityType.BLAZE, 2));
        mobs.add(new Mob(EntityType.CREEPER, 2));
        mobs.add(new Mob(EntityType.DROWNED, 2));
        mobs.add(new Mob(EntityType.EVOKER, 2));
        mobs.add(new Mob(EntityType.GUARDIAN, 2));
        mobs.add(new Mob(EntityType.HUSK, 2));
        mobs.add(new Mob(EntityType.SKELETON, 2));
        mobs.add(new Mob(EntityType.STRAY, 2));
        mobs.add(new Mob(EntityType.VINDICATOR, 2));
        mobs.add(new Mob(EntityType.WITCH, 2));
        mobs.add(new Mob(EntityType.ZOMBIE, 2));
        mobs.add(new Mob(EntityType.ZOMBIE_VILLAGER, 2));
        mobs.add(new Mob(EntityType.ILLUSIONER, 2));
        mobs.add(new Mob(EntityType.SNOWMAN, 2));
        mobs.add(new Mob(EntityType.PILLAGER, 2));
        mobs.add(new Mob(EntityType.WANDERING_TRADER, 2));
        mobs.add(new Mob(EntityType.ZOMBIFIED_PIGLIN, 2));
        mobs.add(new Mob(EntityType.PIGLIN, 2));
        mobs.add(new Mob(EntityType.HOGLIN, 2));
        mobs.add(new Mob(EntityType.ZOGLIN, 2));
        mobs.add(new Mob(EntityType.HORSE, 3));
        mobs.add(new Mob(EntityType.DONKEY, 3));
        mobs.add(new Mob(EntityType.MULE, 3));
        mobs.add(new Mob(EntityType.SKELETON_HORSE, 3));
        mobs.add(new Mob(EntityType.ZOMBIE_HORSE, 3));
        mobs.add(new Mob(EntityType.SLIME, 3));
        mobs.add(new Mob(EntityType.MAGMA_CUBE, 3));
        mobs.add(new Mob(EntityType.GHAST, 3));
        mobs.add(new Mob(EntityType.WITHER_SKELETON, 3));
        mobs.add(new Mob(EntityType.WITHER, 3));
        mobs.add(new Mob(EntityType.IRON_GOLEM, 3));
        mobs.add(new Mob(EntityType.ENDER_DRAGON, 3));
        mobs.add(new Mob(EntityType.GIANT, 3));
        mobs.add(new Mob(EntityType.ENDERMAN, 3));
        mobs.add(new Mob(EntityType.PANDA, 3));
        mobs.add(new Mob(EntityType.RAVAGER, 3));
        mobs.add(new Mob(EntityType.TRADER_LLAMA, 3));
        mobs.add(new Mob(EntityType.STRIDER, 3));
    }

    /**
     * Bukkit calls this for every block a player breaks.
     */
    @EventHandler
    public void BlockBreakEvent(BlockBreakEvent e) {
        Random spawnRandom = new Random();
        // nextInt(5) returns 0 to 4, so randomNumber is 1 to 5 and only 5 passes: a one-in-five
        // chance per broken block.
        int randomNumber = spawnRandom.nextInt(5) + 1;
        if (randomNumber > 4) { // Chance of a mob popping up
            Location blockLocation = e.getBlock().getLocation();
            Location firstBlockAbove = new Location(e.getPlayer().getWorld(), blockLocation.getX(), blockLocation.getY() + 1, blockLocation.getZ());
            Location secondBlockAbove = new Location(e.getPlayer().getWorld(), blockLocation.getX(), blockLocation.getY() + 2, blockLocation.getZ());

            // Block coordinates are whole numbers, so a block at x=10, z=-3 gives 10.5 and -2.5.
            // The mob's feet sit at the broken block's own y level.
            Location spawnLocation = new Location(e.getPlayer().getWorld(), blockLocation.getX() + 0.5, blockLocation.getY(), blockLocation.getZ() + 0.5); // Center of the block the player broke

            Random r = new Random();
            // Headroom in blocks, with the broken block's own space counting as 1.
            int blockHeight = 1;
            if (firstBlockAbove.getBlock().getType() == Material.AIR) { // If the first row above is air
                blockHeight = 2; // Means a two block tall monster can spawn
            }

            // The second row is only checked once the first row is air. Air two blocks up above a
            // solid block still leaves height 1.
            if (blockHeight == 2 && secondBlockAbove.getBlock().getType() == Material.AIR) { // If the second row above is air too
                blockHeight = 3;
            }

            // With both rows air, blockHeight is 3 and all 70 entries qualify. With only the first
            // row air, 52 qualify. With neither, 25 qualify.
            ArrayList<Mob> possibleMobs = new ArrayList<>();
            for (Mob mob : mobs) {
                if (mob.getHeight() <= blockHeight) { // If a mob is fully spawnable with the space they have above the block they broke
                    possibleMobs.add(mob); // Add the mob to possible mobs which can be spawned
                }
            }

            // The list is never empty here because height-1 entries always pass, which matters
            // since nextInt rejects a bound of zero.
            Mob spawnMob = possibleMobs.get(r.nextInt(possibleMobs.size()));
            e.getPlayer().getWorld().spawnEntity(spawnLocation, spawnMob.getType()); // Spawn the correct mob
        }
    }

}
