/*
 * Callback pair that ViewTracker invokes when a scan finds a new view or no longer finds a tracked
 * one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public interface ViewVisibilityListener {
    void onViewAdded(android.view.View view);

    void onViewRemoved(android.view.View view);
}
