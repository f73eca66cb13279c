/*
 * A Mixin targeting Mixed that adds only a private static string constant.
 */
package io.github.telronia.mixinglobal.testmixin;

import io.github.telronia.mixinglobal.game.Mixed;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Mixed.class)
public abstract class MixedMixin {
    private static final String mixedIn = "mixin";
}
