/*
 * Thread-safe map from class name to whether weaving transformed that class. A null from get means
 * the class has not been recorded yet.
 */
package io.github.telronia.mixinglobal.safety;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GlobalProcessingCache {

    private final Map<String, Boolean> processed = new ConcurrentHashMap<>();

    public Boolean get(String className) {
        return processed.get(className);
    }

    public void put(String className, boolean transformed) {
        processed.put(className, transformed);
    }
}
