/*
 * A patcher edits a ClassNode in place and returns a count; the chain treats zero as unchanged.
 */
package io.github.telronia.mixinglobal.spi;

import org.objectweb.asm.tree.ClassNode;

public interface GlobalClassNodePatcher {

    String id();

    int patch(ClassNode classNode);
}
