/*
 * Enables the plugin by creating the block-break listener, which registers itself and fills its
 * mob table.
 */
package nl.ixlatra.peekaboo;

import nl.ixlatra.peekaboo.listeners.BlockBreakListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        new BlockBreakListener(this);
    }

}
