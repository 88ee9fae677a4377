package prism.performance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import prism.performance.config.PrismConfig;
import standin.StandInClient;

class PrismPerformanceTest {

    private static class_310 client;

    @BeforeAll
    static void startMod() {
        client = StandInClient.setUp();
        new PrismPerformance().onInitializeClient();
    }

    @BeforeEach
    void defaultsAtTargetFps() throws IOException {
        Files.deleteIfExists(FabricLoader.getInstance().getConfigDir().resolve("prism_performance.json"));
        PrismConfig.load();
        // Twenty ticks at 60 fill the 20-sample FPS window, so no low reading from an earlier test
        // stays in the average; 60 is neither below the default target of 60 nor at 1.2 × 60 = 72,
        // so the distance does not move.
        fpsAndTicks(60, 20);
        client.field_1690.method_42503().method_41748(12);
    }

    private static int fpsAndTicks(int fps, int ticks) {
        client.currentFps = fps;
        for (int i = 0; i < ticks; i++) {
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
        return client.field_1690.method_42503().method_41753();
    }

    @Test
    void f7PressFlipsMasterEnabledAndSavesIt() throws IOException {
        // Only a binding whose code is 296 takes the press, which stays pending until method_1436
        // reads it, so one tick follows to let it be handled.
        KeyBindingHelper.BINDINGS.forEach(binding -> binding.press(296));
        fpsAndTicks(60, 1);
        assertFalse(PrismConfig.get().masterEnabled);
        // Reloading from the file shows that the flip was saved and not only changed in memory.
        PrismConfig.load();
        assertFalse(PrismConfig.get().masterEnabled);
    }

    @Test
    void hudDrawnOnlyWhenEnabled() {
        assertTrue(frame().contains("draw "));
        PrismConfig.get().hudEnabled = false;
        // With the HUD off nothing is printed at all, not even an empty line.
        assertEquals("", frame());
    }

    private static String frame() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), 0);
        System.setOut(out);
        return printed.toString();
    }

    @Test
    void renderDistanceLowersToTwoAndRaisesBackToPlayerDistance() {
        // Any 20 ticks contain exactly one check, and by then at least one 30 sample has pulled
        // the average below 60, so 12 drops to 11.
        assertEquals(11, fpsAndTicks(30, 20));
        // 400 ticks give 20 checks, more than the 9 steps from 11 down to the floor of 2.
        assertEquals(2, fpsAndTicks(30, 400));
        // Once enough 200 samples fill the window the average passes 72, and the distance climbs
        // back, stopping at 12, the distance recorded before the first lowering.
        assertEquals(12, fpsAndTicks(200, 400));
    }

    @Test
    void renderDistanceUnchangedWhileOptimizationsOff() {
        PrismConfig.get().masterEnabled = false;
        // With the master switch off, tick returns before the counter is incremented, so no check
        // ever runs.
        assertEquals(12, fpsAndTicks(30, 100));
    }
}
