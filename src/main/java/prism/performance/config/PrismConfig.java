/*
 * Holds all mod settings in one lazily created shared instance, stored as pretty-printed JSON in
 * the Fabric config directory. load replaces the instance from disk or with defaults, save writes
 * the current instance back, and get loads on first use. Callers mutate the public fields directly
 * and then call save, and applyPreset rewrites the preset-controlled settings as a group.
 */
package prism.performance.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import prism.performance.PrismPerformance;

/**
 * Configuration manager for PrismPerformance.
 * Handles JSON serialization/deserialization of all settings.
 */
public class PrismConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("prism_performance.json");

    /**
     * Null until the first load; afterwards every caller of get receives this same object, so
     * field changes are seen by all readers at once.
     */
    private static PrismConfig INSTANCE;

    // ── Global ──
    public boolean masterEnabled = true;

    // ── Preset ──
    public Preset preset = Preset.BALANCED;

    // ── Entity Culling ──
    public boolean entityCulling = true;
    /**
     * Nothing in load limits this or the other numeric fields; only the config screen's controls
     * bound them.
     */
    public int entityRenderDistance = 48;

    // ── Dynamic Render Distance ──
    public boolean dynamicRenderDistance = true;
    public int targetFps = 60;

    // ── Chunk Optimizer ──
    public boolean chunkOptimizer = true;

    // ── Animation Optimizer ──
    public boolean animationOptimizer = true;

    // ── Particles ──
    public ParticleMode particleMode = ParticleMode.BALANCED;
    public int maxParticles = 500;

    // ── HUD ──
    public boolean hudEnabled = true;
    public float hudScale = 1.0f;
    public int hudX = 4;
    public int hudY = 4;

    // ── Enums ──
    public enum Preset {
        ULTRA_PERFORMANCE,
        BALANCED,
        QUALITY
    }

    public enum ParticleMode {
        OFF,
        BALANCED,
        AGGRESSIVE
    }

    // ── Singleton Access ──
    public static PrismConfig get() {
        // First access triggers a load, so readers do not need an explicit load call beforehand.
        if (INSTANCE == null) {
            load();
        }
        return INSTANCE;
    }

    public static void load() {
        if (CONFIG_PATH.toFile().exists()) {
            try (Reader reader = new FileReader(CONFIG_PATH.toFile())) {
                // Gson builds the object through the no-argument constructor, so keys absent from
                // the file keep the initializer defaults; an empty file yields null, which is
                // handled below.
                INSTANCE = GSON.fromJson(reader, PrismConfig.class);
                if (INSTANCE == null) {
                    INSTANCE = new PrismConfig();
                }
            } catch (IOException | JsonParseException e) {
                // A read or parse error falls back to defaults without rewriting the file, so the
                // unreadable file stays on disk until the next save.
                PrismPerformance.LOGGER.warn("[PrismPerformance] Failed to load config, using defaults: {}", e.getMessage());
                INSTANCE = new PrismConfig();
            }
        } else {
            // A missing file is created at once, holding the defaults.
            INSTANCE = new PrismConfig();
            save();
        }
    }

    public static void save() {
        try (Writer writer = new FileWriter(CONFIG_PATH.toFile())) {
            // Writes whatever INSTANCE holds at call time, including in-memory changes made since
            // load; the file is truncated and rewritten in full.
            GSON.toJson(INSTANCE, writer);
        } catch (IOException e) {
            PrismPerformance.LOGGER.error("[PrismPerformance] Failed to save config: {}", e.getMessage());
        }
    }

    /**
     * Sets preset plus the eight preset-controlled fields, leaving masterEnabled and all HUD
     * settings as they are, and does not save. For example, going from BALANCED to
     * ULTRA_PERFORMANCE changes entityRenderDistance from 48 to 24 and maxParticles from 500 to
     * 100.
     */
    public void applyPreset(Preset newPreset) {
        this.preset = newPreset;
        switch (newPreset) {
            case ULTRA_PERFORMANCE -> {
                entityCulling = true;
                entityRenderDistance = 24;
                dynamicRenderDistance = true;
                // targetFps is 60 in all three presets.
                targetFps = 60;
                chunkOptimizer = true;
                animationOptimizer = true;
                particleMode = ParticleMode.AGGRESSIVE;
                maxParticles = 100;
            }
            case BALANCED -> {
                entityCulling = true;
                entityRenderDistance = 48;
                dynamicRenderDistance = true;
                targetFps = 60;
                chunkOptimizer = true;
                animationOptimizer = false;
                particleMode = ParticleMode.BALANCED;
                maxParticles = 500;
            }
            case QUALITY -> {
                entityCulling = false;
                entityRenderDistance = 64;
                dynamicRenderDistance = false;
                targetFps = 60;
                chunkOptimizer = false;
                animationOptimizer = false;
                particleMode = ParticleMode.OFF;
                maxParticles = 1000;
            }
        }
    }
}
