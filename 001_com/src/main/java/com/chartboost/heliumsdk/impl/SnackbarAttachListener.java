package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Dismisses the bar when its view is detached from the window while it is shown or queued.
 */
public class SnackbarAttachListener implements BaseTransientBottomBar.OnAttachStateChangeListener {
    public final BaseTransientBottomBar bar;

    public SnackbarAttachListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    /**
     * Attaching needs no action; only detachment is handled.
     */
    @Override
    public void onViewAttachedToWindow(View v) {}

    @Override
    public void onViewDetachedFromWindow(View v) {
        // If the Snackbar is shown but it's parent ViewGroup is detached from window, dismiss the
        // Snackbar.
        if (bar.isShownOrQueued()) {
            // 3 is the manual dismiss event.
            BaseTransientBottomBar.a_4.post(() -> bar.c(3));
        }
    }
}
