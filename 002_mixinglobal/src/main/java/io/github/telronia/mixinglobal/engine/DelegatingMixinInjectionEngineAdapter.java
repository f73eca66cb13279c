/*
 * Applies every rule matched for one class to its ClassNode through a shared
 * ReflectiveGlobalMixinApplier, reporting each step to the audit logger. Rules run in list order
 * on the same node, so each rule sees the changes of the ones before it. The result is true when
 * at least one rule reports a change.
 */
package io.github.telronia.mixinglobal.engine;

import io.github.telronia.mixinglobal.audit.GlobalAuditLogger;
import io.github.telronia.mixinglobal.rule.GlobalMixinRule;

import java.util.List;

import org.objectweb.asm.tree.ClassNode;

public final class DelegatingMixinInjectionEngineAdapter implements MixinInjectionEngineAdapter {
    private final GlobalAuditLogger auditLogger;
    private final ReflectiveGlobalMixinApplier applier = new ReflectiveGlobalMixinApplier();

    public DelegatingMixinInjectionEngineAdapter(GlobalAuditLogger auditLogger) {
        this.auditLogger = auditLogger;
    }

    @Override
    public boolean apply(WeaveContext context) {
        List<GlobalMixinRule> rules = context.matchedRules();
        if (rules.isEmpty()) {
            return false;
        }

        boolean transformed = false;
        for (GlobalMixinRule rule : rules) {
            // Non-short-circuit |= keeps running the later rules after one has changed the node;
            // for example, the results false, true, false give true.
            transformed |= applyRule(rule, context.classNode());
        }

        if (transformed) {
            // Logged once per class and only when something changed, using the context's name
            // rather than the node's.
            auditLogger.recordApplied(context.className(), rules);
        }
        return transformed;
    }

    private boolean applyRule(GlobalMixinRule rule, ClassNode node) {
        // Turns internal names into dotted ones; for example, a/b/C is logged as a.b.C.
        String className = node.name.replace('/', '.');
        auditLogger.recordRuleMatch(className, rule.mixinClassName());
        try {
            return applier.apply(rule.mixinClassName(), node);
        } catch (Throwable t) {
            // A rule that fails is logged and counts as no change; the later rules still run.
            auditLogger.recordFailure(className, rule.mixinClassName(), t);
            return false;
        }
    }
}
