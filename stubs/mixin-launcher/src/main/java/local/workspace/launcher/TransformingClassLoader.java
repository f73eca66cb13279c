// Stand-in for a mod loader's transforming class loader: defines the game's classes through Mixin's active transformer.
package local.workspace.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Defines classes under the listed name prefixes itself, from parent-read bytes run through
 * Mixin's active transformer; other names and already-loaded classes follow normal parent
 * delegation.
 */
public final class TransformingClassLoader extends ClassLoader {
    private final List<String> gamePackages;

    public TransformingClassLoader(ClassLoader parent, String... gamePackages) {
        super(parent);
        this.gamePackages = List.of(gamePackages);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            if (findLoadedClass(name) == null && gamePackages.stream().anyMatch(name::startsWith)) {
                return findClass(name);
            }
            return super.loadClass(name, resolve);
        }
    }

    // The active transformer is read at each class, so a transformer installed since is used.
    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            MixinEnvironment env = MixinEnvironment.getCurrentEnvironment();
            byte[] bytes = ((IMixinTransformer) env.getActiveTransformer()).transformClass(env, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
