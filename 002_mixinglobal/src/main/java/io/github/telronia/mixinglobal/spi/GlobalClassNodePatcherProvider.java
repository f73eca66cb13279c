/*
 * Supplies a group of GlobalClassNodePatcher instances through a single method.
 */
package io.github.telronia.mixinglobal.spi;

import java.util.List;

public interface GlobalClassNodePatcherProvider {

    List<GlobalClassNodePatcher> patchers();
}
