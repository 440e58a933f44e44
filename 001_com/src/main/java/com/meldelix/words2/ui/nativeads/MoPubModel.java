package com.meldelix.words2.ui.nativeads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the MoPub native ad model: the ad network is not part of this build, so no ad is ever
 * loaded and the banner keeps the view it already shows.
 */
public class MoPubModel implements INativeAdModel {
    /**
     * Every lifecycle call does nothing, so any order or number of calls is accepted.
     */
    @Override
    public void setup(Activity activity, NativeAdController controller) {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Returns oldView as is, which is null when nothing was shown before.
     */
    @Override
    public View getView(ViewGroup parent, View oldView) {
        return oldView;
    }
}
