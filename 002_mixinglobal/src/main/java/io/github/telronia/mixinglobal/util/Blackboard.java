/*
 * Reads and writes values by string key in the Mixin global property service, keeping each value
 * inside a one-element array holder.
 */
package io.github.telronia.mixinglobal.util;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.MixinService;

public final class Blackboard {
    private static final IGlobalPropertyService SERVICE = MixinService.getGlobalPropertyService();

    private Blackboard() {
    }

    public static <T> T get(String key) {
        Object[] holder = SERVICE.getProperty(SERVICE.resolveKey(key));
        // A key never put yields null; otherwise the caller picks T, so a wrong type fails at the
        // caller's use.
        return holder == null ? null : (T) holder[0];
    }

    public static void put(String key, Object value) {
        Object[] holder = SERVICE.getProperty(SERVICE.resolveKey(key));
        // Values live in a one-element array so later puts update the stored holder in place
        if (holder == null) {
            // Only the first put for a key registers a holder.
            SERVICE.setProperty(SERVICE.resolveKey(key), new Object[]{value});
        } else {
            holder[0] = value;
        }
    }
}
