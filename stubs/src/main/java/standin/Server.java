// Stand-in for the game server: loads the plug-in named in plugin.yml, as a server does, and
// delivers a player's block breaks to it. Each argument is one broken block, given as the two
// blocks above it, bottom first, by Material name, such as AIR,STONE.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.Plugin;

public class Server {

    private static final int GROUND = 64;

    public static void main(String[] args) throws Exception {
        World world = new World();
        for (int x = 0; x < args.length; x++) {
            world.getBlockAt(x, GROUND, 0).setType(Material.STONE);
            String[] above = args[x].split(",");
            for (int i = 0; i < above.length; i++) {
                try {
                    world.getBlockAt(x, GROUND + 1 + i, 0).setType(Material.valueOf(above[i]));
                } catch (IllegalArgumentException ex) {
                    System.err.println("No such material: " + above[i]);
                    System.exit(1);
                }
            }
        }

        enablePlugin();

        Player player = new Player(world);
        List<Entity> entities = world.getEntities();
        for (int x = 0; x < args.length; x++) {
            int before = entities.size();
            Bukkit.getPluginManager().callEvent(new BlockBreakEvent(world.getBlockAt(x, GROUND, 0), player));
            if (entities.size() == before) {
                System.out.println(args[x] + ": nothing spawned");
            }
            for (Entity entity : entities.subList(before, entities.size())) {
                System.out.println(args[x] + ": " + entity.getType() + " at " + entity.getLocation().getX()
                        + ", " + entity.getLocation().getY() + ", " + entity.getLocation().getZ());
            }
        }
    }

    /**
     * Creates the class that plugin.yml names under main: and enables it.
     */
    private static void enablePlugin() throws Exception {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                Server.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("main:")) {
                    String mainClass = line.substring("main:".length()).trim();
                    ((Plugin) Class.forName(mainClass).getDeclaredConstructor().newInstance()).onEnable();
                }
            }
        }
    }

}
