/*
 * Exposes app-level native functions to React Native JavaScript: feature flags, a memory reading,
 * a preference lookup, and UI commands passed to the single UX activity or to helper objects.
 * Calls that touch views or activities are posted to the UI thread, and those activity calls are
 * dropped when no single UX activity exists. After the React instance starts, the module
 * subscribes to three event-bus types and relays them to JavaScript through RNHelper. It removes
 * both listeners when the catalyst instance is destroyed.
 */
package com.meldelix.words2.reactnative.bridge;

import android.app.Activity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;

public class RNAppBridge extends ReactContextBaseJavaModule
        implements ReactInstanceManager.ReactInstanceEventListener, EventBus.IEventHandler {
    /**
     * Taken from RNHelper in the constructor and kept so that onCatalystInstanceDestroy removes
     * this listener from the same manager.
     */
    ReactInstanceManager mReactInstanceManager;

    @Inject
    RNHelper mRNHelper;

    @Inject
    MatchOfTheDayManager mMatchOfTheDayManager;

    @Inject
    ReactNativeEOSConfig mReactNativeEOSConfig;

    @Inject
    Words2UserPreferences mWords2UserPreferences;

    @Inject
    Words2Application mApplication;

    @Inject
    ActivityLifecycleListener mActivityLifecycleListener;

    public RNAppBridge(ReactApplicationContext context) {
        super(context);
        // Injection must run first, because the next line reads mRNHelper, which stays null until
        // the component fills it.
        W2ComponentProvider.get().inject(this);
        mReactInstanceManager = mRNHelper.getReactInstanceManager();
        // Registering here is what makes onReactContextInitialized fire, and that is where the
        // event-bus subscription starts.
        mReactInstanceManager.addReactInstanceEventListener(this);
    }

    @Override
    public String getName() {
        return "RNAppBridge";
    }

    @ReactMethod
    public void getProperties(Promise p) {
        mRNHelper.getAppProperties(p);
    }

    @ReactMethod
    public void is4TabsEnabled(Promise p) {
        // Always resolves true; the answer does not depend on any config.
        p.resolve(true);
    }

    @ReactMethod
    public void isRNGameboardEnabled(Promise p) {
        p.resolve(mReactNativeEOSConfig.isGameboardEnabled());
    }

    @ReactMethod
    public void isRNSoloChallengeEnabled(Promise p) {
        p.resolve(mReactNativeEOSConfig.isSoloChallengeEnabled());
    }

    @ReactMethod
    public void enableRNTouches() {
        // Posted to the UI thread because it changes activity state; when no single UX activity is
        // available, the call is silently dropped.
        UIUtils.runOnUIThread(() -> {
            Words2UXActivity uxActivity = mActivityLifecycleListener.getSingleUXActivity();
            if (uxActivity != null) {
                uxActivity.enableRNTouches();
            }
        });
    }

    @ReactMethod
    public void disableRNTouches() {
        UIUtils.runOnUIThread(() -> {
            Words2UXActivity uxActivity = mActivityLifecycleListener.getSingleUXActivity();
            if (uxActivity != null) {
                uxActivity.disableRNTouches();
            }
        });
    }

    @ReactMethod
    public void getMemoryUsage(Promise p) {
        long totalMem = Runtime.getRuntime().totalMemory();
        long freeMemory = Runtime.getRuntime().freeMemory();
        // Used heap is total minus free, divided by 1048576 bytes per MiB with integer truncation;
        // for example, 67108864 total and 16777216 free gives 50331648 bytes, resolved as 48.
        int usedMb = (int) ((totalMem - freeMemory) / 1048576L);
        p.resolve(usedMb);
    }

    @ReactMethod
    public void onListenersRegistered(Promise p) {
        // The promise resolves only after both helper calls have run on the UI thread, so
        // JavaScript awaiting it knows that event sending has been switched on.
        UIUtils.runOnUIThread(() -> {
            mRNHelper.setCanSendEvents(true);
            mRNHelper.clearEventQueue();
            p.resolve(true);
        });
    }

    @ReactMethod
    public void finishLogout() {
        UIUtils.runOnUIThread(() -> {
            mRNHelper.finishLogout();
        });
    }

    @ReactMethod
    public void dismissSplashScreen() {
        UIUtils.runOnUIThread(() -> {
            Words2UXActivity uxActivity = mActivityLifecycleListener.getSingleUXActivity();
            if (uxActivity != null) {
                uxActivity.hideSplash();
            }
        });
    }

    @ReactMethod
    public void dismissSecondary() {
        UIUtils.runOnUIThread(() -> {
            Activity activity = mApplication.getCurrentActivity();
            // The back press goes to whichever activity is current, which may not be the UX
            // activity; a null or finishing activity is left alone.
            if (activity != null && !activity.isFinishing()) {
                activity.onBackPressed();
            }
        });
    }

    @ReactMethod
    public void areNotificationsEnabled(Promise p) {
        p.resolve(mWords2UserPreferences.areNotificationsEnabled());
    }

    @ReactMethod
    public void recordMOTDGameCreate() {
        // Runs on the calling bridge thread, not the UI thread.
        mMatchOfTheDayManager.stageMOTDGameCreated();
    }

    @ReactMethod
    public void onNavigatedToGameboard() {
        UIUtils.runOnUIThread(() -> {
            // Resumes the GL surface before the native callback about arriving on the gameboard.
            W2ComponentProvider.get().provideGameboardLifecycleDelegate().resumeGLSurfaceView();
            Words2Callbacks.onNavigatedToGameboard();
        });
    }

    @ReactMethod
    public void onNavigatedFromGameboard() {
        UIUtils.runOnUIThread(() -> {
            // Counterpart of onNavigatedToGameboard; it only pauses the GL surface and sends no
            // native callback.
            W2ComponentProvider.get().provideGameboardLifecycleDelegate().pauseGLSurfaceView();
        });
    }

    @Override
    public void onReactContextInitialized(ReactContext context) {
        // Subscribes only once the React context exists; these three types are the only ones
        // onEventDispatched acts on.
        EventBus.getInstance().registerEvent(new Event.Type[] {
                Event.Type.USER_BLOCKED,
                Event.Type.FACEBOOK_STATUS_CHANGED,
                Event.Type.AUTH_CONTEXT_SET
        }, this);
    }

    @Override
    public void onEventDispatched(Event event) {
        // AUTH_CONTEXT_SET and FACEBOOK_STATUS_CHANGED share one branch that pushes the app
        // properties again, USER_BLOCKED sends an event with a null payload, and any other type
        // has no effect.
        switch (event.getEventType()) {
            case AUTH_CONTEXT_SET:
            case FACEBOOK_STATUS_CHANGED: {
                mRNHelper.sendAppProperties();
                break;
            }
            case USER_BLOCKED: {
                mRNHelper.sendEvent("onBlockedUsersListUpdated", null);
                break;
            }
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Undoes both subscriptions, so the destroyed module receives no further instance or bus
        // callbacks.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.removeReactInstanceEventListener(this);
        }
        EventBus.getInstance().deregisterHandler(this);
    }

    @ReactMethod
    public void showDebugMenu() {
        UIUtils.runOnUIThread(() -> {
            Words2UXActivity uxActivity = mActivityLifecycleListener.getSingleUXActivity();
            if (uxActivity != null) {
                uxActivity.showDebugMenu();
            }
        });
    }
}
