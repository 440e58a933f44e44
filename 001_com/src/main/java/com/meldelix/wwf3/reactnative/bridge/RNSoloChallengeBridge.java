/*
 * Passes React Native's solo challenge notification requests to an injected IDelegate, which does
 * the scheduling and cancelling. JavaScript numbers arrive as Double and are narrowed before being
 * forwarded. The query method hands its promise straight to the delegate, which then has to
 * resolve it.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.reactnative.RNHelper;

import javax.inject.Inject;

public class RNSoloChallengeBridge extends ReactContextBaseJavaModule {
    public interface IDelegate {
        void scheduleBotAvailableNotif(int cbId, long time, String title, String msg, long idTimeBased);
        void shouldRNScheduleLocalNotifs(Promise response);
        void cancelBotAvailableNotif();
    }

    @Inject
    public EventBus mEventBus;

    @Inject
    public RNHelper mRNHelper;

    @Inject
    public IDelegate mDelegate;

    public RNSoloChallengeBridge(ReactApplicationContext reactContext) {
        super(reactContext);

        // --- Dagger Injection ---
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        return "RNSoloChallengeBridge";
    }

    @ReactMethod
    public void scheduleBotAvailableNotif(Double delayMS, Double expirationCbId, String title, String body, Double expirationTime) {
        // Arguments map by position: delayMS becomes the delegate's int cbId, expirationCbId its
        // long time, and expirationTime its idTimeBased. Each is truncated toward zero, so 2500.7
        // becomes 2500, and a null Double throws when unboxed.
        mDelegate.scheduleBotAvailableNotif(delayMS.intValue(), expirationCbId.longValue(), title, body, expirationTime.longValue());
    }

    @ReactMethod
    public void cancelBotAvailableNotif() {
        mDelegate.cancelBotAvailableNotif();
    }

    @ReactMethod
    public void shouldRNScheduleLocalNotifs(final Promise promise) {
        mDelegate.shouldRNScheduleLocalNotifs(promise);
    }

    @ReactMethod
    public void handleRollover(Double timeTarget) {
    }
}
