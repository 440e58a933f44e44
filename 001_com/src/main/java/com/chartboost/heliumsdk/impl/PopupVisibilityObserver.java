package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNObservable;

import java.util.Objects;

/**
 * Observes a boolean value. When the value turns false, the popup manager is asked on its handler
 * to show the popups waiting for display.
 */
public final class PopupVisibilityObserver implements RNObservable.RNObserver {
    public final PopupManager popupManager;

    public PopupVisibilityObserver(PopupManager popupManager) {
        this.popupManager = popupManager;
    }

    @Override
    public final void onValueChanged(Object obj) {
        PopupManager popupManager = this.popupManager;
        // A null value throws NullPointerException on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Objects.requireNonNull(popupManager);
        // Only the switch to false does anything; true is ignored.
        if (!booleanValue) {
            // Posting defers the popups to the manager's handler thread rather than running them
            // in the observer callback.
            popupManager.handler.post(() -> popupManager.showPendingPopups());
        }
    }
}
