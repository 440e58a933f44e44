package com.meldelix.words2.ui.nativeads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A source of native ads that a {@link NativeAdController} drives through the app's lifecycle.
 */
public interface INativeAdModel {
    /**
     * Receives the host activity and the driving controller. The other methods come in start/stop
     * and pause/resume pairs.
     */
    void setup(Activity activity, NativeAdController controller);

    void start();

    void stop();

    void pause();

    void resume();

    /**
     * The view to show for the current ad, built under parent; oldView is the one shown now and may be reused.
     */
    View getView(ViewGroup parent, View oldView);
}
