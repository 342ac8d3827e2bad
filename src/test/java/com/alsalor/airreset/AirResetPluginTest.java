/*
 * Asserts that a hit 99 ticks after launch brings back the fall distance of 5, while a hit at 100
 * ticks leaves the 0 that the harness sets.
 */
package com.alsalor.airreset;

import static org.junit.Assert.assertEquals;

import org.bukkit.entity.Player;
import org.junit.Test;

public class AirResetPluginTest {
    @Test
    public void hitBeforeExpiryRestoresFallAndHitAtExpiryDoesNot() {
        AirResetPlugin plugin = new AirResetPlugin();
        plugin.onEnable();
        Player player = new Player(5, 64);
        assertEquals(5, ExampleServer.launchAndHit(plugin, player, 99), 0);
        assertEquals(0, ExampleServer.launchAndHit(plugin, player, 100), 0);
    }
}
