package io.github.telronia.mixinglobal.example;

import java.lang.reflect.Field;

import local.workspace.launcher.TransformingClassLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Does the loader's part: boots Mixin on the stand-in launcher with the plug-in's config, loads the
 * game's classes through the transformer and prints what each looks like afterwards.
 */
public final class LoaderExample {
    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        Mixins.addConfiguration("mixinglobal.mixins.json");
        // The game classes below are all named under this prefix.
        ClassLoader game = new TransformingClassLoader(LoaderExample.class.getClassLoader(),
                "io.github.telronia.mixinglobal.example.game.");

        // The first class transformed makes Mixin select its configs, which starts the plug-in.
        for (String name : new String[]{"Main", "Counter", "Greeter", "vendor.Library"}) {
            // Read before loading, so Main's line shows the transformer from before the plug-in
            // started. Later lines show the one it installed.
            Object transformer = MixinEnvironment.getDefaultEnvironment().getActiveTransformer();
            Class<?> type = game.loadClass("io.github.telronia.mixinglobal.example.game." + name);
            System.out.println(type.getName() + " (through " + transformer.getClass().getSimpleName() + ")");
            for (Field field : type.getDeclaredFields()) {
                // get(null) works because every field here is static, the added ones included.
                System.out.println("  " + field.getName() + " = " + field.get(null));
            }
        }
    }
}
