package com.meldelix.sdk.zlmc.ui.profiles;

/**
 * Told by an AnimatedProgressBar how far the profile completeness it shows has got, in percent.
 */
public interface ProgressAnimationListener {

    /** The bar starts moving towards the value. */
    void onProgressUpdate(int value);

    /** The bar shows its final value (after the animation, or at once when it did not change). */
    void onProgressComplete(int value);
}
