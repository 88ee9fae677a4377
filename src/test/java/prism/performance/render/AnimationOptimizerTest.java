/*
 * Pins down the throttling rule the renderer mixin relies on: with the optimizer off, an update
 * always happens; a near entity updates unless the global skip flag is set; far entities take
 * turns by hash across frames. It also checks the distance and level-of-detail helpers with worked
 * numbers.
 */
package prism.performance.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_238;
import net.minecraft.class_243;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import prism.performance.config.PrismConfig;
import prism.performance.util.AnimationState;

class AnimationOptimizerTest {

    @BeforeEach
    void optimizerOn() {
        // The config and the skip flag are static and shared, so they are reset before each test.
        PrismConfig.get().masterEnabled = true;
        PrismConfig.get().animationOptimizer = true;
        PrismConfig.get().entityRenderDistance = 48;
        AnimationState.setSkipAnimations(false);
    }

    @Test
    void offAlwaysUpdatesSkipFlagFreezesNearUpdates() {
        PrismConfig.get().animationOptimizer = false;
        assertTrue(AnimationOptimizer.shouldUpdateAnimation(0f, 1));
        PrismConfig.get().animationOptimizer = true;
        assertTrue(AnimationOptimizer.shouldUpdateAnimation(0.95f, 1));
        AnimationState.setSkipAnimations(true);
        // With the skip flag set, not even a factor of 1 leads to an update.
        assertFalse(AnimationOptimizer.shouldUpdateAnimation(1f, 0));
    }

    @Test
    void farEntitiesAreStaggeredOverFourFrames() {
        int updated;
        long bucket;
        // Retries until all four calls fall within one System.nanoTime slot of 16,666,667 ns, that
        // is one sixtieth of a second.
        do {
            bucket = System.nanoTime() / 16_666_667L;
            updated = 0;
            for (int hash = 0; hash < 4; hash++) {
                updated += AnimationOptimizer.shouldUpdateAnimation(0.1f, hash) ? 1 : 0;
            }
        } while (bucket != System.nanoTime() / 16_666_667L);
        // Of hashes 0 to 3 at factor 0.1, exactly one updates in that slot: a one-in-four
        // rotation.
        assertEquals(1, updated);
    }

    @Test
    void lodFallsOffInSquaredDistanceToZeroAtEntityRenderDistance() {
        class_238 box = new class_238(23, 0, -1, 25, 2, 1);
        // The box centre is (24, 1, 0), 24 blocks along x from the camera, and 24² = 576.
        assertEquals(576, RenderUtils.distanceSqToBox(box, new class_243(0, 1, 0)));
        // 0.75 fits 1 − 576 / 2304, where 2304 is 48², the entityRenderDistance set above.
        assertEquals(0.75f, RenderUtils.getLodFactor(576));
        assertEquals(0f, RenderUtils.getLodFactor(48 * 48));
    }
}
