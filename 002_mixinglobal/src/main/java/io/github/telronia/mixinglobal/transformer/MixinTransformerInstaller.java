/*
 * Puts a WrappingMixinTransformer in front of the active Mixin transformer by reflection. The
 * current transformer becomes the wrapper's delegate. Then the fields holding it are overwritten,
 * first in the default MixinEnvironment and then in the modlauncher MixinTransformationHandler.
 * Mixin must already have created its transformer; apart from that case, problems during the swap
 * are printed or ignored, not thrown.
 */
package io.github.telronia.mixinglobal.transformer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;

import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinTransformerInstaller {

    private MixinTransformerInstaller() {
    }

    public static void install(WrappingMixinTransformer wrapper) {
        MixinEnvironment env = MixinEnvironment.getDefaultEnvironment();
        Object current = env.getActiveTransformer();
        if (current == null) {
            throw new IllegalStateException("[MixinGlobal] Mixin transformer not yet initialized");
        }
        // A second install finds the wrapper already active and changes nothing.
        if (current instanceof WrappingMixinTransformer) {
            return;
        }
        // The delegate is set before the swap, so the wrapper can forward its very first call once
        // it becomes reachable.
        wrapper.setDelegate((IMixinTransformer) current);

        // The return value is ignored. If no field of the environment holds the transformer, the
        // environment keeps the original while the handler may still be swapped.
        replaceInObject(env, current, wrapper);
        replaceInTransformationHandler(current, wrapper);
    }

    // The modlauncher service keeps its own reference to the transformer inside its handler.
    private static void replaceInTransformationHandler(Object current,
                                                     Object replacement) {
        try {
            // getProcessors is looked up by name on the runtime service class. A service without
            // that method throws NoSuchMethodException, which lands in the catch, so only a
            // message is printed.
            Object service = MixinService.getService();
            Method getProcessors = service.getClass().getMethod(
                    "getProcessors");
            @SuppressWarnings("unchecked")
            Collection<Object> processors =
                    (Collection<Object>) getProcessors.invoke(service);
            for (Object processor : processors) {
                // Only the first processor with this exact class name is changed, and the loop
                // returns after it whether or not a field was replaced.
                if (processor.getClass().getName().equals(
                        "org.spongepowered.asm.service.modlauncher.MixinTransformationHandler")) {
                    boolean replaced = replaceInObject(processor, current,
                            replacement);
                    System.out.println(
                            "[MixinGlobal] MixinTransformationHandler replacement: "
                                    + replaced);
                    return;
                }
            }
            System.err.println(
                    "[MixinGlobal] MixinTransformationHandler not found in processors list");
        } catch (Throwable t) {
            System.err.println(
                    "[MixinGlobal] Failed to replace in MixinTransformationHandler: " + t);
            t.printStackTrace(System.err);
        }
    }

    // Swaps the first field (searching up the class hierarchy) that holds the current instance.
    private static boolean replaceInObject(Object target, Object current,
                                             Object replacement) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Field f : cls.getDeclaredFields()) {
                try {
                    // Fields that cannot be opened or read throw and are skipped. The == check
                    // replaces only the exact instance, never an equal one.
                    f.setAccessible(true);
                    if (f.get(target) == current) {
                        f.set(target, replacement);
                        System.out.println(
                                "[MixinGlobal] replaced field " + f.getName() + " in " + cls.getName());
                        return true;
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }
}
