/*
 * Mixin config plug-in whose only real work is starting the global bootstrap from onLoad. Every
 * other hook answers neutrally: no refmap config, no extra mixins, nothing done around targets,
 * and every mixin allowed.
 */
package io.github.telronia.mixinglobal.bootstrap;

import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/**
 * The plug-in's start: Mixin loads it when it selects mixinglobal.mixins.json, once its transformer exists.
 */
public final class GlobalMixinConfigPlugin implements IMixinConfigPlugin {
    @Override
    public void onLoad(String mixinPackage) {
        // Runs each time Mixin loads this config. A repeat call only reports that the transformer
        // is already installed, as MixinGlobalTest checks.
        GlobalMixinBootstrap.init();
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // Approves every mixin of this config.
        return true;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
