package prism.performance.optimization;

import net.minecraft.class_310;
import net.minecraft.class_7172;

import prism.performance.config.PrismConfig;

/*
 * Dynamic Render Distance
 *
 * Lowers the view distance one chunk at a time while the average FPS
 * is below the target, and raises it again once there is headroom.
 */
public class DynamicRenderDistance {

    // Once a second, so the average reflects the last change
    private static final int CHECK_INTERVAL = 20;
    private static final int MIN_DISTANCE = 2;
    // "Comfortably above" the target: 20% headroom
    private static final float RAISE_FACTOR = 1.2f;

    private final FpsTracker fpsTracker;
    private int ticksSinceCheck = 0;
    // The player's distance before the first lowering; -1 until then
    private int playerDistance = -1;

    public DynamicRenderDistance(FpsTracker fpsTracker) {
        this.fpsTracker = fpsTracker;
    }

    public void tick(class_310 client) {
        PrismConfig cfg = PrismConfig.get();
        if (!cfg.masterEnabled || ++ticksSinceCheck < CHECK_INTERVAL) {
            return;
        }
        ticksSinceCheck = 0;

        class_7172<Integer> viewDistance = client.field_1690.method_42503();
        int distance = viewDistance.method_41753();
        float averageFps = fpsTracker.getAverageFps();

        if (averageFps < cfg.targetFps && distance > MIN_DISTANCE) {
            if (playerDistance < 0) {
                playerDistance = distance;
            }
            viewDistance.method_41748(distance - 1);
        } else if (averageFps >= cfg.targetFps * RAISE_FACTOR && distance < playerDistance) {
            viewDistance.method_41748(distance + 1);
        }
    }
}
