/*
 * A RelativeLayout that hands each touch event reaching its intercept step to its owning
 * TouchInterceptor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class TouchOverlayLayout extends RelativeLayout {

    private TouchInterceptor owner;

    public TouchOverlayLayout(TouchInterceptor interceptor, Context context) {
        super(context);
        owner = interceptor;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        TouchInterceptor.forwardTouchEvent(owner, event);
        // Returning the default result rather than true lets the event carry on as it would
        // without the overlay.
        return super.onInterceptTouchEvent(event);
    }

}
