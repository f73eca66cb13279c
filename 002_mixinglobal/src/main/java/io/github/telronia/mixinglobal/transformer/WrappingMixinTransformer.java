/*
 * Implements Mixin's transformer interface by forwarding every call to the original transformer.
 * On the three class-transforming entry points, it also runs a GlobalPatcherChain on the
 * delegate's output. The constructor builds that chain from system properties: a filter config
 * path, a debug flag, and rule class names whose @GlobalMixin filters become rules. The delegate
 * arrives later through setDelegate from MixinTransformerInstaller. Every method dereferences it,
 * so any call before then throws NullPointerException.
 */
package io.github.telronia.mixinglobal.transformer;

import io.github.telronia.mixinglobal.api.GlobalMixin;
import io.github.telronia.mixinglobal.audit.GlobalAuditLogger;
import io.github.telronia.mixinglobal.filter.GlobalFilterConfig;
import io.github.telronia.mixinglobal.filter.GlobalFilterConfigLoader;
import io.github.telronia.mixinglobal.filter.ModClassFilter;
import io.github.telronia.mixinglobal.rule.GlobalMixinRegistry;
import io.github.telronia.mixinglobal.spi.GlobalClassNodePatcher;

import java.nio.file.Path;
import java.util.List;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.ext.IExtensionRegistry;

public final class WrappingMixinTransformer implements
        IMixinTransformer {

    private IMixinTransformer delegate;
    private final GlobalPatcherChain patcherChain;

    public WrappingMixinTransformer(List<GlobalClassNodePatcher> patchers) {
        // The relative default path resolves against the working directory.
        Path filterPath = Path.of(
                System.getProperty("mixinglobal.filter.config",
                        "config/mixinglobal-filter.properties"));
        GlobalFilterConfig config = GlobalFilterConfigLoader.load(filterPath);
        ModClassFilter classFilter = new ModClassFilter(config);
        boolean debug =
                Boolean.parseBoolean(System.getProperty("mixinglobal.debug", "false"));
        GlobalAuditLogger auditLogger = new GlobalAuditLogger("mixinglobal", debug);
        // Rule classes are named in mixinglobal.rules, comma-separated; names that don't load and
        // classes without @GlobalMixin are dropped.
        GlobalMixinRegistry registry = new GlobalMixinRegistry();
        for (String name : System.getProperty("mixinglobal.rules", "").split(",")) {
            try {
                // Loading with initialize=false reads the annotation without running the rule
                // class's static initializers. Errors other than ClassNotFoundException, such as a
                // LinkageError, are not caught and abort construction.
                Class<?> rule = Class.forName(name.trim(), false, Thread.currentThread().getContextClassLoader());
                if (rule.isAnnotationPresent(GlobalMixin.class)) {
                    registry.register(rule.getName(), rule.getAnnotation(GlobalMixin.class).filters());
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
        this.patcherChain =
                new GlobalPatcherChain(classFilter, auditLogger, patchers, registry.rules());
    }

    void setDelegate(
            IMixinTransformer delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean transformClass(MixinEnvironment environment,
                                   String name, ClassNode classNode) {
        // The delegate runs first, so the patchers see the node after the regular mixins are
        // applied. The result is true if either step changed the class.
        boolean delegateResult = delegate.transformClass(environment, name, classNode);
        int patches = patcherChain.apply(name, classNode);
        return delegateResult || patches > 0;
    }

    @Override
    public byte[] transformClass(MixinEnvironment environment, String name,
                                  byte[] classBytes) {
        byte[] result = delegate.transformClass(environment, name, classBytes);
        // When the delegate returns null, the input bytes are patched instead. If both are null,
        // applyToBytes passes null through.
        return patcherChain.applyToBytes(name, result != null ? result : classBytes);
    }

    @Override
    public byte[] transformClassBytes(String name, String transformedName,
                                       byte[] basicClass) {
        byte[] result = delegate.transformClassBytes(name, transformedName, basicClass);
        // The filter and the cache are keyed on name, not transformedName.
        return patcherChain.applyToBytes(name, result != null ? result : basicClass);
    }

    @Override
    public byte[] generateClass(MixinEnvironment environment,
                                 String name) {
        // Generated classes come back as the delegate makes them; the patcher chain is not run on
        // them.
        return delegate.generateClass(environment, name);
    }

    @Override
    public boolean generateClass(MixinEnvironment environment,
                                  String name, ClassNode classNode) {
        return delegate.generateClass(environment, name, classNode);
    }

    @Override
    public void audit(MixinEnvironment environment) {
        delegate.audit(environment);
    }

    @Override
    public List<String> reload(String mixinClass, ClassNode classNode) {
        return delegate.reload(mixinClass, classNode);
    }

    @Override
    public boolean computeFramesForClass(MixinEnvironment environment,
                                          String name, ClassNode classNode) {
        return delegate.computeFramesForClass(environment, name, classNode);
    }

    @Override
    public IExtensionRegistry
    getExtensions() {
        return delegate.getExtensions();
    }
}
