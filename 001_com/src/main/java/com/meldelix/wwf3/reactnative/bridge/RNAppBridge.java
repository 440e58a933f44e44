/*
 * Bridges React Native JavaScript to native app state. Each @ReactMethod either answers a Promise
 * from injected helpers and configs, or posts a runnable holding this module onto the UI thread.
 * The constructor injects dependencies and then registers with the ReactInstanceManager. That
 * registration lets onReactContextInitialized later subscribe the module to three EventBus types,
 * each of which pushes fresh app properties to JavaScript through RNHelper.
 * onCatalystInstanceDestroy undoes both registrations.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.Manifest;
import android.app.Activity;
import android.os.Debug;

import androidx.core.app.ActivityCompat;

import com.chartboost.heliumsdk.impl.HideSplashTask;
import com.chartboost.heliumsdk.impl.DebugMenuRunnable;
import com.chartboost.heliumsdk.impl.LogoutAndResolveRunnable;
import com.chartboost.heliumsdk.impl.DismissSecondaryRunnable;
import com.chartboost.heliumsdk.impl.AppBadgeCountRunnable;
import com.chartboost.heliumsdk.impl.LogoutRunnable;
import com.chartboost.heliumsdk.impl.ListenersRegisteredRunnable;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.InstallTrackerEOSConfig;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;

/**
 * Exposes app-level properties and actions to React Native.
 */
public class RNAppBridge extends ReactContextBaseJavaModule implements ReactInstanceManager.ReactInstanceEventListener, EventBus.IEventHandler {

    /**
     * Populated by the W2ComponentProvider inject call in the constructor, so these fields stay
     * null until that call returns.
     */
    @Inject public Words2Application mApplication;
    @Inject public ExceptionLogger mExceptionLogger;
    @Inject public Words2UserPreferences mWords2UserPreferences;
    @Inject public RNHelper mRNHelper;
    @Inject public ReactNativeEOSConfig mReactNativeEOSConfig;
    @Inject public InstallTrackerEOSConfig mInstallTrackerEOSConfig;
    @Inject public ActivityLifecycleListener mActivityLifecycleListener;
    @Inject public AppIconBadgeManager mAppIconBadgeManager;

    /**
     * Kept so onCatalystInstanceDestroy can remove the listener that the constructor adds.
     */
    public ReactInstanceManager mReactInstanceManager;

    private static final String LOG_TAG = "RNAppBridge";

    public RNAppBridge(ReactApplicationContext reactContext) {
        super(reactContext);

        // Injection must come first, because mRNHelper is read on the next line and would
        // otherwise still be null.
        W2ComponentProvider.get().inject(this);
        mReactInstanceManager = mRNHelper.getReactInstanceManager();
        // Registering here is what makes onReactContextInitialized fire later, and that callback
        // is where the EventBus subscription happens.
        mReactInstanceManager.addReactInstanceEventListener(this);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this name.
        return "RNAppBridge";
    }

    @ReactMethod
    public void showDebugMenu() {
        // The work is posted to the UI thread with this module passed in, so the call returns to
        // JavaScript before the runnable executes.
        UIUtils.runOnUIThread(new DebugMenuRunnable(this));
    }

    @ReactMethod
    public void getProperties(Promise promise) {
        mRNHelper.getAppProperties(promise);
    }

    @ReactMethod
    public void setAppBadgeCount(final Double badgeCount) {
        UIUtils.runOnUIThread(new AppBadgeCountRunnable(this, badgeCount));
    }

    @ReactMethod
    public void getAppBadgeCount(Promise promise) {
        // When badges are unsupported, the promise is rejected rather than resolved with zero, so
        // JavaScript callers need a catch path.
        if (mAppIconBadgeManager.isAppIconBadgeSupported()) {
            promise.resolve(mAppIconBadgeManager.getCurrentBadgeCount());
        } else {
            promise.reject(new Throwable("App badge not supported"));
        }
    }

    @ReactMethod
    public void getProcessMemoryUsage(Promise promise) {
        // The result is native heap plus Java heap, in whole megabytes. For example, 52,428,800
        // native bytes gives 50, and adding a Java heap figure of 30 resolves 80.
        int memoryUsageBytes = (int) Debug.getNativeHeapAllocatedSize();
        Integer currentUsageMb = Integer.valueOf(memoryUsageBytes / (1024 * 1024));
        promise.resolve(calculateJavaHeapMemoryUsage() + currentUsageMb);
    }

    @ReactMethod
    public void getJavaHeapMemoryUsage(Promise promise) {
        promise.resolve(calculateJavaHeapMemoryUsage());
    }

    /**
     * Calculates the Memory usage in the Java Heap in MB.
     * @return Java Heap memory usage in MB
     */
    private Integer calculateJavaHeapMemoryUsage() {
        // Used bytes are the currently allocated heap minus its free part, and integer division
        // floors the result, so 31,457,279 bytes reports 29.
        return (int) ((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / (1024 * 1024));
    }

    @ReactMethod
    public void appsFlyerInitialized() {
        mRNHelper.appsFlyerInitialized();
    }

    @ReactMethod
    public void isAppsFlyerTrackingEnabled(Promise promise) {
        promise.resolve(mInstallTrackerEOSConfig.isAppsFlyerEnabled());
    }

    @ReactMethod
    public void areNotificationsEnabled(Promise promise) {
        promise.resolve(mWords2UserPreferences.areNotificationsEnabled());
    }

    @ReactMethod
    public void onListenersRegistered(final Promise promise) {
        UIUtils.runOnUIThread(new ListenersRegisteredRunnable(this, promise));
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only the three types registered in onReactContextInitialized arrive here. Each one
        // triggers a full property push, and any other type falls through to the empty default.
        switch(event.getEventType()) {
            case FACEBOOK_STATUS_CHANGED:
            case AUTH_CONTEXT_SET:
            case PN_TOKEN_CHANGED:
                mRNHelper.sendAppProperties();
                break;

            default:
                break;
        }
    }

    @Override
    public void onReactContextInitialized(ReactContext context) {
        // The subscription waits until the React context exists, so the property pushes in
        // onEventDispatched only start after initialization.
        EventBus.getInstance().registerEvent(new Event.Type[]
                {
                        Event.Type.FACEBOOK_STATUS_CHANGED,
                        Event.Type.AUTH_CONTEXT_SET,
                        Event.Type.PN_TOKEN_CHANGED,
                }, this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // The null check guards the listener removal. Deregistering from EventBus afterwards stops
        // further property pushes to the destroyed instance.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.removeReactInstanceEventListener(this);
        }

        EventBus.getInstance().deregisterHandler(this);
    }

    @ReactMethod
    public void logout(boolean showAlert, final Promise promise) {
        UIUtils.runOnUIThread(new LogoutAndResolveRunnable(this, promise));
    }

    @ReactMethod
    public void finishLogout() {
        UIUtils.runOnUIThread(new LogoutRunnable(this));
    }

    @ReactMethod
    public void dismissSecondary() {
        UIUtils.runOnUIThread(new DismissSecondaryRunnable(this));
    }

    @ReactMethod
    public void requestPushNotifPermission(final Promise promise) {
        final Activity currentActivity = mApplication.getCurrentActivity();
        // Without a live activity no permission request can be made, so false is resolved instead.
        if (currentActivity == null || currentActivity.isFinishing()) {
            promise.resolve(Boolean.FALSE);
            return;
        }

        String[] permissions = new String[]{ Manifest.permission.POST_NOTIFICATIONS };
        // The request is asynchronous, so true is resolved as soon as it is issued and says
        // nothing about whether the user grants it. Request code 1 is the value the activity's
        // permission-result callback receives.
        ActivityCompat.requestPermissions(currentActivity, permissions,  1);
        promise.resolve(Boolean.TRUE);
    }

    @ReactMethod
    public void dismissSplashScreen() {
        // Posted to the UI thread with this module, like the other UI-facing actions.
        UIUtils.runOnUIThread(new HideSplashTask(this));
    }
}
