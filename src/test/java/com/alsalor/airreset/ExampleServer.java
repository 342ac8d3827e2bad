/*
 * Runs one launch-then-hit sequence against the plugin by calling its handlers directly and
 * ticking the stub scheduler.
 */
package com.alsalor.airreset;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;

/** Plays the server's part. Arguments: fall distance, height, ticks from launch to hit. */
public final class ExampleServer {
    public static void main(String[] args) {
        AirResetPlugin plugin = new AirResetPlugin();
        plugin.onEnable();
        Player player = new Player(Float.parseFloat(args[0]), Double.parseDouble(args[1]));
        System.out.println(launchAndHit(plugin, player, Integer.parseInt(args[2])));
    }

    // Returns the player's fall distance one tick after the hit.
    static float launchAndHit(AirResetPlugin plugin, Player player, int ticks) {
        Projectile projectile = new Projectile(UUID.randomUUID(), player);
        plugin.onProjectileLaunch(new ProjectileLaunchEvent(projectile));
        // Each tick moves the current tick on by one, so the hit arrives exactly this many ticks
        // after the launch tick used for the expiry.
        for (int tick = 0; tick < ticks; tick++) {
            Bukkit.getScheduler().tick();
        }
        plugin.onProjectileHit(new ProjectileHitEvent(projectile));
        // Imitates the server clearing the fall after the hit; a restore scheduled by the hit runs
        // on the next tick and overwrites this.
        player.setFallDistance(0);
        Bukkit.getScheduler().tick();
        return player.getFallDistance();
    }
}
