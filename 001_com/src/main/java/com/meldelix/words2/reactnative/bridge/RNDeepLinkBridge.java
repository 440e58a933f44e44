/*
 * Forwards deep link events from React Native JS to W2DeepLinkManager. Most calls pass straight
 * through. handleParameters first converts the JS map into an org.json object, and
 * dismissGameBoard hands its promise to the manager on the UI thread for the manager to settle.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.JsonObject;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNUtilityHelper;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class RNDeepLinkBridge extends ReactContextBaseJavaModule {

    // <editor-fold desc="Injections">
    @Inject
    RNUtilityHelper mRNUtilityHelper;

    @Inject
    ExceptionLogger mExceptionLogger;

    @Inject
    W2DeepLinkManager mDeepLinkManager;
    // </editor-fold>

    public RNDeepLinkBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    // <editor-fold desc="RN DeepLink Bridge">
    @ReactMethod
    public void handleMercuryLink(String mercuryLink) {
        mDeepLinkManager.handleRNMercuryLink(mercuryLink);
    }

    // Deep Link Functions
    @ReactMethod
    public void handleParameters(ReadableMap params) {
        // Two-step conversion: the helper turns the ReadableMap into a Gson JsonObject, which is
        // serialised and reparsed because the manager takes an org.json JSONObject. For example, a
        // map {type: "x"} becomes the string {"type":"x"} and is parsed back with the same keys.
        try {
            JsonObject primaryJson = mRNUtilityHelper.toJsonObject(params);
            JSONObject jsonObject = new JSONObject(primaryJson.toString());
            mDeepLinkManager.handleRNParams(jsonObject);

        } catch (JSONException e) {
            // A parse failure is only logged. The method has no promise, so JS is not told and the
            // manager is not called.
            mExceptionLogger.caughtException(e);
        }
    }

    @ReactMethod
    public void didProcessDeepLink(String deepLinkType, Boolean result) {
        mDeepLinkManager.didProcessDeepLinkRN(deepLinkType, result);
    }

    @ReactMethod
    public void dismissGameBoard(Promise promise) {
        UIUtils.runOnUIThread(() -> mDeepLinkManager.dismissGameBoard(promise));
    }

    @Override
    public String getName() {
        return "RNDeepLinkBridge";
    }
    // </editor-fold>
}
