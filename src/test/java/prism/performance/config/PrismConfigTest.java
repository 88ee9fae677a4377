/*
 * Checks the config's file round trip and its settings screen against config/ under the working
 * directory. Each test deletes the file and then loads, so loading with no file has to write one
 * with the defaults.
 */
package prism.performance.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PrismConfigTest {

    static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("prism_performance.json");

    @BeforeEach
    void startWithoutFile() throws IOException {
        Files.deleteIfExists(FILE);
        PrismConfig.load();
    }

    @Test
    void missingFileIsWrittenWithDefaultsAndSavedChangeIsReadBack() throws IOException {
        // The exact text shows that the file is written with a space after each colon and that the
        // default target is 60.
        assertTrue(Files.readString(FILE).contains("\"targetFps\": 60"));
        PrismConfig.get().hudX = 30;
        PrismConfig.save();
        PrismConfig.load();
        assertEquals(30, PrismConfig.get().hudX);
    }

    @Test
    void malformedFileGivesDefaultsAndIsLeftUntouched() throws IOException {
        Files.writeString(FILE, "{ \"hudX\": ");
        PrismConfig.load();
        // 4 is the default hudX, so a truncated file loads as defaults and is not rewritten.
        assertEquals(4, PrismConfig.get().hudX);
        assertEquals("{ \"hudX\": ", Files.readString(FILE));
    }

    @Test
    void settingsScreenSavesToFileAppliesPresetAndRefusesOutOfRange() {
        ConfigScreen screen = (ConfigScreen) new PrismModMenuIntegration().getModConfigScreenFactory().create(null);
        // Entries are numbered from 1 in screen order across categories; the assertions below show
        // that entry 12 is hudX and that entry 1 takes a preset name.
        screen.set(1, "ULTRA_PERFORMANCE");
        screen.set(12, "30");
        // 500 is outside entry 5's bounds, so set returns a Refused message and the old value
        // stays.
        assertTrue(screen.set(5, "500").startsWith("Refused"));
        screen.save();
        PrismConfig.load();
        assertEquals(30, PrismConfig.get().hudX);
        // No entry was set to 24 directly, so this value comes from the preset.
        assertEquals(24, PrismConfig.get().entityRenderDistance);
        assertEquals(60, PrismConfig.get().targetFps);
    }
}
