package com.chartboost.heliumsdk.impl;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.appboy.ui.R;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

/**
 * Updates the interactable touch area of a close button view.
 */
public final class CloseButtonTouchAreaExpander implements Runnable {

    public final InAppMessageImmersiveBaseView messageView;
    public final View closeButton;

    public CloseButtonTouchAreaExpander(InAppMessageImmersiveBaseView messageView, View closeButton) {
        this.messageView = messageView;
        this.closeButton = closeButton;
    }

    /**
     * Applies a touch delegate on the button's parent that expands the clickable hit area of the
     * close button to the configured click area size.
     */
    @Override
    public final void run() {
        Rect hitRect = new Rect();
        // The hit rect is in the parent's coordinates, which is what a TouchDelegate set on the
        // parent expects.
        this.closeButton.getHitRect(hitRect);

        int targetWidthPx =
                this.messageView.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.com_braze_inappmessage_close_button_click_area_width);
        int targetHeightPx =
                this.messageView.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.com_braze_inappmessage_close_button_click_area_height);

        // Half the shortfall goes to each side, e.g. target 48 and width 24 gives 12 per side.
        // Integer division drops odd pixels (25 gives 12), and a button larger than the target
        // gets a negative delta, shrinking the area.
        int touchWidthDeltaPx = (targetWidthPx - hitRect.width()) / 2;
        int touchHeightDeltaPx = (targetHeightPx - hitRect.height()) / 2;

        hitRect.top -= touchHeightDeltaPx;
        hitRect.bottom += touchHeightDeltaPx;
        hitRect.left -= touchWidthDeltaPx;
        hitRect.right += touchWidthDeltaPx;

        // This replaces any delegate already on the parent, and the cast fails if the parent is
        // not a View.
        TouchDelegate touchDelegate = new TouchDelegate(hitRect, this.closeButton);
        ((View) this.closeButton.getParent()).setTouchDelegate(touchDelegate);
    }
}
