package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Stand-in for the ad-quality SDK's internal source of a view's render events (not in the first commit): the bridge only
 * implements and wraps its listener.
 */
public interface RenderSource {
    /** Told of the source's event. */
    interface Listener {
        void onEvent(RenderSource source, View view);
    }
}
