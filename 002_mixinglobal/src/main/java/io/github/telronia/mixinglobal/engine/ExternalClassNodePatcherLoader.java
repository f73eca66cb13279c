/*
 * Turns a comma-separated list of class names into ExternalClassNodePatcher instances. Each name
 * is trimmed, loaded and initialized through the thread context class loader, built with its
 * no-argument constructor, and paired with its public patch(ClassNode) method. Null or blank input
 * yields an empty list.
 */
package io.github.telronia.mixinglobal.engine;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.objectweb.asm.tree.ClassNode;

public final class ExternalClassNodePatcherLoader {
    private ExternalClassNodePatcherLoader() {
    }

    public static List<ExternalClassNodePatcher> loadFromProperty(String propertyValue) {
        if (propertyValue == null || propertyValue.isBlank()) {
            return Collections.emptyList();
        }
        // For example, " a.B, ,c.D" gives a.B and c.D; the entry left empty after trimming is
        // skipped.
        String[] names = propertyValue.split(",");
        List<ExternalClassNodePatcher> loaded = new ArrayList<>();
        for (String raw : names) {
            String className = raw.trim();
            if (className.isEmpty()) {
                continue;
            }
            ExternalClassNodePatcher patcher = tryLoad(className);
            if (patcher != null) {
                loaded.add(patcher);
            }
        }
        // Classes that fail to load are reported and dropped, so the list may be shorter than the
        // input.
        return Collections.unmodifiableList(loaded);
    }

    private static ExternalClassNodePatcher tryLoad(String className) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Class<?> type = Class.forName(className, true, loader);
            Object instance = type.getDeclaredConstructor().newInstance();
            // getMethod finds only public methods, inherited ones included, and the return type is
            // not checked here, unlike in ReflectiveGlobalMixinApplier.
            Method patchMethod = type.getMethod("patch", ClassNode.class);
            return new ExternalClassNodePatcher(className, instance, patchMethod);
        } catch (ReflectiveOperationException | LinkageError e) {
            System.err.println("[MixinGlobal] external patcher not loaded: " + className + ": " + e);
            return null;
        }
    }
}
