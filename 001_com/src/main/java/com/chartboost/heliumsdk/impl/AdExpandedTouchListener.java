package com.chartboost.heliumsdk.impl;

import android.view.MotionEvent;
import android.view.View;

import com.amazon.device.ads.DTBAdMRAIDExpandedController;

/**
 * A concrete implementation of {@link View.OnTouchListener} that closes the expanded ad of a
 * {@link DTBAdMRAIDExpandedController} on touch down.
 */

public final class AdExpandedTouchListener implements View.OnTouchListener {

    public final DTBAdMRAIDExpandedController expandedController;

    /**
     * Necessary constructor to provide parameters needed to populate the properties from.
     *
     * @param expandedController The {@link DTBAdMRAIDExpandedController} needed to close an opened
     * expanded ad.
     */
    public AdExpandedTouchListener(DTBAdMRAIDExpandedController expandedController) {
        super(); this.expandedController = expandedController;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getAction keeps pointer-index bits, so a second finger's ACTION_POINTER_DOWN does not
        // match. Only the first touch down closes and consumes the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.expandedController.closeExpandedPartTwo();
            return true;
        }
        // Other actions are not consumed and pass on to the view.
        return false;
    }

}
