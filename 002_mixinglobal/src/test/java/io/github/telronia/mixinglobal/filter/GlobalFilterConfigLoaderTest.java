/*
 * Checks that GlobalFilterConfigLoader appends the file's prefixes to the defaults in file order
 * and returns the defaults unchanged when the file is absent.
 */
package io.github.telronia.mixinglobal.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GlobalFilterConfigLoaderTest {

    @Test
    void fileAppendsIncludesAndExcludesToTheDefaults(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("mixinglobal-filter.properties");
        // The space after each comma has to be trimmed for the include list to match.
        Files.writeString(file, "include=com.example., org.demo.\nexclude=com.example.internal.\n");

        GlobalFilterConfig config = GlobalFilterConfigLoader.load(file);

        // Expected excludes are the defaults followed by the file's entry.
        List<String> excludes = new ArrayList<>(GlobalFilterConfig.defaults().excludePackages());
        excludes.add("com.example.internal.");
        assertEquals(List.of("com.example.", "org.demo."), config.includePackages());
        assertEquals(excludes, config.excludePackages());
    }

    @Test
    void missingFileGivesTheDefaults(@TempDir Path dir) {
        GlobalFilterConfig config = GlobalFilterConfigLoader.load(dir.resolve("absent.properties"));

        // The defaults include no packages.
        assertEquals(List.of(), config.includePackages());
        assertEquals(GlobalFilterConfig.defaults().excludePackages(), config.excludePackages());
    }
}
