package io.github.telronia.mixinglobal.example;

import io.github.telronia.mixinglobal.api.ClassFilter;
import io.github.telronia.mixinglobal.api.GlobalMixin;
import io.github.telronia.mixinglobal.spi.GlobalClassNodePatcher;
import io.github.telronia.mixinglobal.spi.GlobalClassNodePatcherProvider;

import java.util.List;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;

/**
 * What a user hands the plug-in: a service-loaded provider, an external patcher and a rule class.
 */
public final class ExamplePatchers {
    /**
     * Adds a public static final String with the value as its constant. It always returns 1, which
     * Rule turns into true.
     */
    static int addConstant(ClassNode node, String name, String value) {
        node.fields.add(new FieldNode(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC | Opcodes.ACC_FINAL, name,
                "Ljava/lang/String;", null, value));
        return 1;
    }

    // Found through META-INF/services: a stamp on every class, and a picky patcher that fails on Counter.
    public static final class Provider implements GlobalClassNodePatcherProvider {
        @Override
        public List<GlobalClassNodePatcher> patchers() {
            return List.of(new Patcher("stamp"), new Patcher("picky"));
        }
    }

    private record Patcher(String id) implements GlobalClassNodePatcher {
        @Override
        public int patch(ClassNode node) {
            // One record serves both ids; any id other than "stamp" behaves as the picky patcher.
            if (id.equals("stamp")) {
                return addConstant(node, "stamp", "service patcher");
            }
            System.out.println("  picky patcher sees " + node.name);
            // node.name is the internal name, so this matches any class whose simple name ends in
            // Counter.
            if (node.name.endsWith("Counter")) {
                throw new IllegalStateException("picky patcher refuses " + node.name);
            }
            // Returns 0: it only looks at the class and changes nothing.
            return 0;
        }
    }

    // Named in -Dmixinglobal.patchers.
    public static final class Signature {
        /**
         * An instance method, unlike Rule's static one.
         */
        public int patch(ClassNode node) {
            return addConstant(node, "signature", "external patcher");
        }
    }

    // Named in -Dmixinglobal.rules: woven into the game's classes except Counter.
    @GlobalMixin(filters = @ClassFilter(includePackage = "io.github.telronia.mixinglobal.example.game.",
            excludeRegex = "Counter$"))
    public static final class Rule {
        public static boolean patch(ClassNode node) {
            return addConstant(node, "woven", "@GlobalMixin rule") > 0;
        }
    }
}
