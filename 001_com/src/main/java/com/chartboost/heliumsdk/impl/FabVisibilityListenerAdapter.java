/*
 * Forwards show and hide events from ButtonElevationBase to a FloatingActionButton listener,
 * passing the stored button each time because the source callbacks carry no arguments.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Adapter for {@link ButtonElevationBase.VisibilityListener} to forward callbacks to
 * {@link FloatingActionButton.OnVisibilityChangedListener} implementation.
 */
public class FabVisibilityListenerAdapter implements ButtonElevationBase.VisibilityListener {
    public final FloatingActionButton button;
    public final FloatingActionButton.OnVisibilityChangedListener listener;

    public FabVisibilityListenerAdapter(
            FloatingActionButton button, FloatingActionButton.OnVisibilityChangedListener listener) {
        this.button = button;
        this.listener = listener;
    }

    @Override
    public void onShown() {
        // The same button instance is reported on every call; a null listener makes this throw.
        listener.onShown(button);
    }

    @Override
    public void onHidden() {
        listener.onHidden(button);
    }
}
