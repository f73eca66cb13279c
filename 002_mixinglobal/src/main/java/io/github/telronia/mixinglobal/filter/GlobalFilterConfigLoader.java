/*
 * Builds a GlobalFilterConfig from an optional properties file of package prefixes. It always
 * starts from the defaults, so any failure still returns a usable config.
 */
package io.github.telronia.mixinglobal.filter;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class GlobalFilterConfigLoader {

    private GlobalFilterConfigLoader() {
    }

    /**
     * Appends the comma-separated "include" and "exclude" prefixes of the file to the defaults;
     * a missing or unreadable file gives the defaults.
     */
    public static GlobalFilterConfig load(Path path) {
        GlobalFilterConfig config = GlobalFilterConfig.defaults();
        // Covers an absent path or a directory, which returns before anything is opened.
        if (!Files.isRegularFile(path)) {
            return config;
        }
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(path)) {
            properties.load(reader);
        } catch (IOException e) {
            System.err.println("[MixinGlobal] could not read filter config " + path + ": " + e);
            // A read error is printed and the file is ignored as a whole, with no partial
            // properties used.
            return config;
        }
        // An absent key splits to an empty list, which leaves that side of the defaults as it was.
        return config.withIncludes(split(properties.getProperty("include")))
                .withExcludes(split(properties.getProperty("exclude")));
    }

    /**
     * Splits on commas, trims each part and drops blank ones, so "a., ,b." gives ["a.", "b."].
     */
    private static List<String> split(String value) {
        List<String> values = new ArrayList<>();
        if (value != null) {
            for (String part : value.split(",")) {
                if (!part.isBlank()) {
                    values.add(part.trim());
                }
            }
        }
        return values;
    }
}
