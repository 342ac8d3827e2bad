/*
 * Record pairing a projectile id with a fall snapshot, an expiry tick and an applied flag.
 */
package com.alsalor.airreset;

import java.util.UUID;

public record TechSession(UUID projectileId, FallSnapshot snapshot, long expiresAtTick, boolean applied) {
    public TechSession withApplied() {
        return new TechSession(projectileId, snapshot, expiresAtTick, true);
    }

    /**
     * Expiry is inclusive: with expiresAtTick 100, tick 100 is expired.
     */
    public boolean isExpired(long currentTick) {
        return currentTick >= expiresAtTick;
    }
}
