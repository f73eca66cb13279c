/*
 * Holds a frozen copy of the rules and, for each class name, returns the rules whose predicate
 * accepts it, in their original order.
 */
package io.github.telronia.mixinglobal.rule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GlobalRuleMatcher {

    private final List<GlobalMixinRule> rules;

    public GlobalRuleMatcher(List<GlobalMixinRule> rules) {
        if (rules == null || rules.isEmpty()) {
            this.rules = Collections.emptyList();
        } else {
            // Copying here freezes the rule set: rules registered after construction are not seen.
            this.rules = Collections.unmodifiableList(new ArrayList<>(rules));
        }
    }

    public List<GlobalMixinRule> match(String className) {
        if (rules.isEmpty()) {
            return Collections.emptyList();
        }

        // Each call returns a fresh list, which is empty when nothing matches.
        List<GlobalMixinRule> matched = new ArrayList<>();
        for (GlobalMixinRule rule : rules) {
            if (rule.matches(className)) {
                matched.add(rule);
            }
        }
        return matched;
    }
}
