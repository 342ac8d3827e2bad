// Stand-in for the server's event handler marker.
package org.bukkit.event;

public @interface EventHandler {
}
