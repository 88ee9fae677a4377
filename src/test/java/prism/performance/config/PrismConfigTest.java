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
        assertEquals(4, PrismConfig.get().hudX);
        assertEquals("{ \"hudX\": ", Files.readString(FILE));
    }

    // ── Settings screen through the ModMenu factory ──
    private static ConfigScreen openScreen() {
        return (ConfigScreen) new PrismModMenuIntegration().getModConfigScreenFactory().create(null);
    }

    @Test
    void screenSavesValuesToFileAndRefusesOutOfRange() {
        ConfigScreen screen = openScreen();
        screen.set(5, "90");
        assertTrue(screen.set(5, "500").startsWith("Refused"));
        screen.set(12, "30");
        screen.save();
        PrismConfig.load();
        assertEquals(90, PrismConfig.get().targetFps);
        assertEquals(30, PrismConfig.get().hudX);
    }

    @Test
    void presetChosenOnScreenIsApplied() {
        ConfigScreen screen = openScreen();
        screen.set(1, "ULTRA_PERFORMANCE");
        screen.save();
        PrismConfig.load();
        assertEquals(24, PrismConfig.get().entityRenderDistance);
        assertEquals(PrismConfig.ParticleMode.AGGRESSIVE, PrismConfig.get().particleMode);
    }
}
