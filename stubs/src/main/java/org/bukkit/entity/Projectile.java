// Stand-in for the server's projectile: its id and who shot it.
package org.bukkit.entity;

import java.util.UUID;

public record Projectile(UUID getUniqueId, Object getShooter) {
}
