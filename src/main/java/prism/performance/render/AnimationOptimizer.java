package prism.performance.render;

import prism.performance.config.PrismConfig;
import prism.performance.util.AnimationState;

/*
 * Animation Optimizer
 * 
 * Throttles or skips animation updates for entities based on LOD
 * and the global per-frame skip flag.
 */
public final class AnimationOptimizer {

    private AnimationOptimizer() {}

    /*
     * Checks if an entity's animations should be updated this frame.
     *
     * @param lodFactor LOD factor (0.0 = far, 1.0 = close)
     * @param entityHash Entity hash for staggering updates
     * @return true if animations should be updated
     */
    public static boolean shouldUpdateAnimation(float lodFactor, int entityHash) {
        PrismConfig cfg = PrismConfig.get();

        if (!cfg.masterEnabled || !cfg.animationOptimizer) {
            return true;
        }

        // The global skip wins over LOD, so even close entities freeze while it is set.
        if (AnimationState.shouldSkipAnimations()) {
            return false;
        }

        if (lodFactor >= 0.9f) {
            return true;
        }

        int interval;
        if (lodFactor >= 0.6f) {
            interval = 2; // every 2nd frame
        } else if (lodFactor >= 0.3f) {
            interval = 3; // every 3rd frame
        } else {
            interval = 4; // every 4th frame
        }

        // ~60fps
        long frame = System.nanoTime() / 16_666_667L;
        // The hash offset staggers entities across frames: with interval 3, frame 100 and hash 2,
        // 102 % 3 == 0, so this entity updates.
        return (frame + entityHash) % interval == 0;
    }
}
