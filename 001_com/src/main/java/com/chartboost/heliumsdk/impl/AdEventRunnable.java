/*
 * Dispatches an event for one ad unit type and placement when run. Rewarded video and interstitial
 * types notify a listener that the controller returns for that type. The offer wall type calls
 * onOWAdClosed on a controller field, and every other type does nothing.
 */
package com.chartboost.heliumsdk.impl;

import com.ironsource.sdk.controller.A;

public final class AdEventRunnable implements Runnable {
    public A controller;
    public com.ironsource.sdk.g.d.e adUnitType;
    public String placementName;

    public AdEventRunnable(A controller, com.ironsource.sdk.g.d.e adUnitType, String placementName) {
        this.controller = controller;
        this.adUnitType = adUnitType;
        this.placementName = placementName;
    }

    @Override
    public final void run() {
        if (this.adUnitType == com.ironsource.sdk.g.d.e.RewardedVideo
                || this.adUnitType == com.ironsource.sdk.g.d.e.Interstitial) {
            A sdkController = this.controller;
            int unused = A.a_31;
            com.ironsource.sdk.j.a.a listener = sdkController.i(this.adUnitType);
            // The controller may have no listener for the type, and the event is then dropped
            // without error.
            if (listener != null) {
                listener.a(this.adUnitType, this.placementName);
            }
        } else if (this.adUnitType == com.ironsource.sdk.g.d.e.OfferWall) {
            this.controller.a_20.onOWAdClosed();
        }
    }
}
