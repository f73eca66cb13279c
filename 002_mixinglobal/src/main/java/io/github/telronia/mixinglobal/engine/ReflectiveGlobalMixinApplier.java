/*
 * Resolves a rule class name once into a cached invoker, then runs it against a ClassNode and
 * returns whether the node changed. Resolution loads the class through the thread context loader
 * without initializing it. It then picks the first match in this order: a GlobalClassNodePatcher
 * implementation, a static int patch, a static boolean patch, an instance int patch, an instance
 * boolean patch. An int result counts as a change only when it is above zero. A class with none of
 * these gets an invoker that returns false.
 */
package io.github.telronia.mixinglobal.engine;

import io.github.telronia.mixinglobal.spi.GlobalClassNodePatcher;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.tree.ClassNode;

final class ReflectiveGlobalMixinApplier {
    /**
     * Keyed by rule class name; computeIfAbsent on this concurrent map resolves each name at most
     * once, even when threads apply rules at the same time.
     */
    private final Map<String, RuleInvoker> invokers = new ConcurrentHashMap<>();

    boolean apply(String mixinClassName, ClassNode classNode) {
        // A class that fails to resolve is cached as an invoker that rethrows the failure, so it
        // is never retried and each class it should patch reports it.
        RuleInvoker invoker = invokers.computeIfAbsent(mixinClassName, ReflectiveGlobalMixinApplier::createInvoker);
        return invoker.invoke(classNode);
    }

    private static RuleInvoker createInvoker(String className) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            // Passing false defers static initialization until a constructor or static method
            // first runs.
            Class<?> type = Class.forName(className, false, tccl);

            // Classes implementing the SPI interface are instantiated and called directly.
            if (GlobalClassNodePatcher.class.isAssignableFrom(type)) {
                Constructor<?> ctor = type.getDeclaredConstructor();
                ctor.setAccessible(true);
                GlobalClassNodePatcher patcher = (GlobalClassNodePatcher) ctor.newInstance();
                // For example, a count of 2 gives true, while 0 or -1 gives false.
                return classNode -> patcher.patch(classNode) > 0;
            }

            // Otherwise: classes exposing patch(ClassNode) returning int/boolean, static methods first.
            Method staticInt = findMethod(type, true, int.class);
            if (staticInt != null) {
                return classNode -> invokeInt(staticInt, null, classNode) > 0;
            }

            Method staticBool = findMethod(type, true, boolean.class);
            if (staticBool != null) {
                return classNode -> invokeBoolean(staticBool, null, classNode);
            }

            // Reached only when no static patch with an int or boolean return exists; a missing
            // no-argument constructor lands in the catch, so the class's invoker then throws.
            Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object instance = ctor.newInstance();

            Method intMethod = findMethod(type, false, int.class);
            if (intMethod != null) {
                return classNode -> invokeInt(intMethod, instance, classNode) > 0;
            }

            Method boolMethod = findMethod(type, false, boolean.class);
            if (boolMethod != null) {
                return classNode -> invokeBoolean(boolMethod, instance, classNode);
            }
        } catch (Throwable failure) {
            return classNode -> {
                throw new IllegalStateException(className, failure);
            };
        }

        // For example, a patch that returns void, or a class without patch(ClassNode), ends here.
        return classNode -> false;
    }

    private static Method findMethod(Class<?> type, boolean requireStatic, Class<?> returnType) {
        try {
            // Only methods declared on this class are seen, at any visibility; inherited ones are
            // not.
            Method method = type.getDeclaredMethod("patch", ClassNode.class);
            method.setAccessible(true);
            // The match is exact, so a method returning Integer or Boolean is not accepted for int
            // or boolean.
            if (method.getReturnType() != returnType) {
                return null;
            }
            boolean isStatic = Modifier.isStatic(method.getModifiers());
            if (requireStatic == isStatic) {
                return method;
            }
            return null;
        } catch (NoSuchMethodException ignored) {
            return null;
        }
    }

    private static int invokeInt(Method method, Object owner, ClassNode classNode) {
        try {
            Object out = method.invoke(owner, classNode);
            return out instanceof Integer ? (Integer) out : 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(method.getDeclaringClass().getName(), e);
        }
    }

    private static boolean invokeBoolean(Method method, Object owner, ClassNode classNode) {
        try {
            Object out = method.invoke(owner, classNode);
            return out instanceof Boolean && (Boolean) out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(method.getDeclaringClass().getName(), e);
        }
    }

    @FunctionalInterface
    private interface RuleInvoker {
        boolean invoke(ClassNode classNode);
    }
}
