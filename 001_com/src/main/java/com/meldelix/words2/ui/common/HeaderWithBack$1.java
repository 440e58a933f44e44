/*
 * A swipe-dismiss listener for HeaderWithBack that fades the window's dim as the view is dragged
 * away, then passes the window to the header's listener when the swipe completes. It keeps the
 * starting dim amount and the drawable, so each progress update recomputes the dim from them
 * rather than from the previous value.
 */
package com.meldelix.words2.ui.common;

import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;

final class HeaderWithBack$1 implements SwipeDismissView$OnSwipeDismissListener {
    final HeaderWithBack back;

    final HeaderWithBack$HeaderWithBackSwipeDismissListener listener;

    final Window window;

    final float initialDimAmount;

    final Drawable dimDrawable;

    HeaderWithBack$1(HeaderWithBack back, HeaderWithBack$HeaderWithBackSwipeDismissListener listener, Window window, float initialDimAmount, Drawable dimDrawable) {
        this.back = back;
        this.listener = listener;
        this.window = window;
        this.initialDimAmount = initialDimAmount;
        this.dimDrawable = dimDrawable;
    }

    @Override
    public final void onDismiss() {
        this.listener.onHeaderWithBackDismissed(window);
    }

    @Override
    public final void onAmountDismissed(float amount) {
        // The dim falls linearly with amount: with an initial dim of 0.4 and an amount of 0.5, the
        // dim is 0.2 and the drawable alpha is (int)(255*0.2) = 51.
        final float dimAmount = initialDimAmount - amount*initialDimAmount;
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        dimDrawable.setAlpha((int)(255*dimAmount));
        // The background, the dim flag and the attributes are all reapplied on every update so
        // that the new alpha and dimAmount take effect.
        window.setBackgroundDrawable(dimDrawable);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }
}
