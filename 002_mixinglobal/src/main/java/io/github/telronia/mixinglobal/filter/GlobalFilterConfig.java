/*
 * Holds the lists of package-name prefixes that decide which classes global patching may touch. It
 * starts from a default exclude set and can be extended by copy-on-write merges. The constructor
 * copies its inputs into unmodifiable lists, so withIncludes and withExcludes return a new config
 * and leave the receiver unchanged. ModClassFilter reads both lists through the accessors.
 */
package io.github.telronia.mixinglobal.filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GlobalFilterConfig {

    private final List<String> includePackages;
    private final List<String> excludePackages;

    public GlobalFilterConfig(List<String> includePackages, List<String> excludePackages) {
        this.includePackages = immutableCopy(includePackages);
        this.excludePackages = immutableCopy(excludePackages);
    }

    /**
     * There are no includes, which ModClassFilter treats as admitting every class not excluded.
     * The trailing dots keep a prefix to whole package segments: "java." does not match
     * "javafx.scene.Node".
     */
    public static GlobalFilterConfig defaults() {
        List<String> excludes = new ArrayList<>();
        excludes.add("java.");
        excludes.add("javax.");
        excludes.add("jdk.");
        excludes.add("sun.");
        excludes.add("org.objectweb.asm.");
        excludes.add("org.spongepowered.asm.");
        excludes.add("cpw.mods.modlauncher.");
        excludes.add("net.minecraftforge.");
        return new GlobalFilterConfig(Collections.<String>emptyList(), excludes);
    }

    public List<String> includePackages() {
        return includePackages;
    }

    public List<String> excludePackages() {
        return excludePackages;
    }

    public GlobalFilterConfig withIncludes(List<String> additionalIncludes) {
        List<String> merged = new ArrayList<>(includePackages);
        // Duplicates are kept, and a null argument makes addAll throw.
        merged.addAll(additionalIncludes);
        return new GlobalFilterConfig(merged, excludePackages);
    }

    public GlobalFilterConfig withExcludes(List<String> additionalExcludes) {
        List<String> merged = new ArrayList<>(excludePackages);
        merged.addAll(additionalExcludes);
        return new GlobalFilterConfig(includePackages, merged);
    }

    private static List<String> immutableCopy(List<String> values) {
        // Null and empty inputs both become the shared empty list, so the accessors never return
        // null.
        if (values == null || values.isEmpty()) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(new ArrayList<>(values));
    }
}
