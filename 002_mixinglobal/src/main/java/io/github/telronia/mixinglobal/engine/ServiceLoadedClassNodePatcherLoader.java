/*
 * Discovers GlobalClassNodePatcherProvider services across several class loaders and merges their
 * patchers into one list keyed by id. Loaders are tried in a fixed order: the game loader, the
 * context loader, this class's loader, the system loader, then the platform loader. The
 * insertion-ordered set drops nulls and duplicates. The first patcher seen for an id wins, so
 * earlier loaders take precedence, and the result keeps first-seen order and cannot be modified.
 */
package io.github.telronia.mixinglobal.engine;

import io.github.telronia.mixinglobal.spi.GlobalClassNodePatcher;
import io.github.telronia.mixinglobal.spi.GlobalClassNodePatcherProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ServiceLoader;

public final class ServiceLoadedClassNodePatcherLoader {
    private ServiceLoadedClassNodePatcherLoader() {
    }

    public static List<GlobalClassNodePatcher> load(ClassLoader gameClassLoader) {
        LinkedHashSet<ClassLoader> loaders = new LinkedHashSet<>();
        addLoader(loaders, gameClassLoader);
        addLoader(loaders, Thread.currentThread().getContextClassLoader());
        addLoader(loaders, ServiceLoadedClassNodePatcherLoader.class.getClassLoader());
        addLoader(loaders, ClassLoader.getSystemClassLoader());
        try {
            // Any failure here only leaves the platform loader out.
            addLoader(loaders, ClassLoader.getPlatformClassLoader());
        } catch (Throwable ignored) {
        }

        LinkedHashMap<String, GlobalClassNodePatcher> byId = new LinkedHashMap<>();
        for (ClassLoader cl : loaders) {
            // Size before this loader, kept to count the new ids it contributes.
            int before = byId.size();
            try {
                ServiceLoader<GlobalClassNodePatcherProvider> loader = ServiceLoader.load(GlobalClassNodePatcherProvider.class, cl);
                // A provider that fails to load or to give its patchers is reported and skipped; the
                // loader goes on to the next one.
                Iterator<GlobalClassNodePatcherProvider> providers = loader.iterator();
                while (providers.hasNext()) {
                    try {
                        GlobalClassNodePatcherProvider provider = providers.next();
                        System.out.println("[MixinGlobal] provider discovered: " + provider.getClass().getName() + " via " + cl);
                        List<GlobalClassNodePatcher> provided = provider.patchers();
                        // A null or empty list adds nothing.
                        if (provided == null || provided.isEmpty()) {
                            continue;
                        }
                        for (GlobalClassNodePatcher patcher : provided) {
                            if (patcher == null) {
                                continue;
                            }
                            // putIfAbsent keeps the first patcher for an id; for example, if a
                            // provider seen through two loaders gives id x both times, only the
                            // one from the earlier loader is kept.
                            byId.putIfAbsent(patcher.id(), patcher);
                        }
                    } catch (Throwable t) {
                        System.err.println("[MixinGlobal] provider failed via " + cl + ": " + t);
                    }
                }
            } catch (Throwable ignored) {
            }
            // Counts only ids new to the map, so a loader that merely rediscovers an earlier
            // loader's providers adds zero.
            int added = byId.size() - before;
            if (added > 0) {
                System.out.println("[MixinGlobal] service loader " + cl + " added " + added + " patcher(s)");
            }
        }

        System.out.println("[MixinGlobal] total service patchers loaded: " + byId.size());
        return Collections.unmodifiableList(new ArrayList<>(byId.values()));
    }

    private static void addLoader(LinkedHashSet<ClassLoader> loaders, ClassLoader cl) {
        if (cl != null) {
            loaders.add(cl);
        }
    }
}
