/*
 * Registers the two filters of one GlobalMixin annotation, builds a matcher from the resulting
 * rules and counts how many rules match sample class names, showing that each filter's excludes
 * override its includes.
 */
package io.github.telronia.mixinglobal.rule;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.telronia.mixinglobal.api.ClassFilter;
import io.github.telronia.mixinglobal.api.GlobalMixin;

import java.util.List;

import org.junit.jupiter.api.Test;

class GlobalMixinRegistryTest {

    @GlobalMixin(filters = {@ClassFilter(includePackage = "a.", excludePackage = "a.b."),
            @ClassFilter(includeRegex = "Z$", excludeRegex = "^a\\.")})
    private static final class Rule {
    }

    @Test
    void eachFilterIsARuleWhoseExcludesComeBeforeItsIncludes() {
        GlobalMixinRegistry registry = new GlobalMixinRegistry();
        registry.register("Rule", Rule.class.getAnnotation(GlobalMixin.class).filters());
        GlobalRuleMatcher matcher = new GlobalRuleMatcher(registry.rules());

        assertEquals(1, matcher.match("a.C").size());
        assertEquals(0, matcher.match("a.b.C").size());
        assertEquals(1, matcher.match("c.Z").size());
        // a.Z passes the first filter, while the second filter's ^a\. exclude drops it despite the
        // Z ending, so one match.
        assertEquals(1, matcher.match("a.Z").size());
        assertEquals(0, matcher.match("a.b.Z").size());
        assertEquals(List.of(), matcher.match("c.D"));
    }
}
