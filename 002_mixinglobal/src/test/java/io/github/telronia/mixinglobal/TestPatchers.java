/*
 * Fixtures the plug-in picks up in MixinGlobalTest: a service provider, patchers named in a system
 * property and rule classes with differing patch signatures. Each successful patch adds one public
 * static final String constant through addField, so tests can tell by reflection what ran and,
 * through the service patcher's value, in what order.
 */
package io.github.telronia.mixinglobal;

import io.github.telronia.mixinglobal.api.ClassFilter;
import io.github.telronia.mixinglobal.api.GlobalMixin;
import io.github.telronia.mixinglobal.spi.GlobalClassNodePatcher;
import io.github.telronia.mixinglobal.spi.GlobalClassNodePatcherProvider;

import java.util.List;
import java.util.stream.Collectors;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;

/**
 * What a user hands the plug-in: a service-loaded provider, external patchers and a rule class.
 */
public final class TestPatchers {
    /**
     * Adds a String constant field carrying value and returns 1 as the number of changes made.
     */
    static int addField(ClassNode node, String name, String value) {
        node.fields.add(new FieldNode(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC | Opcodes.ACC_FINAL, name,
                "Ljava/lang/String;", null, value));
        return 1;
    }

    // Its field names the fields it found, so a test sees what ran before it.
    public static final class Provider implements GlobalClassNodePatcherProvider {
        @Override
        public List<GlobalClassNodePatcher> patchers() {
            // One patcher with id "test-service".
            return List.of(new GlobalClassNodePatcher() {
                @Override
                public String id() {
                    return "test-service";
                }

                @Override
                public int patch(ClassNode node) {
                    // The value is the comma-joined names of the fields present when it runs.
                    // After the rule it is "woven".
                    return addField(node, "patched", node.fields.stream().map(f -> f.name).collect(Collectors.joining(",")));
                }
            });
        }
    }

    public static final class BrokenProvider implements GlobalClassNodePatcherProvider {
        @Override
        public List<GlobalClassNodePatcher> patchers() {
            // Throws instead of returning a list.
            throw new IllegalStateException("no patchers");
        }
    }

    /**
     * A plain class with no interface, loaded by name from the property.
     */
    public static final class External {
        public int patch(ClassNode node) {
            return addField(node, "external", "yes");
        }
    }

    public static final class Failing {
        /**
         * Counts every call, including ones that throw, so a test can tell whether it ran at all.
         */
        public static int calls;

        public int patch(ClassNode node) {
            calls++;
            // Matches both WovenBoom and AfterBoom.
            if (node.name.endsWith("Boom")) {
                throw new IllegalStateException("boom");
            }
            return 0;
        }
    }

    /**
     * "Woven" matches WovenTarget, WovenBoom and NotWovenTarget, and the exclude drops
     * NotWovenTarget.
     */
    @GlobalMixin(filters = @ClassFilter(includeRegex = "Woven", excludeRegex = "NotWoven"))
    public static final class Rule {
        static int patch(ClassNode node) {
            return addField(node, "woven", "yes");
        }
    }

    /**
     * A static int patch that always throws.
     */
    public static final class ThrowingRule {
        static int patch(ClassNode node) {
            throw new IllegalStateException("rule boom");
        }
    }

    /**
     * An instance patch returning boolean that always throws.
     */
    public static final class RefusingRule {
        boolean patch(ClassNode node) {
            throw new IllegalStateException("rule refused");
        }
    }
}
