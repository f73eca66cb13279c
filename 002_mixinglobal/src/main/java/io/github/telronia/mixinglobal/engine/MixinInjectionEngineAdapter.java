/*
 * Applies a WeaveContext's matched rules to its class, returning whether the class changed.
 */
package io.github.telronia.mixinglobal.engine;

public interface MixinInjectionEngineAdapter {
    boolean apply(WeaveContext context);
}
