/*
 * Holds a player's fall start position and fall distance as captured when they launch a
 * projectile.
 */
package com.alsalor.airreset;

public record FallSnapshot(double fallStartX, double fallStartY, double fallStartZ, float fallDistance) {
}
