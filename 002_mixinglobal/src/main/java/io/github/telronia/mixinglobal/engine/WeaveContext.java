/*
 * Carries a class's name, its ClassNode and the rules matched for it to a
 * MixinInjectionEngineAdapter; the references are fixed, but the node itself is mutated by the
 * rules.
 */
package io.github.telronia.mixinglobal.engine;

import io.github.telronia.mixinglobal.rule.GlobalMixinRule;

import java.util.Collections;
import java.util.List;

import org.objectweb.asm.tree.ClassNode;

public final class WeaveContext {
    private final String className;
    private final ClassNode classNode;
    private final List<GlobalMixinRule> matchedRules;

    public WeaveContext(String className, ClassNode classNode, List<GlobalMixinRule> matchedRules) {
        this.className = className;
        this.classNode = classNode;
        // A read-only view over the caller's list rather than a copy, so later changes by the
        // caller show through; a null list throws NullPointerException.
        this.matchedRules = Collections.unmodifiableList(matchedRules);
    }

    public String className() {
        return className;
    }

    public ClassNode classNode() {
        return classNode;
    }

    public List<GlobalMixinRule> matchedRules() {
        return matchedRules;
    }
}
