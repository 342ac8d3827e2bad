/*
 * Saves and restores a player's fall state: the fall distance through the Bukkit API and, when the
 * reflective lookups succeed at class load, the server player's fall start position. The static
 * block resolves the handle method, the position field, the vector constructor and its x, y and z
 * fields once; any failed lookup leaves AVAILABLE false. capture reads the real start position or,
 * when it cannot, estimates one from the current position. restore writes back the larger fall
 * distance and then, if available, replaces the start position with a new vector.
 */
package com.alsalor.airreset;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.entity.Player;

public final class FallStateAccess {
    private static final String CRAFT_PLAYER = "org.bukkit.craftbukkit.entity.CraftPlayer";
    private static final String SERVER_PLAYER = "net.minecraft.server.level.ServerPlayer";

    private static final Method GET_HANDLE;
    private static final Field FALL_START_POS;
    private static final Constructor<?> VEC3_CONSTRUCTOR;
    private static final Field VEC_X;
    private static final Field VEC_Y;
    private static final Field VEC_Z;
    /**
     * True only when every lookup below succeeded; when false, the other reflective fields may be
     * null and are never used.
     */
    private static final boolean AVAILABLE;

    static {
        Method getHandle = null;
        Field fallStartPos = null;
        Constructor<?> vec3Constructor = null;
        Field vecX = null;
        Field vecY = null;
        Field vecZ = null;
        boolean available = false;

        try {
            Class<?> craftPlayer = Class.forName(CRAFT_PLAYER);
            getHandle = craftPlayer.getMethod("getHandle");

            Class<?> serverPlayer = Class.forName(SERVER_PLAYER);
            fallStartPos = serverPlayer.getDeclaredField("fallStartPos");
            fallStartPos.setAccessible(true);

            // The vector type comes from the field itself, so the constructor and components match
            // the class the field really holds.
            Class<?> vec3 = fallStartPos.getType();
            vec3Constructor = vec3.getConstructor(double.class, double.class, double.class);
            vecX = vec3.getDeclaredField("x");
            vecY = vec3.getDeclaredField("y");
            vecZ = vec3.getDeclaredField("z");
            vecX.setAccessible(true);
            vecY.setAccessible(true);
            vecZ.setAccessible(true);

            available = true;
        } catch (ReflectiveOperationException ignored) {
            // Leave only the fall-distance restore path enabled.
        }

        // Assigning after the try keeps each final field assigned exactly once, whether or not a
        // lookup threw.
        GET_HANDLE = getHandle;
        FALL_START_POS = fallStartPos;
        VEC3_CONSTRUCTOR = vec3Constructor;
        VEC_X = vecX;
        VEC_Y = vecY;
        VEC_Z = vecZ;
        AVAILABLE = available;
    }

    private FallStateAccess() {
    }

    public static boolean isAvailable() {
        return AVAILABLE;
    }

    public static FallSnapshot capture(Player player) {
        float fallDistance = player.getFallDistance();
        if (!AVAILABLE) {
            return estimateSnapshot(player, fallDistance);
        }

        try {
            Object handle = GET_HANDLE.invoke(player);
            Object fallStart = FALL_START_POS.get(handle);
            // An unset start position falls back to the same estimate used when reflection is
            // unavailable.
            if (fallStart == null) {
                return estimateSnapshot(player, fallDistance);
            }

            return new FallSnapshot(
                VEC_X.getDouble(fallStart),
                VEC_Y.getDouble(fallStart),
                VEC_Z.getDouble(fallStart),
                fallDistance
            );
        } catch (ReflectiveOperationException exception) {
            return estimateSnapshot(player, fallDistance);
        }
    }

    public static void restore(Player player, FallSnapshot snapshot) {
        // Taking the maximum never lowers the fall distance: a snapshot of 3.0 and a current value
        // of 5.5 give 5.5.
        float targetFallDistance = Math.max(snapshot.fallDistance(), player.getFallDistance());
        player.setFallDistance(targetFallDistance);

        if (!AVAILABLE) {
            return;
        }

        try {
            Object handle = GET_HANDLE.invoke(player);
            // The stored position is replaced by a new vector built from the snapshot, rather than
            // having its components written.
            Object vec = VEC3_CONSTRUCTOR.newInstance(
                snapshot.fallStartX(),
                snapshot.fallStartY(),
                snapshot.fallStartZ()
            );
            FALL_START_POS.set(handle, vec);
        } catch (ReflectiveOperationException ignored) {
            // Keep the fall-distance restore as a safe fallback.
        }
    }

    // Estimates the fall start as the current position raised by the fall distance.
    private static FallSnapshot estimateSnapshot(Player player, float fallDistance) {
        // Only the height uses the clamped distance: y 64 and distance 4 give 68, while distance
        // -1 leaves 64; the snapshot keeps the raw distance.
        double y = player.getY() + Math.max(fallDistance, 0.0F);
        return new FallSnapshot(player.getX(), y, player.getZ(), fallDistance);
    }
}
