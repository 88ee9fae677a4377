package prism.performance.optimization;

import net.minecraft.class_310;

/*
 * FPS Tracker
 *
 * Samples the client's current FPS once per tick into a short
 * rolling window shared by the HUD and the dynamic render distance.
 */
public class FpsTracker {

    // One second of ticks
    private static final int WINDOW = 20;

    private final int[] samples = new int[WINDOW];
    private int sampleCount = 0;
    private int nextSample = 0;
    private int currentFps = 0;

    /*
     * Records this tick's FPS, replacing the oldest sample once the window is full.
     */
    public void tick() {
        currentFps = class_310.method_1551().method_47599();
        samples[nextSample] = currentFps;
        nextSample = (nextSample + 1) % WINDOW;
        sampleCount = Math.min(sampleCount + 1, WINDOW);
    }

    public int getCurrentFps() {
        return currentFps;
    }

    /*
     * Average of the samples in the window, or 0 before the first tick.
     */
    public float getAverageFps() {
        if (sampleCount == 0) return 0.0f;
        int sum = 0;
        for (int i = 0; i < sampleCount; i++) {
            sum += samples[i];
        }
        return (float) sum / sampleCount;
    }
}
