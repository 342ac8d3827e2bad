// Stand-in for the server's scheduler: tick() advances the tick, then runs the tasks queued before it.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Runnable> queued = new ArrayList<>();
    private int currentTick;

    public void runTask(JavaPlugin plugin, Runnable task) {
        queued.add(task);
    }

    public int getCurrentTick() {
        return currentTick;
    }

    public void tick() {
        currentTick++;
        List<Runnable> due = new ArrayList<>(queued);
        queued.clear();
        due.forEach(Runnable::run);
    }
}
