/*
 * Records the ids that have failed so callers can skip them, and can build an exception to
 * rethrow.
 */
package io.github.telronia.mixinglobal.safety;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FailureIsolationPolicy {

    private final Set<String> disabledRules = ConcurrentHashMap.newKeySet();
    private final boolean failHard;

    public FailureIsolationPolicy(boolean failHard) {
        this.failHard = failHard;
    }

    public boolean isDisabled(String mixinClassName) {
        return disabledRules.contains(mixinClassName);
    }

    public RuntimeException onFailure(String mixinClassName, Throwable throwable) {
        // The id is disabled in both modes and stays disabled. Only fail-hard mode returns an
        // IllegalStateException; otherwise the result is null.
        disabledRules.add(mixinClassName);
        if (!failHard) {
            return null;
        }

        return new IllegalStateException("Global mixin rule failed: " + mixinClassName, throwable);
    }
}
