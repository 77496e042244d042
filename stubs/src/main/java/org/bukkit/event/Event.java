// Stand-in for the Bukkit server API: what the plugin manager delivers to listeners.
package org.bukkit.event;

public abstract class Event {
}
