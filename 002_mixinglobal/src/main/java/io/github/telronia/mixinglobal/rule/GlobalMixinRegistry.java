/*
 * Turns a mixin class name and its ClassFilter annotations into GlobalMixinRule entries, each with
 * a ClassPredicate built from one filter. Registration appends to a mutable list. rules() returns
 * a read-only view of that same list, so later registrations show through it.
 */
package io.github.telronia.mixinglobal.rule;

import io.github.telronia.mixinglobal.api.ClassFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public final class GlobalMixinRegistry {

    private final List<GlobalMixinRule> rules = new ArrayList<>();

    public void register(String mixinClassName, ClassFilter[] filters) {
        // With no filters, the mixin gets one rule that matches every class. With several filters,
        // one rule is added per filter, so a class that fits two filters matches the same mixin
        // twice.
        if (filters == null || filters.length == 0) {
            rules.add(new GlobalMixinRule(mixinClassName, className -> true));
            return;
        }

        for (ClassFilter filter : filters) {
            rules.add(new GlobalMixinRule(mixinClassName, createPredicate(filter)));
        }
    }

    public List<GlobalMixinRule> rules() {
        return Collections.unmodifiableList(rules);
    }

    private static ClassPredicate createPredicate(ClassFilter filter) {
        Pattern includeRegex = compileNullable(filter.includeRegex());
        Pattern excludeRegex = compileNullable(filter.excludeRegex());
        String includePackage = emptyToNull(filter.includePackage());
        String excludePackage = emptyToNull(filter.excludePackage());

        // The checks run as package exclude, regex exclude, package include, then regex include,
        // and blank fields count as unset. The regexes use find, so an unanchored pattern matches
        // anywhere in the name.
        return className -> {
            if (excludePackage != null && className.startsWith(excludePackage)) {
                return false;
            }

            if (excludeRegex != null && excludeRegex.matcher(className).find()) {
                return false;
            }

            if (includePackage != null && !className.startsWith(includePackage)) {
                return false;
            }

            return includeRegex == null || includeRegex.matcher(className).find();
        };
    }

    private static Pattern compileNullable(String value) {
        if (value == null || value.isBlank()) {
            return null;
        }
        return Pattern.compile(value);
    }

    private static String emptyToNull(String value) {
        if (value == null || value.isBlank()) {
            return null;
        }
        return value;
    }
}
