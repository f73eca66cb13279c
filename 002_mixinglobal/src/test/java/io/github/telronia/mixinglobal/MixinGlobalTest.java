/*
 * Exercises the plug-in end to end. A one-time boot sets the system properties it reads, captures
 * the "mixinglobal" logger's records and the boot's standard output, boots Mixin with both configs
 * and loads the first game class. Tests then load fixture classes through a fresh transforming
 * loader and read back the fields each mixin, rule and patcher added, or call the active
 * transformer directly on hand-built nodes. LOG, Failing.calls and the installed transformer
 * persist across tests, so records from earlier loads can satisfy later log checks.
 */
package io.github.telronia.mixinglobal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.telronia.mixinglobal.audit.GlobalAuditLogger;
import io.github.telronia.mixinglobal.bootstrap.GlobalMixinBootstrap;
import io.github.telronia.mixinglobal.engine.DelegatingMixinInjectionEngineAdapter;
import io.github.telronia.mixinglobal.engine.ExternalClassNodePatcherLoader;
import io.github.telronia.mixinglobal.engine.ExternalClassNodePatcher;
import io.github.telronia.mixinglobal.engine.WeaveContext;
import io.github.telronia.mixinglobal.game.AfterBoom;
import io.github.telronia.mixinglobal.game.External;
import io.github.telronia.mixinglobal.game.Main;
import io.github.telronia.mixinglobal.game.Mixed;
import io.github.telronia.mixinglobal.game.NotWovenTarget;
import io.github.telronia.mixinglobal.game.WovenBoom;
import io.github.telronia.mixinglobal.game.WovenTarget;
import io.github.telronia.mixinglobal.game.hidden.Hidden;
import io.github.telronia.mixinglobal.outside.Outside;
import io.github.telronia.mixinglobal.rule.GlobalMixinRule;
import io.github.telronia.mixinglobal.transformer.MixinTransformerInstaller;
import io.github.telronia.mixinglobal.transformer.WrappingMixinTransformer;
import io.github.telronia.mixinglobal.util.Blackboard;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import local.workspace.launcher.TransformingClassLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

class MixinGlobalTest {
    /**
     * Every record published to the "mixinglobal" logger for the whole JVM; logged searches it.
     */
    private static final List<LogRecord> LOG = new ArrayList<>();
    /**
     * Kept in a static field, so the logger carrying the capturing handler stays reachable.
     */
    private static final Logger AUDIT = Logger.getLogger("mixinglobal");
    /**
     * Everything the boot printed, checked for the install and provider-discovery messages.
     */
    private static String bootOutput;

    // Does the loader's part once per JVM: Mixin boots on the stand-in, selects its configs at the first class.
    @BeforeAll
    static void boot() throws Exception {
        // Set before the boot below runs.
        System.setProperty("mixinglobal.filter.config", "src/test/resources/mixinglobal-filter.properties");
        System.setProperty("mixinglobal.debug", "true");
        // Entries are separated by ", ", and one names a class that does not exist.
        // propertyPatchersThatLoadRunBesideTheServiceOnes expects only the two real classes to
        // load.
        System.setProperty("mixinglobal.patchers", TestPatchers.External.class.getName() + ", no.such.Patcher, "
                + TestPatchers.Failing.class.getName());
        System.setProperty("mixinglobal.rules", TestPatchers.Rule.class.getName());
        AUDIT.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                LOG.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        // The boot runs inside stdout, so whatever the install prints lands in bootOutput.
        bootOutput = stdout(() -> {
            MixinBootstrap.init();
            Mixins.addConfiguration("mixinglobal.mixins.json");
            Mixins.addConfiguration("mixinglobal-test.mixins.json");
            load(Main.class);
        });
    }

    @Test
    void thePluginStartWrapsMixinsTransformerOnce() {
        Object active = MixinEnvironment.getDefaultEnvironment().getActiveTransformer();
        assertInstanceOf(WrappingMixinTransformer.class, active);
        assertTrue(bootOutput.contains("transformer installed successfully"), bootOutput);
        assertTrue(bootOutput.contains("provider discovered: " + TestPatchers.Provider.class.getName()), bootOutput);
        // A second init must not reinstall: it prints "already installed" and leaves the same
        // transformer object active.
        assertTrue(stdout(GlobalMixinBootstrap::init).contains("already installed"));
        assertSame(active, MixinEnvironment.getDefaultEnvironment().getActiveTransformer());
    }

    @Test
    void classesGoThroughMixinThenThePatchersOnBothPaths() throws Exception {
        // The service patcher stores the names of the fields it found. "mixedIn" shows that a
        // mixin added that field before the patchers ran.
        Class<?> mixed = load(Mixed.class);
        assertEquals("mixedIn", mixed.getField("patched").get(null));

        MixinEnvironment env = MixinEnvironment.getCurrentEnvironment();
        IMixinTransformer transformer = (IMixinTransformer) env.getActiveTransformer();
        // A hand-built node with no fields, sent through the active transformer directly.
        ClassNode node = node("io/github/telronia/mixinglobal/game/Probe");
        assertTrue(transformer.transformClass(env, "io.github.telronia.mixinglobal.game.Probe", node));
        // The service patcher adds "patched" first, then the property patcher adds "external". The
        // rule adds nothing because "Probe" does not match its regex, and Failing returns 0 here.
        assertEquals(List.of("patched", "external"), node.fields.stream().map(f -> f.name).toList());

        // A net.minecraftforge class is filtered out, so transformClass reports false and no
        // patcher touches the node.
        ClassNode excluded = node("net/minecraftforge/Probe");
        assertFalse(transformer.transformClass(env, "net.minecraftforge.Probe", excluded));
        assertTrue(excluded.fields.isEmpty());
    }

    @Test
    void filterFileAddsPrefixesAndItsExcludesBeatItsIncludes() throws Exception {
        // Both packages pass through the transforming loader, so the empty field lists show that
        // the filter, not the loader, kept the patchers away.
        assertEquals(List.of(), fields(load(Hidden.class)));
        assertEquals(List.of(), fields(load(Outside.class)));
    }

    @Test
    void aThrowingPatcherIsLoggedAndSkippedForLaterClassesWhileTheRestRun() throws Exception {
        // The rule runs first, so "woven" leads. Failing throws on a name ending in "Boom", and
        // the service and external patchers still add their fields.
        assertEquals(List.of("woven", "patched", "external"), fields(load(WovenBoom.class)));
        // Taken after the throw; the throwing call is already counted.
        int calls = TestPatchers.Failing.calls;
        assertTrue(logged("GlobalMixin failure class=io.github.telronia.mixinglobal.game.WovenBoom rule="
                + TestPatchers.Failing.class.getName()));
        // getMessage returns the raw pattern before its parameters are filled in, so these checks
        // use the {0} and {1} placeholders.
        assertTrue(logged("GlobalMixin matched class={0} rule={1}"));
        assertTrue(logged("GlobalMixin applied class={0} rules={1}"));

        load(AfterBoom.class);
        // AfterBoom also ends in "Boom", so a call would have thrown again. The unchanged count
        // shows Failing was never called for it.
        assertEquals(calls, TestPatchers.Failing.calls);
    }

    @Test
    void onlyMatchedClassesAreWovenAndEachOnlyOnce() throws Exception {
        // WovenTarget matches the include regex "Woven" and no exclude.
        Class<?> woven = load(WovenTarget.class);
        assertEquals("yes", woven.getField("woven").get(null));
        // "patched" holds "woven", so the rule had already run when the service patcher looked.
        assertEquals("woven", woven.getField("patched").get(null));
        // NotWovenTarget contains "Woven" but also matches the exclude "NotWoven", so only the
        // patchers run.
        assertEquals(List.of("patched", "external"), fields(load(NotWovenTarget.class)));
        // A second load through a fresh loader transforms the bytes again, but the rule is not
        // applied a second time.
        assertEquals(List.of("patched", "external"), fields(load(WovenTarget.class)));
    }

    @Test
    void aRuleThatFailsIsLoggedAndTheOtherRulesStillApply() {
        ClassNode node = node("io/github/telronia/mixinglobal/game/Probe");
        // Three ways a rule can fail: a class that does not exist, a static patch that throws, and
        // an instance patch returning boolean that throws.
        List<String> failing = List.of("no.such.Rule", TestPatchers.ThrowingRule.class.getName(),
                TestPatchers.RefusingRule.class.getName());
        List<GlobalMixinRule> rules = new ArrayList<>();
        for (String name : failing) {
            // Each failing rule matches every class, so the adapter has to attempt it.
            rules.add(new GlobalMixinRule(name, className -> true));
        }
        rules.add(new GlobalMixinRule(TestPatchers.Rule.class.getName(), className -> true));

        // The adapter's logger is also named "mixinglobal", so its failure records reach LOG.
        // apply still returns true because the last rule succeeds.
        assertTrue(new DelegatingMixinInjectionEngineAdapter(new GlobalAuditLogger("mixinglobal", false))
                .apply(new WeaveContext(node.name, node, rules)));
        assertEquals(List.of("woven"), node.fields.stream().map(f -> f.name).toList());
        for (String name : failing) {
            assertTrue(logged("GlobalMixin failure class=io.github.telronia.mixinglobal.game.Probe rule=" + name), name);
        }
    }

    @Test
    void propertyPatchersThatLoadRunBesideTheServiceOnes() throws Exception {
        List<ExternalClassNodePatcher> external = ExternalClassNodePatcherLoader.loadFromProperty(
                System.getProperty("mixinglobal.patchers"));
        // The missing class is dropped, and each remaining patcher's id is its class name.
        assertEquals(List.of(TestPatchers.External.class.getName(), TestPatchers.Failing.class.getName()),
                external.stream().map(ExternalClassNodePatcher::id).toList());
        assertEquals("yes", load(External.class).getField("external").get(null));
    }

    @Test
    void installIsIdempotentAndRetriedAfterAFailedInstall() throws Exception {
        Field active = MixinEnvironment.class.getDeclaredField("transformer");
        active.setAccessible(true);
        Object wrapper = active.get(null);
        // Installing a second wrapper while one is active leaves the active field unchanged.
        MixinTransformerInstaller.install(new WrappingMixinTransformer(List.of()));
        assertSame(wrapper, active.get(null));

        // Clears the installed flag and the transformer, leaving nothing to wrap, so init cannot
        // install and the flag stays unset.
        Blackboard.put("mixin_global.installed", null);
        active.set(null, null);
        try {
            GlobalMixinBootstrap.init();
            assertNull(Blackboard.get("mixin_global.installed"));
        } finally {
            // Put back in finally, so later tests keep the wrapper even if the assertion above
            // fails.
            active.set(null, wrapper);
        }
        // With the wrapper back, init succeeds and sets the flag, which shows that a failed
        // install is tried again.
        GlobalMixinBootstrap.init();
        assertEquals(Boolean.TRUE, Blackboard.get("mixin_global.installed"));
    }

    private static Class<?> load(Class<?> fixture) throws ClassNotFoundException {
        // A new loader on each call, so every load reads and transforms the class bytes afresh
        // rather than reusing a defined class. Both the game and outside prefixes go through it.
        return new TransformingClassLoader(MixinGlobalTest.class.getClassLoader(),
                "io.github.telronia.mixinglobal.game.", "io.github.telronia.mixinglobal.outside.")
                .loadClass(fixture.getName());
    }

    private static ClassNode node(String name) {
        ClassNode node = new ClassNode();
        // A public Java 17 class extending Object with no fields, so its field list shows only
        // what patchers add.
        node.visit(Opcodes.V17, Opcodes.ACC_PUBLIC, name, null, "java/lang/Object", null);
        return node;
    }

    private static List<String> fields(Class<?> type) {
        return Arrays.stream(type.getDeclaredFields()).map(Field::getName).toList();
    }

    /**
     * Exact match on the raw message.
     */
    private static boolean logged(String message) {
        return LOG.stream().anyMatch(record -> record.getMessage().equals(message));
    }

    /**
     * Swaps System.out for an auto-flushing buffer and restores it in finally, even when the
     * action throws. A checked exception fails the test as an AssertionError.
     */
    private static String stdout(ThrowingRunnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    /**
     * Lets stdout run boot code that throws checked exceptions.
     */
    private interface ThrowingRunnable {
        void run() throws Exception;
    }
}
