/*
 * Layout-change callback that ignores the view and its bounds, clears a_12.a_5 on the bar, then
 * calls the bar's a() when e() returns true and d() otherwise.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Shows the {@link BaseTransientBottomBar} once it has been laid out, then removes itself.
 */
public class SnackbarLayoutChangeListener implements BaseTransientBottomBar.OnLayoutChangeListener {
    public final BaseTransientBottomBar snackbar;

    public SnackbarLayoutChangeListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onLayoutChange(View view, int newLeft, int newTop, int newRight, int newBottom) {
        // The field is cleared before the branch, so whichever of a() and d() runs already sees it
        // as null.
        snackbar.a_12.a_5 = null;
        if (snackbar.e()) {
            snackbar.a();
        } else {
            snackbar.d();
        }
    }
}
