/*
 * Rebuilds its three lines on every call from the FPS tracker it was given, the client's
 * view-distance option and the config read fresh through PrismConfig.get(), so changes to
 * position, scale or the master switch show on the next frame; the tracker is only read here.
 */
package prism.performance.hud;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;

import prism.performance.config.PrismConfig;
import prism.performance.optimization.FpsTracker;

/*
 * Performance HUD
 *
 * Draws FPS, render distance and the optimization toggle state,
 * placed and scaled from the config each frame.
 */
public class PerformanceHud {

    private static final int LINE_HEIGHT = 10;
    private static final int COLOR = 0xFFFFFF;

    private final FpsTracker fpsTracker;

    public PerformanceHud(FpsTracker fpsTracker) {
        this.fpsTracker = fpsTracker;
    }

    public void render(class_332 drawContext) {
        class_310 client = class_310.method_1551();
        PrismConfig cfg = PrismConfig.get();

        String[] lines = {
                "FPS: " + fpsTracker.getCurrentFps() + " (avg " + Math.round(fpsTracker.getAverageFps()) + ")",
                "Render distance: " + client.field_1690.method_42503().method_41753() + " chunks",
                "Optimizations: " + (cfg.masterEnabled ? "ON" : "OFF")
        };

        class_4587 matrices = drawContext.method_51448();
        matrices.method_22903();
        // The scale is applied before drawing, so hudX, hudY and the 10-pixel line step are scaled
        // as well: at hudScale 2 and hudY 4, the second line lands at 2 × 14 = 28.
        matrices.method_22905(cfg.hudScale, cfg.hudScale, 1.0f);
        for (int i = 0; i < lines.length; i++) {
            drawContext.method_51433(client.field_1772, lines[i], cfg.hudX, cfg.hudY + i * LINE_HEIGHT, COLOR, true);
        }
        // Popping back to the pushed state stops the scale from compounding across frames.
        matrices.method_22909();
    }
}
