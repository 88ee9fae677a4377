package prism.performance.render;

import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;

import prism.performance.config.PrismConfig;

/*
 * Shared rendering utilities
 * 
 * Common rendering calculations, with the camera position cached per frame.
 */
public final class RenderUtils {

    private RenderUtils() {}

    /*
     * Cached camera position, refreshed at most once per ~60fps frame
     * by getCameraPos()
     */
    private static long cachedFrame = -1;
    private static class_243 cachedCameraPos = class_243.field_1353;

    /*
     * Gets the cached camera position.
     */
    public static class_243 getCameraPos() {
        class_310 mc = class_310.method_1551();
        long now = System.nanoTime() / 16_666_667L;

        // All calls within the same 16.67 ms bucket share one position, whatever the real frame
        // rate.
        if (now != cachedFrame) {
            cachedFrame = now;
            // Without a camera the previous, or initial, position is kept.
            if (mc.field_1773 != null && mc.field_1773.method_19418() != null) {
                cachedCameraPos = mc.field_1773.method_19418().method_19326();
            }
        }

        return cachedCameraPos;
    }

    /*
     * Calculates squared distance from a point to an AABB center
     * 
     * @param box The bounding box
     * @param point The point to measure from
     * @return Squared distance to box center
     */
    public static double distanceSqToBox(class_238 box, class_243 point) {
        double cx = (box.field_1323 + box.field_1320) * 0.5;
        double cy = (box.field_1322 + box.field_1325) * 0.5;
        double cz = (box.field_1321 + box.field_1324) * 0.5;
        double dx = cx - point.field_1352;
        double dy = cy - point.field_1351;
        double dz = cz - point.field_1350;
        // Left squared so callers compare against squared thresholds without a square root.
        return dx * dx + dy * dy + dz * dz;
    }

    /*
     * Calculates distance-based LOD factor
     *
     * @param distanceSq Squared distance from camera
     * @return LOD factor (0.0 = far, 1.0 = close)
     */
    public static float getLodFactor(double distanceSq) {
        double maxDist = PrismConfig.get().entityRenderDistance;
        double maxDistSq = maxDist * maxDist;
        
        if (distanceSq >= maxDistSq) return 0.0f;
        // Falls off linearly in squared distance: maxDist 64 gives 4096, so distance 32
        // (distanceSq 1024) yields 0.75, not 0.5.
        return 1.0f - (float)(distanceSq / maxDistSq);
    }
}
