/*
 * Builds a Cloth Config settings screen over the shared PrismConfig instance, with performance,
 * rendering, particle and HUD categories. Each control starts from the current field value and
 * writes its result straight into that instance through its save consumer. The saving runnable
 * then reapplies a preset changed during this visit and writes the file, so a new preset's values
 * win over the individual controls.
 */
package prism.performance.config;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Modern settings UI using Cloth Config API.
 */
public class PrismConfigScreen {

    public static class_437 build(class_437 parent) {
        PrismConfig cfg = PrismConfig.get();
        // Captured when the screen is built, so the check in the saving runnable detects only a
        // preset changed during this visit.
        PrismConfig.Preset openedPreset = cfg.preset;

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("prism_performance.config.title"))
                .setSavingRunnable(() -> {
                    // Example: the screen opens at BALANCED, the user picks ULTRA_PERFORMANCE and
                    // leaves the distance slider at 48. The preset consumer sets 24, the slider
                    // writes 48 back, then this check reapplies the preset, giving 24. When the
                    // preset is unchanged, individual edits are kept.
                    if (cfg.preset != openedPreset) {
                        cfg.applyPreset(cfg.preset);
                    }
                    // Persists the shared instance, whose fields the hooks in PrismPerformance
                    // already read live.
                    PrismConfig.save();
                });

        // One entry builder serves all four categories.
        ConfigEntryBuilder entry = builder.entryBuilder();

        // ── Performance Category ──
        ConfigCategory perf = builder.getOrCreateCategory(
                class_2561.method_43471("prism_performance.config.performance"));

        // applyPreset rewrites fields that later entries on this screen also save into cfg, so the
        // saving runnable applies a newly chosen preset again once they have all saved.
        perf.addEntry(entry.startEnumSelector(
                class_2561.method_43471("prism_performance.config.preset"),
                PrismConfig.Preset.class, cfg.preset)
                .setDefaultValue(PrismConfig.Preset.BALANCED)
                .setTooltip(class_2561.method_43471("prism_performance.config.preset.tooltip"))
                .setSaveConsumer(val -> {
                    cfg.preset = val;
                    // applyPreset also assigns preset, and it mutates the shared instance
                    // immediately rather than waiting for the file write.
                    cfg.applyPreset(val);
                })
                .build());

        // Like every control below, its consumer writes into cfg, the same object returned by
        // PrismConfig.get, so the tick and HUD hooks pick up the value without a reload.
        perf.addEntry(entry.startBooleanToggle(
                class_2561.method_43471("prism_performance.config.entity_culling"), cfg.entityCulling)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43471("prism_performance.config.entity_culling.tooltip"))
                .setSaveConsumer(val -> cfg.entityCulling = val)
                .build());

        // The slider only yields 16 through 128, a narrower band than the int field itself accepts
        // when the file is loaded.
        perf.addEntry(entry.startIntSlider(
                class_2561.method_43471("prism_performance.config.entity_distance"),
                cfg.entityRenderDistance, 16, 128)
                .setDefaultValue(48)
                .setTooltip(class_2561.method_43471("prism_performance.config.entity_distance.tooltip"))
                .setSaveConsumer(val -> cfg.entityRenderDistance = val)
                .build());

        perf.addEntry(entry.startBooleanToggle(
                class_2561.method_43471("prism_performance.config.dynamic_render_distance"), cfg.dynamicRenderDistance)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43471("prism_performance.config.dynamic_render_distance.tooltip"))
                .setSaveConsumer(val -> cfg.dynamicRenderDistance = val)
                .build());

        // Bounded 20 to 240; every preset resets this to 60.
        perf.addEntry(entry.startIntSlider(
                class_2561.method_43471("prism_performance.config.target_fps"),
                cfg.targetFps, 20, 240)
                .setDefaultValue(60)
                .setTooltip(class_2561.method_43471("prism_performance.config.target_fps.tooltip"))
                .setSaveConsumer(val -> cfg.targetFps = val)
                .build());

        // ── Rendering Category ──
        ConfigCategory render = builder.getOrCreateCategory(
                class_2561.method_43471("prism_performance.config.rendering"));

        render.addEntry(entry.startBooleanToggle(
                class_2561.method_43471("prism_performance.config.chunk_optimizer"), cfg.chunkOptimizer)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43471("prism_performance.config.chunk_optimizer.tooltip"))
                .setSaveConsumer(val -> cfg.chunkOptimizer = val)
                .build());

        // The reset value true follows the field initializer; applyPreset sets this to false for
        // BALANCED and QUALITY.
        render.addEntry(entry.startBooleanToggle(
                class_2561.method_43471("prism_performance.config.animation_optimizer"), cfg.animationOptimizer)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43471("prism_performance.config.animation_optimizer.tooltip"))
                .setSaveConsumer(val -> cfg.animationOptimizer = val)
                .build());

        // ── Particle Category ──
        ConfigCategory particles = builder.getOrCreateCategory(
                class_2561.method_43471("prism_performance.config.particles"));

        particles.addEntry(entry.startEnumSelector(
                class_2561.method_43471("prism_performance.config.particle_mode"),
                PrismConfig.ParticleMode.class, cfg.particleMode)
                .setDefaultValue(PrismConfig.ParticleMode.BALANCED)
                .setTooltip(class_2561.method_43471("prism_performance.config.particle_mode.tooltip"))
                .setSaveConsumer(val -> cfg.particleMode = val)
                .build());

        // Bounded 50 to 2000, which contains each preset's value of 100, 500 or 1000.
        particles.addEntry(entry.startIntSlider(
                class_2561.method_43471("prism_performance.config.max_particles"),
                cfg.maxParticles, 50, 2000)
                .setDefaultValue(500)
                .setTooltip(class_2561.method_43471("prism_performance.config.max_particles.tooltip"))
                .setSaveConsumer(val -> cfg.maxParticles = val)
                .build());

        // ── HUD Category ──
        ConfigCategory hud = builder.getOrCreateCategory(
                class_2561.method_43471("prism_performance.config.hud"));

        hud.addEntry(entry.startBooleanToggle(
                class_2561.method_43471("prism_performance.config.hud_enabled"), cfg.hudEnabled)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43471("prism_performance.config.hud_enabled.tooltip"))
                .setSaveConsumer(val -> cfg.hudEnabled = val)
                .build());

        // A typed field rather than a slider, limited to 0.5 through 3.0.
        hud.addEntry(entry.startFloatField(
                class_2561.method_43471("prism_performance.config.hud_scale"), cfg.hudScale)
                .setDefaultValue(1.0f)
                .setMin(0.5f)
                .setMax(3.0f)
                .setTooltip(class_2561.method_43471("prism_performance.config.hud_scale.tooltip"))
                .setSaveConsumer(val -> cfg.hudScale = val)
                .build());

        // Only a lower bound of 0 is set here, with no upper limit on the position.
        hud.addEntry(entry.startIntField(
                class_2561.method_43471("prism_performance.config.hud_x"), cfg.hudX)
                .setDefaultValue(4)
                .setMin(0)
                .setTooltip(class_2561.method_43471("prism_performance.config.hud_x.tooltip"))
                .setSaveConsumer(val -> cfg.hudX = val)
                .build());

        hud.addEntry(entry.startIntField(
                class_2561.method_43471("prism_performance.config.hud_y"), cfg.hudY)
                .setDefaultValue(4)
                .setMin(0)
                .setTooltip(class_2561.method_43471("prism_performance.config.hud_y.tooltip"))
                .setSaveConsumer(val -> cfg.hudY = val)
                .build());

        // The built screen returns to parent when closed, and nothing is written to the file
        // unless the user saves.
        return builder.build();
    }
}
