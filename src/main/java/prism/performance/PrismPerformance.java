/*
 * Sets up the client side of the mod once at startup. It loads the config and builds one
 * FpsTracker, which the render-distance controller and the HUD both read. A per-frame HUD callback
 * draws the overlay, and an end-of-tick callback advances the tracker, runs the controller when
 * allowed and flips masterEnabled on key presses. The static getters expose the shared instances.
 */
package prism.performance;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import prism.performance.config.PrismConfig;
import prism.performance.hud.PerformanceHud;
import prism.performance.optimization.DynamicRenderDistance;
import prism.performance.optimization.FpsTracker;

/**
 * PrismPerformance — Lightweight Minecraft optimization mod.
 * Entry point for the mod.
 */
public class PrismPerformance implements ClientModInitializer {

    public static final String MOD_ID = "prism_performance";
    public static final Logger LOGGER = LoggerFactory.getLogger("PrismPerformance");

    /**
     * The tick lambda reads this static field each time it runs rather than capturing it at
     * registration, which is why it can be assigned further down.
     */
    private static class_304 toggleKeybind;
    private static FpsTracker fpsTracker;
    private static DynamicRenderDistance dynamicRenderDistance;
    private static PerformanceHud performanceHud;

    @Override
    public void onInitializeClient() {
        LOGGER.info("[PrismPerformance] Initializing...");

        // Load config
        PrismConfig.load();

        // Initialize trackers and systems
        fpsTracker = new FpsTracker();
        // Both consumers receive the same tracker instance, so the HUD and the controller see the
        // same frame data.
        dynamicRenderDistance = new DynamicRenderDistance(fpsTracker);
        performanceHud = new PerformanceHud(fpsTracker);

        // HUD render callback
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            // The config is read on every frame, so toggling hudEnabled takes effect without
            // re-registering the callback.
            if (PrismConfig.get().hudEnabled) {
                performanceHud.render(drawContext);
            }
        });

        // Client tick — dynamic render distance + fps tracking + keybind check
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            fpsTracker.tick();

            // The controller is skipped whenever the flag is off or field_1687 is null, while the
            // tracker above runs on every tick regardless.
            if (PrismConfig.get().dynamicRenderDistance && client.field_1687 != null) {
                dynamicRenderDistance.tick(client);
            }

            // Loops for as long as the call keeps returning true, toggling and saving each time;
            // two true results in one tick leave masterEnabled where it started.
            while (toggleKeybind.method_1436()) {
                PrismConfig cfg = PrismConfig.get();
                cfg.masterEnabled = !cfg.masterEnabled;
                PrismConfig.save();
                LOGGER.info("[PrismPerformance] Optimizations {}", cfg.masterEnabled ? "ENABLED" : "DISABLED");
            }
        });

        // Register keybind
        toggleKeybind = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.prism_performance.toggle",
                class_3675.class_307.field_1668,
                296,
                "mod.prism_performance.name"
        ));

        LOGGER.info("[PrismPerformance] Initialized successfully.");
    }

    /**
     * These return null until onInitializeClient has run.
     */
    public static FpsTracker getFpsTracker() { return fpsTracker; }
    public static DynamicRenderDistance getDynamicRenderDistance() { return dynamicRenderDistance; }
    public static PerformanceHud getPerformanceHud() { return performanceHud; }
}
