// Stand-in for the Bukkit server API: the block types a run needs.
package org.bukkit;

public enum Material {
    AIR,
    STONE
}
