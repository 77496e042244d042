/*
 * Spawns a random mob where a player breaks a block, on about one break in five. The constructor
 * registers the listener with the server and fills three static lists of entity types, grouped by
 * how much vertical room each list is meant for. The event handler then checks the two blocks
 * above the broken one and draws from the list that fits. The lists are shared by every instance,
 * and the handler only reads them after the constructor has filled them.
 */
package nl.ixlatra.peekaboo.listeners;

import java.util.ArrayList;
import java.util.Random;

import nl.ixlatra.peekaboo.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {

    /**
     * Pool drawn from when both blocks above the broken block are air; it repeats most types from
     * the smaller pools alongside the tall ones.
     */
    public static ArrayList<EntityType> mobsMax3BlocksHigh = new ArrayList<>();
    /**
     * Pool used when only the block directly above is air.
     */
    public static ArrayList<EntityType> mobsMax2BlocksHigh = new ArrayList<>();
    /**
     * Pool used when the block directly above is not air.
     */
    public static ArrayList<EntityType> mobsMax1BlocksHigh = new ArrayList<>();

    private static Main plugin;

    /**
     * Registering here means constructing the listener is enough to activate it. Each construction
     * registers another handler and appends every list entry again, so a second instance doubles
     * both the spawn rolls per break and the list contents.
     */
    public BlockBreakListener(Main plugin) {

        BlockBreakListener.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);

        initLists();
    }

    /**
     * Entries are picked by a uniform random index, so a type added twice to one list is twice as
     * likely as a type added once. COD and TURTLE, for example, each appear twice in every list.
     * The order of the adds matters only for that weighting.
     */
    private static void initLists() {
        //1blockHigh
        mobsMax1BlocksHigh.add(EntityType.BAT);
        mobsMax1BlocksHigh.add(EntityType.OCELOT);
        mobsMax1BlocksHigh.add(EntityType.CHICKEN);
        mobsMax1BlocksHigh.add(EntityType.COD);
        mobsMax1BlocksHigh.add(EntityType.PARROT);
        mobsMax1BlocksHigh.add(EntityType.PIG);
        mobsMax1BlocksHigh.add(EntityType.RABBIT);
        mobsMax1BlocksHigh.add(EntityType.SALMON);
        mobsMax1BlocksHigh.add(EntityType.SQUID);
        mobsMax1BlocksHigh.add(EntityType.TROPICAL_FISH);
        mobsMax1BlocksHigh.add(EntityType.TURTLE);
        mobsMax1BlocksHigh.add(EntityType.PUFFERFISH);
        mobsMax1BlocksHigh.add(EntityType.WOLF);
        mobsMax1BlocksHigh.add(EntityType.DOLPHIN);
        mobsMax1BlocksHigh.add(EntityType.CAVE_SPIDER);
        mobsMax1BlocksHigh.add(EntityType.SPIDER);
        mobsMax1BlocksHigh.add(EntityType.ENDERMITE);
        mobsMax1BlocksHigh.add(EntityType.SILVERFISH);
        mobsMax1BlocksHigh.add(EntityType.SHULKER);

        //2blocksHigh
        mobsMax2BlocksHigh.add(EntityType.VEX);
        // These five calls add to mobsMax1BlocksHigh, bringing that pool to 24 entries, with COD
        // and TURTLE each listed twice.
        mobsMax1BlocksHigh.add(EntityType.CAT);
        mobsMax1BlocksHigh.add(EntityType.COD);
        mobsMax1BlocksHigh.add(EntityType.FOX);
        mobsMax1BlocksHigh.add(EntityType.PHANTOM);
        mobsMax1BlocksHigh.add(EntityType.TURTLE);
        // The two-block pool repeats the one-block set first, so those types can also spawn when
        // only one free block is above. The pool ends with 50 entries, VEX among them twice.
        mobsMax2BlocksHigh.add(EntityType.BAT);
        mobsMax2BlocksHigh.add(EntityType.OCELOT);
        mobsMax2BlocksHigh.add(EntityType.CHICKEN);
        mobsMax2BlocksHigh.add(EntityType.COD);
        mobsMax2BlocksHigh.add(EntityType.PARROT);
        mobsMax2BlocksHigh.add(EntityType.PIG);
        mobsMax2BlocksHigh.add(EntityType.RABBIT);
        mobsMax2BlocksHigh.add(EntityType.SALMON);
        mobsMax2BlocksHigh.add(EntityType.SQUID);
        mobsMax2BlocksHigh.add(EntityType.TROPICAL_FISH);
        mobsMax2BlocksHigh.add(EntityType.TURTLE);
        mobsMax2BlocksHigh.add(EntityType.PUFFERFISH);
        mobsMax2BlocksHigh.add(EntityType.WOLF);
        mobsMax2BlocksHigh.add(EntityType.DOLPHIN);
        mobsMax2BlocksHigh.add(EntityType.CAVE_SPIDER);
        mobsMax2BlocksHigh.add(EntityType.SPIDER);
        mobsMax2BlocksHigh.add(EntityType.ENDERMITE);
        mobsMax2BlocksHigh.add(EntityType.SILVERFISH);
        mobsMax2BlocksHigh.add(EntityType.SHULKER);
        mobsMax2BlocksHigh.add(EntityType.VEX);
        mobsMax2BlocksHigh.add(EntityType.COW);
        mobsMax2BlocksHigh.add(EntityType.MUSHROOM_COW);
        mobsMax2BlocksHigh.add(EntityType.MULE);
        mobsMax2BlocksHigh.add(EntityType.SHEEP);
        mobsMax2BlocksHigh.add(EntityType.VILLAGER);
        mobsMax2BlocksHigh.add(EntityType.LLAMA);
        mobsMax2BlocksHigh.add(EntityType.POLAR_BEAR);
        mobsMax2BlocksHigh.add(EntityType.PIG_ZOMBIE);
        mobsMax2BlocksHigh.add(EntityType.BLAZE);
        mobsMax2BlocksHigh.add(EntityType.CREEPER);
        mobsMax2BlocksHigh.add(EntityType.DROWNED);
        mobsMax2BlocksHigh.add(EntityType.EVOKER);
        mobsMax2BlocksHigh.add(EntityType.GUARDIAN);
        mobsMax2BlocksHigh.add(EntityType.HUSK);
        mobsMax2BlocksHigh.add(EntityType.SKELETON);
        mobsMax2BlocksHigh.add(EntityType.STRAY);
        mobsMax2BlocksHigh.add(EntityType.VINDICATOR);
        mobsMax2BlocksHigh.add(EntityType.WITCH);
        mobsMax2BlocksHigh.add(EntityType.ZOMBIE);
        mobsMax2BlocksHigh.add(EntityType.ZOMBIE_VILLAGER);
        mobsMax2BlocksHigh.add(EntityType.ILLUSIONER);
        mobsMax2BlocksHigh.add(EntityType.SNOWMAN);
        mobsMax2BlocksHigh.add(EntityType.CAT);
        mobsMax2BlocksHigh.add(EntityType.COD);
        mobsMax2BlocksHigh.add(EntityType.FOX);
        mobsMax2BlocksHigh.add(EntityType.PHANTOM);
        mobsMax2BlocksHigh.add(EntityType.TURTLE);
        mobsMax2BlocksHigh.add(EntityType.PILLAGER);
        mobsMax2BlocksHigh.add(EntityType.WANDERING_TRADER);

        //3blocksHigh
        mobsMax3BlocksHigh.add(EntityType.BAT);
        mobsMax3BlocksHigh.add(EntityType.OCELOT);
        mobsMax3BlocksHigh.add(EntityType.CHICKEN);
        mobsMax3BlocksHigh.add(EntityType.COD);
        mobsMax3BlocksHigh.add(EntityType.PARROT);
        mobsMax3BlocksHigh.add(EntityType.PIG);
        mobsMax3BlocksHigh.add(EntityType.RABBIT);
        mobsMax3BlocksHigh.add(EntityType.SALMON);
        mobsMax3BlocksHigh.add(EntityType.SQUID);
        mobsMax3BlocksHigh.add(EntityType.TROPICAL_FISH);
        mobsMax3BlocksHigh.add(EntityType.TURTLE);
        mobsMax3BlocksHigh.add(EntityType.PUFFERFISH);
        mobsMax3BlocksHigh.add(EntityType.WOLF);
        mobsMax3BlocksHigh.add(EntityType.DOLPHIN);
        mobsMax3BlocksHigh.add(EntityType.CAVE_SPIDER);
        mobsMax3BlocksHigh.add(EntityType.SPIDER);
        mobsMax3BlocksHigh.add(EntityType.ENDERMITE);
        mobsMax3BlocksHigh.add(EntityType.SILVERFISH);
        mobsMax3BlocksHigh.add(EntityType.SHULKER);
        mobsMax3BlocksHigh.add(EntityType.VEX);
        mobsMax3BlocksHigh.add(EntityType.COW);
        mobsMax3BlocksHigh.add(EntityType.MUSHROOM_COW);
        mobsMax3BlocksHigh.add(EntityType.MULE);
        mobsMax3BlocksHigh.add(EntityType.SHEEP);
        mobsMax3BlocksHigh.add(EntityType.VILLAGER);
        mobsMax3BlocksHigh.add(EntityType.LLAMA);
        mobsMax3BlocksHigh.add(EntityType.POLAR_BEAR);
        mobsMax3BlocksHigh.add(EntityType.PIG_ZOMBIE);
        mobsMax3BlocksHigh.add(EntityType.BLAZE);
        mobsMax3BlocksHigh.add(EntityType.CREEPER);
        mobsMax3BlocksHigh.add(EntityType.DROWNED);
        mobsMax3BlocksHigh.add(EntityType.EVOKER);
        mobsMax3BlocksHigh.add(EntityType.GUARDIAN);
        mobsMax3BlocksHigh.add(EntityType.HUSK);
        mobsMax3BlocksHigh.add(EntityType.SKELETON);
        mobsMax3BlocksHigh.add(EntityType.STRAY);
        mobsMax3BlocksHigh.add(EntityType.VINDICATOR);
        mobsMax3BlocksHigh.add(EntityType.WITCH);
        mobsMax3BlocksHigh.add(EntityType.ZOMBIE);
        mobsMax3BlocksHigh.add(EntityType.ZOMBIE_VILLAGER);
        mobsMax3BlocksHigh.add(EntityType.ILLUSIONER);
        mobsMax3BlocksHigh.add(EntityType.SNOWMAN);
        mobsMax3BlocksHigh.add(EntityType.HORSE);
        mobsMax3BlocksHigh.add(EntityType.DONKEY);
        mobsMax3BlocksHigh.add(EntityType.MULE);
        mobsMax3BlocksHigh.add(EntityType.SKELETON_HORSE);
        mobsMax3BlocksHigh.add(EntityType.ZOMBIE_HORSE);
        mobsMax3BlocksHigh.add(EntityType.SLIME);
        mobsMax3BlocksHigh.add(EntityType.MAGMA_CUBE);
        mobsMax3BlocksHigh.add(EntityType.GHAST);
        mobsMax3BlocksHigh.add(EntityType.WITHER_SKELETON);
        mobsMax3BlocksHigh.add(EntityType.WITHER);
        mobsMax3BlocksHigh.add(EntityType.IRON_GOLEM);
        mobsMax3BlocksHigh.add(EntityType.ENDER_DRAGON);
        mobsMax3BlocksHigh.add(EntityType.GIANT);
        mobsMax3BlocksHigh.add(EntityType.ENDERMAN);
        mobsMax3BlocksHigh.add(EntityType.CAT);
        mobsMax3BlocksHigh.add(EntityType.COD);
        mobsMax3BlocksHigh.add(EntityType.FOX);
        mobsMax3BlocksHigh.add(EntityType.PHANTOM);
        mobsMax3BlocksHigh.add(EntityType.TURTLE);
        mobsMax3BlocksHigh.add(EntityType.PILLAGER);
        mobsMax3BlocksHigh.add(EntityType.WANDERING_TRADER);
        // PANDA is added twice, giving it double weight in this pool.
        mobsMax3BlocksHigh.add(EntityType.PANDA);
        mobsMax3BlocksHigh.add(EntityType.PANDA);
        mobsMax3BlocksHigh.add(EntityType.RAVAGER);
        mobsMax3BlocksHigh.add(EntityType.TRADER_LLAMA);
    }

    @EventHandler
    public void BlockBreakEvent(BlockBreakEvent e){
        Random spawnRandom = new Random();
        // nextInt(5) returns 0 to 4, so randomNumber is 1 to 5 and the check below passes only for
        // 5, a one-in-five chance per break.
        int randomNumber = spawnRandom.nextInt(5) + 1;

        if(randomNumber > 4) {

            // The event fires before the block is removed, so a mob spawned at this Y sits in the
            // block's space, which becomes free once the break goes through.
            Location blockLocation = e.getBlock().getLocation();
            // The +1 and +2 cells above are taken in the player's world, using the block's
            // whole-number coordinates.
            Location firstBlockAbove = new Location(e.getPlayer().getWorld(), blockLocation.getX(), (blockLocation.getY() + 1), blockLocation.getZ());
            Location secondBlockAbove = new Location(e.getPlayer().getWorld(), blockLocation.getX(), (blockLocation.getY() + 2), blockLocation.getZ());
            // Adding 0.5 to X and Z centres the mob on the block: a block at (10, 64, -3) gives a
            // spawn point of (10.5, 64, -2.5).
            Location spawnLocation = new Location(e.getPlayer().getWorld(), blockLocation.getX() + 0.5, blockLocation.getY(), blockLocation.getZ() + 0.5);
            // Each event builds its own Random for picking the type.
            Random r = new Random();

            // Only Material.AIR counts as open; water or any other material in either cell falls
            // through to a shorter pool. If both cells are air, the tall pool is used; if only the
            // first is air, the two-block pool.
            if (firstBlockAbove.getBlock().getType() == Material.AIR && secondBlockAbove.getBlock().getType() == Material.AIR) { //PLAY 3-BLOCK-HIGH MOB

                // nextInt(size) yields 0 to size-1, always a valid index. It would throw on an
                // empty list, so the lists must be filled before any event arrives.
                EntityType toSpawn = mobsMax3BlocksHigh.get(r.nextInt(mobsMax3BlocksHigh.size()));
                e.getPlayer().getWorld().spawnEntity(spawnLocation, toSpawn);
            } else if (firstBlockAbove.getBlock().getType() == Material.AIR) {

                //PLAY 2-BLOCK-HIGH MOB
                EntityType toSpawn = mobsMax2BlocksHigh.get(r.nextInt(mobsMax2BlocksHigh.size()));
                // Reached when the first cell above is air but the second is not.
                e.getPlayer().getWorld().spawnEntity(spawnLocation, toSpawn);
            } else {

                //PLAY 1-BLOCK-HIGH MOB
                EntityType toSpawn = mobsMax1BlocksHigh.get(r.nextInt(mobsMax1BlocksHigh.size()));
                // Reached whenever the block directly above is not air, whatever the second cell
                // holds.
                e.getPlayer().getWorld().spawnEntity(spawnLocation, toSpawn);
            }
        }
    }
}
