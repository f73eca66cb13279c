/*
 * Wraps a java.util.logging Logger to report rule activity for transformed classes. Matches and
 * applied counts are logged at INFO only when debug is enabled, while failures are logged at
 * WARNING with the throwable attached, whatever the flag. The flag is fixed at construction.
 */
package io.github.telronia.mixinglobal.audit;

import io.github.telronia.mixinglobal.rule.GlobalMixinRule;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class GlobalAuditLogger {
    private final Logger logger;
    private final boolean debugEnabled;

    public GlobalAuditLogger(String name, boolean debugEnabled) {
        this.logger = Logger.getLogger(name);
        this.debugEnabled = debugEnabled;
    }

    public void recordRuleMatch(String className, String mixinClassName) {
        if (!debugEnabled) {
            return;
        }
        // The array fills the {0} and {1} placeholders in order.
        logger.log(Level.INFO, "GlobalMixin matched class={0} rule={1}", new Object[]{className, mixinClassName});
    }

    public void recordApplied(String className, List<GlobalMixinRule> rules) {
        if (!debugEnabled) {
            return;
        }
        // Logs only how many rules ran, not their names.
        logger.log(Level.INFO, "GlobalMixin applied class={0} rules={1}", new Object[]{className, rules.size()});
    }

    public void recordFailure(String className, String mixinClassName, Throwable throwable) {
        logger.log(Level.WARNING, "GlobalMixin failure class=" + className + " rule=" + mixinClassName, throwable);
    }
}
