/*
 * Installs one wrapping transformer for the process. It gathers patchers from service providers
 * and from the comma-separated mixinglobal.patchers system property, wraps them in a
 * WrappingMixinTransformer and hands that to MixinTransformerInstaller. A Blackboard key marks a
 * finished install so repeat calls return early. Because the key is written only after install
 * returns, a failed attempt leaves it unset and a later call tries again.
 */
package io.github.telronia.mixinglobal.bootstrap;

import io.github.telronia.mixinglobal.engine.ExternalClassNodePatcherLoader;
import io.github.telronia.mixinglobal.engine.ServiceLoadedClassNodePatcherLoader;
import io.github.telronia.mixinglobal.spi.GlobalClassNodePatcher;
import io.github.telronia.mixinglobal.transformer.MixinTransformerInstaller;
import io.github.telronia.mixinglobal.transformer.WrappingMixinTransformer;
import io.github.telronia.mixinglobal.util.Blackboard;

import java.util.ArrayList;
import java.util.List;

public final class GlobalMixinBootstrap {
    private static final String KEY = "mixin_global.installed";

    private GlobalMixinBootstrap() {
    }

    public static void init() {
        System.out.println("[MixinGlobal] GlobalMixinBootstrap.init() called");
        if (Blackboard.get(KEY) != null) {
            System.out.println("[MixinGlobal] already installed, skipping");
            return;
        }

        ClassLoader gameClassLoader = Thread.currentThread().getContextClassLoader();
        System.out.println("[MixinGlobal] captured classloader: " + gameClassLoader);

        try {
            // Service-loaded patchers come first in the list, followed by the external ones from
            // the property.
            List<GlobalClassNodePatcher> patchers = new ArrayList<>(ServiceLoadedClassNodePatcherLoader.load(gameClassLoader));
            patchers.addAll(ExternalClassNodePatcherLoader.loadFromProperty(System.getProperty("mixinglobal.patchers")));
            WrappingMixinTransformer wrapper = new WrappingMixinTransformer(patchers);
            MixinTransformerInstaller.install(wrapper);
            // Reached only if install did not throw, so the guard records success rather than an
            // attempt.
            Blackboard.put(KEY, Boolean.TRUE);
            System.out.println("[MixinGlobal] transformer installed successfully");
        } catch (Throwable t) {
            System.err.println("[MixinGlobal] failed to install transformer: " + t);
            t.printStackTrace(System.err);
        }
    }
}
