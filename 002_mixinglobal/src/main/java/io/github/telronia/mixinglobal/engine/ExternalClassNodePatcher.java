package io.github.telronia.mixinglobal.engine;

import java.lang.reflect.Method;

import org.objectweb.asm.tree.ClassNode;

public final class ExternalClassNodePatcher {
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

    /**
     * Any Number result is narrowed with intValue; a null or non-number result counts as 0
     * changes.
     */
    public int patch(ClassNode classNode) throws Exception {
        Object result = patchMethod.invoke(instance, classNode);
        if (result instanceof Number number) {
            return number.intValue();
        }
        return 0;
    }
}
