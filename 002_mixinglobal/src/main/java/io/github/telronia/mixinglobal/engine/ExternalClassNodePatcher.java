/*
 * Adapts any object that has a reflectively found patch method to GlobalClassNodePatcher, using
 * the class name as its id. A Number result becomes the change count through intValue, and any
 * other result, null included, counts as zero. Reflection failures, including exceptions thrown
 * inside patch, are rethrown as IllegalStateException carrying the class name.
 */
package io.github.telronia.mixinglobal.engine;

import io.github.telronia.mixinglobal.spi.GlobalClassNodePatcher;

import java.lang.reflect.Method;

import org.objectweb.asm.tree.ClassNode;

public final class ExternalClassNodePatcher implements GlobalClassNodePatcher {
    private final String className;
    private final Object instance;
    private final Method patchMethod;

    public ExternalClassNodePatcher(String className, Object instance, Method patchMethod) {
        this.className = className;
        this.instance = instance;
        this.patchMethod = patchMethod;
    }

    public String className() {
        return className;
    }

    @Override
    public String id() {
        return className;
    }

    @Override
    public int patch(ClassNode classNode) {
        Object result;
        try {
            result = patchMethod.invoke(instance, classNode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className, e);
        }
        // For example, a Long 3 yields 3, while a Boolean true is not a Number and yields 0.
        if (result instanceof Number number) {
            return number.intValue();
        }
        return 0;
    }
}
