package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the ad-quality SDK's internal host of a view's touch events (not in the first commit): the bridge only
 * implements and wraps its listener.
 */
public interface TouchHost {
    /** Told of the source's event. */
    interface TouchListener {
        boolean onTouch(TouchHost host, View view, MotionEvent event);
    }
}
