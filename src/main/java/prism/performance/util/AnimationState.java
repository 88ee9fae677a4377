package prism.performance.util;

/*
 * Animation State Manager
 * 
 * Controls when animations should be updated or skipped
 * based on performance optimization settings.
 */
public final class AnimationState {
    
    // Per-frame skip flag
    private static boolean skipAnimationsThisFrame = false;
    
    /*
     * Check if animations should be skipped this frame
     */
    public static boolean shouldSkipAnimations() {
        return skipAnimationsThisFrame;
    }
    
    /*
     * Set whether to skip animations this frame
     */
    public static void setSkipAnimations(boolean skip) {
        // The flag persists until set again; nothing here clears it per frame, and access is
        // unsynchronized.
        skipAnimationsThisFrame = skip;
    }
}
