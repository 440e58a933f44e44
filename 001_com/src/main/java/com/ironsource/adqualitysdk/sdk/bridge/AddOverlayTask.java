/*
 * Adds a given overlay to a parent view group at full width and height, then registers a
 * layout-change listener on that parent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class AddOverlayTask extends ExceptionReportingTask {
    private ViewGroup parentGroup;
    private RelativeLayout overlay;
    private View.OnLayoutChangeListener layoutListener;

    public AddOverlayTask(ViewGroup target, RelativeLayout overlay, View.OnLayoutChangeListener listener) {
        this.parentGroup = target;
        this.overlay = overlay;
        this.layoutListener = listener;
    }


    @Override
    public final void execute() {
        parentGroup.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Removing before adding keeps the listener registered only once, even if this task runs
        // again for the same parent.
        parentGroup.removeOnLayoutChangeListener(layoutListener);
        parentGroup.addOnLayoutChangeListener(layoutListener);
    }

}
