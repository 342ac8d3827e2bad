// Stand-in for the server's player: it stands at the height it is given and has no server internals.
package org.bukkit.entity;

import java.util.UUID;

public class Player {
    private final UUID uniqueId = UUID.randomUUID();
    private final double y;
    private float fallDistance;

    public Player(float fallDistance, double y) {
        this.fallDistance = fallDistance;
        this.y = y;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public float getFallDistance() {
        return fallDistance;
    }

    public void setFallDistance(float fallDistance) {
        this.fallDistance = fallDistance;
    }

    public double getX() {
        return 0;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return 0;
    }
}
