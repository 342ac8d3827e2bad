// Stand-in for the server's projectile launch event.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public record ProjectileLaunchEvent(Projectile getEntity) {
}
