/*
 * Pairs a mixin class name with the predicate that picks its target classes; both must be non-null
 * at construction, and matches delegates straight to the predicate.
 */
package io.github.telronia.mixinglobal.rule;

import java.util.Objects;

public final class GlobalMixinRule {

    private final String mixinClassName;
    private final ClassPredicate predicate;

    public GlobalMixinRule(String mixinClassName, ClassPredicate predicate) {
        this.mixinClassName = Objects.requireNonNull(mixinClassName, "mixinClassName");
        this.predicate = Objects.requireNonNull(predicate, "predicate");
    }

    public String mixinClassName() {
        return mixinClassName;
    }

    public boolean matches(String className) {
        return predicate.test(className);
    }
}
