/*
 * A single-method test on a class name, used as a rule's matching condition.
 */
package io.github.telronia.mixinglobal.rule;

@FunctionalInterface
public interface ClassPredicate {
    boolean test(String className);
}
