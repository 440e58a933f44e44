/*
 * Lets React Native JavaScript control popups under the name "RNHybridPopupBridge", with the work
 * carried out by an injected IDelegate. The constructor injects three fields through the app
 * component, and the methods here call through mDelegate. Every bridge method, including the two
 * that take a Promise, queues its delegate call on the UI thread with UIUtils.runOnUIThread. Calls
 * therefore return to JavaScript before the delegate runs, and the delegate must settle any
 * Promise itself.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;

import javax.inject.Inject;

public class RNHybridPopupBridge extends ReactContextBaseJavaModule {
    /**
     * Receives each forwarded popup call. Popup names pass through as plain strings with no checks
     * in this class.
     */
    public interface IDelegate {

        void schedulePopup(String popupName, Boolean shouldShow);

        void setShouldShowPopup(String popupName, Boolean shouldShow);

        void popupCompleted(String popupName);

        void dismissOnboardingDialog();

        void presentAfterPopups(String popupName);

        void presentPopup(String popupName);

        void requestNativePopupData(ReadableArray popupNames, Promise promise);

        void requestNativePopupReadiness(ReadableArray popupNames, Promise promise);

        void setStartUpPopupsEnabled(Boolean shouldAreEnabled);

    }

    @Inject
    ReactNativeEOSConfig mReactNativeEOSConfig;

    @Inject
    RNHelper mRNHelper;

    @Inject
    IDelegate mDelegate;

    public RNHybridPopupBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // Injecting in the constructor sets mDelegate before JavaScript can call any method.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        return "RNHybridPopupBridge";
    }

    @ReactMethod
    public void schedulePopup(String popupName, Boolean shouldBypassRules){
        // The Boolean stays boxed all the way through, so a null from JavaScript reaches the
        // delegate as null.
        UIUtils.runOnUIThread(() -> mDelegate.schedulePopup(popupName, shouldBypassRules));
    }

    @ReactMethod
    public void setShouldShowPopup(String popupName, Boolean shouldShow){
        UIUtils.runOnUIThread(() -> mDelegate.setShouldShowPopup(popupName, shouldShow));
    }

    @ReactMethod
    public void popupCompleted(String popupName){
        UIUtils.runOnUIThread(() -> mDelegate.popupCompleted(popupName));
    }

    @ReactMethod
    public void dismissOnboardingDialog(){
        UIUtils.runOnUIThread(() -> mDelegate.dismissOnboardingDialog());
    }

    @ReactMethod
    public void presentAfterPopups(String popupName) {
        UIUtils.runOnUIThread(() -> mDelegate.presentAfterPopups(popupName));
    }

    @ReactMethod
    public void presentPopup(String popupName) {
        UIUtils.runOnUIThread(() -> mDelegate.presentPopup(popupName));
    }

    @ReactMethod
    public void requestNativePopupData(ReadableArray popupNames, Promise promise) {
        // The Promise goes to the delegate on the UI thread and nothing here resolves or rejects
        // it, so the JavaScript caller waits until the delegate does.
        UIUtils.runOnUIThread(() -> mDelegate.requestNativePopupData(popupNames, promise));
    }

    @ReactMethod
    public void requestNativePopupReadiness(ReadableArray popupNames, Promise promise) {
        UIUtils.runOnUIThread(() -> mDelegate.requestNativePopupReadiness(popupNames, promise));
    }

    @ReactMethod
    public void setStartUpPopupsEnabled(Boolean shouldAreEnabled){
        // The flag passes through boxed, the same as the other Boolean arguments in this class.
        UIUtils.runOnUIThread(() -> mDelegate.setStartUpPopupsEnabled(shouldAreEnabled) );
    }

}
