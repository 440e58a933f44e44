/*
 * Touch handler for an ad close region. On a press it runs mraid.close() in the ad's web content,
 * removes the touched view from its parent and clears the controller's close-indicator region.
 */
package com.chartboost.heliumsdk.impl;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.DTBAdMRAIDController;

public final class MraidCloseTouchListener implements View.OnTouchListener {
    public final DTBAdMRAIDController controller;

    public MraidCloseTouchListener(DTBAdMRAIDController controller) {
        this.controller = controller;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DTBAdMRAIDController controller = this.controller;
        // The close runs on the first touch, not on release.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            controller.evaluateJavascript("window.mraid.close();");
            ((ViewGroup) view.getParent()).removeView(view);
            controller.closeIndicatorRegion = null;
        }
        // Every touch event is reported as consumed, including moves and releases, so none of them
        // goes on to other listeners.
        return true;
    }
}
