/*
 * Decides, per class name, whether global patching runs, using the prefix lists taken from a
 * GlobalFilterConfig at construction.
 */
package io.github.telronia.mixinglobal.filter;

import java.util.List;

public final class ModClassFilter {

    private final List<String> includePackages;
    private final List<String> excludePackages;

    public ModClassFilter(GlobalFilterConfig config) {
        this.includePackages = config.includePackages();
        this.excludePackages = config.excludePackages();
    }

    public boolean shouldProcess(String className) {
        if (className == null || className.isBlank()) {
            return false;
        }

        // Excludes win over includes: with exclude "net.minecraftforge." and include "net.", the
        // name "net.minecraftforge.X" is rejected.
        for (String excluded : excludePackages) {
            if (className.startsWith(excluded)) {
                return false;
            }
        }

        // An empty include list admits every name that was not excluded.
        if (includePackages.isEmpty()) {
            return true;
        }

        for (String included : includePackages) {
            if (className.startsWith(included)) {
                return true;
            }
        }
        return false;
    }
}
