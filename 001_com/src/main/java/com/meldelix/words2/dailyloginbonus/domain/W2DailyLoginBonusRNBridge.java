/*
 * Exposes the daily login bonus hooks as no-ops. canShowWatchToEarn resolves its promise with
 * false on every call, and the other three methods have empty bodies.
 */
package com.meldelix.words2.dailyloginbonus.domain;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;

import javax.inject.Inject;

public class W2DailyLoginBonusRNBridge {

    @Inject
    public W2DailyLoginBonusRNBridge() {
    }

    public void canShowWatchToEarn(Promise promise) {
        promise.resolve(false);
    }

    public void showWatchToEarn() {
    }

    public void startRewardSequence(String eventName, String ruleName) {
    }

    public void setClaimResult(ReadableArray reactItems) {
    }
}
