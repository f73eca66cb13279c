/*
 * Runs global patching on one class once the class filter admits it. The matched @GlobalMixin
 * rules go to the injection engine once per class name; then every patcher that is not disabled
 * edits the ClassNode. The total counts one for a weave that transformed the class plus each
 * patcher's return, and applyToBytes re-serializes only when that total is nonzero. A patcher that
 * throws is logged and disabled for all later classes.
 */
package io.github.telronia.mixinglobal.transformer;

import io.github.telronia.mixinglobal.audit.GlobalAuditLogger;
import io.github.telronia.mixinglobal.engine.DelegatingMixinInjectionEngineAdapter;
import io.github.telronia.mixinglobal.engine.MixinInjectionEngineAdapter;
import io.github.telronia.mixinglobal.engine.WeaveContext;
import io.github.telronia.mixinglobal.filter.ModClassFilter;
import io.github.telronia.mixinglobal.rule.GlobalMixinRule;
import io.github.telronia.mixinglobal.rule.GlobalRuleMatcher;
import io.github.telronia.mixinglobal.safety.FailureIsolationPolicy;
import io.github.telronia.mixinglobal.safety.GlobalProcessingCache;
import io.github.telronia.mixinglobal.spi.GlobalClassNodePatcher;

import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.ClassNode;

public final class GlobalPatcherChain {

    private final ModClassFilter classFilter;
    private final FailureIsolationPolicy isolationPolicy;
    private final GlobalAuditLogger auditLogger;
    private final List<GlobalClassNodePatcher> patchers;
    private final GlobalRuleMatcher ruleMatcher;
    private final MixinInjectionEngineAdapter injectionEngine;
    private final GlobalProcessingCache processingCache = new GlobalProcessingCache();

    public GlobalPatcherChain(ModClassFilter classFilter, GlobalAuditLogger auditLogger,
                               List<GlobalClassNodePatcher> patchers, List<GlobalMixinRule> rules) {
        // Not fail-hard, so onFailure returns null and patcher failures never propagate out of
        // apply.
        this.isolationPolicy = new FailureIsolationPolicy(false);
        this.classFilter = classFilter;
        this.auditLogger = auditLogger;
        this.patchers = patchers;
        this.ruleMatcher = new GlobalRuleMatcher(rules);
        this.injectionEngine = new DelegatingMixinInjectionEngineAdapter(auditLogger);
    }

    public int apply(String className, ClassNode classNode) {
        if (!classFilter.shouldProcess(className)) {
            return 0;
        }

        int total = 0;
        // The matched @GlobalMixin rules are woven once per class; the cache records whether they
        // transformed it.
        if (processingCache.get(className) == null) {
            // A later call for the same name skips weaving and runs only the patchers, even with a
            // fresh ClassNode. The later call can come through either apply or applyToBytes.
            boolean woven = injectionEngine.apply(new WeaveContext(className, classNode, ruleMatcher.match(className)));
            processingCache.put(className, woven);
            total += woven ? 1 : 0;
        }
        for (GlobalClassNodePatcher patcher : patchers) {
            if (isolationPolicy.isDisabled(patcher.id())) {
                continue;
            }
            try {
                total += patcher.patch(classNode);
            } catch (Throwable t) {
                auditLogger.recordFailure(className, patcher.id(), t);
                isolationPolicy.onFailure(patcher.id(), t);
            }
        }
        return total;
    }

    public byte[] applyToBytes(String className, byte[] bytes) {
        if (!classFilter.shouldProcess(className) || bytes == null) {
            return bytes;
        }

        ClassReader reader = new ClassReader(bytes);
        ClassNode classNode = new ClassNode();
        // Flags 0 keep debug info and stack map frames as read.
        reader.accept(classNode, 0);

        int patches = apply(className, classNode);
        // Zero means nothing changed, so the original array is returned and no re-serialization is
        // done.
        if (patches == 0) {
            return bytes;
        }

        // COMPUTE_MAXS recomputes max stack and locals but not stack map frames; frames are
        // written from what the node already holds.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        classNode.accept(writer);
        return writer.toByteArray();
    }
}
