/*
 * Saves a player's fall state when they launch a projectile and hands it back to FallStateAccess
 * once that same projectile hits. The launch handler captures a FallSnapshot and stores it in a
 * per-player session, together with the projectile's id and an expiry tick. The hit handler checks
 * that session and schedules the restore for the next tick.
 */
package com.alsalor.airreset;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class AirResetPlugin extends JavaPlugin implements Listener {
    /**
     * This is added to the launch tick to give the session's expiry tick.
     */
    private static final int SESSION_TICKS = 100;

    /**
     * There is one session per player: a later launch overwrites the earlier one, so only the
     * newest projectile's hit can restore.
     */
    private final Map<UUID, TechSession> sessions = new HashMap<>();

    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(this, this);
        if (!FallStateAccess.isAvailable()) {
            getLogger().warning("Fall start position is out of reach; only fall distance is kept.");
        }
    }

    @EventHandler
    public void onProjectileLaunch(ProjectileLaunchEvent event) {
        Projectile projectile = event.getEntity();
        if (projectile.getShooter() instanceof Player player) {
            FallSnapshot snapshot = FallStateAccess.capture(player);
            sessions.put(player.getUniqueId(),
                new TechSession(projectile.getUniqueId(), snapshot, Bukkit.getCurrentTick() + SESSION_TICKS, false));
        }
    }

    @EventHandler
    public void onProjectileHit(ProjectileHitEvent event) {
        Projectile projectile = event.getEntity();
        if (!(projectile.getShooter() instanceof Player player)) {
            return;
        }
        TechSession session = sessions.get(player.getUniqueId());
        if (session == null || !session.projectileId().equals(projectile.getUniqueId()) || session.applied()
            || session.isExpired(Bukkit.getCurrentTick())) {
            return;
        }
        // The session is marked applied before the restore runs, so a second hit event for this
        // projectile is ignored.
        sessions.put(player.getUniqueId(), session.withApplied());
        // The server resets the fall after this event, so the restore waits for the next tick.
        Bukkit.getScheduler().runTask(this, () -> FallStateAccess.restore(player, session.snapshot()));
    }
}
