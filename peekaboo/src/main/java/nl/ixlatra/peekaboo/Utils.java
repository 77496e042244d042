/*
 * Converts '&'-prefixed color codes in a string into Bukkit chat color codes.
 */
package nl.ixlatra.peekaboo;

import org.bukkit.ChatColor;

public class Utils {

    public static String chat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

}
