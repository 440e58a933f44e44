/*
 * Exposes deep-link handling to React Native JavaScript as the module RNDeepLinkBridge. Its
 * methods forward link parameters, processing results and link URLs to W2DeepLinkManager, or post
 * a game-board dismissal to the UI thread. The constructor injects all three fields, so they are
 * set before any method can run.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.chartboost.heliumsdk.impl.DismissGameBoardRunnable;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.JsonElement;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class RNDeepLinkBridge extends ReactContextBaseJavaModule {

  @Inject
  public RNUtilityHelper mRNUtilityHelper;
  @Inject
  public ExceptionLogger mExceptionLogger;
  @Inject
  public W2DeepLinkManager mDeepLinkManager;

  public RNDeepLinkBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    W2ComponentProvider.get().inject(this);
  }

  @Override
  public String getName() {
    return "RNDeepLinkBridge";
  }

  @ReactMethod
  public void handleParameters(ReadableMap parameters) {
    JsonElement json;
    JSONObject jsonObject;
    try {
      // The ReadableMap becomes a Gson tree, is printed as JSON text and is parsed again as the
      // org.json JSONObject that handleRNParams takes. A JSONException from that parse or from
      // handleRNParams is logged and the parameters are dropped; other exceptions propagate to
      // React Native.
      json = mRNUtilityHelper.toJsonObject(parameters);
      jsonObject = new JSONObject(json.toString());

      mDeepLinkManager.handleRNParams(jsonObject);
    } catch (JSONException exceptionDetail) {
      mExceptionLogger.caughtException(exceptionDetail);
    }
  }

  @ReactMethod
  public void didProcessDeepLink(String externalUrl, Boolean wasDeepLinkCreated) {
    mDeepLinkManager.didProcessDeepLinkRN(externalUrl, wasDeepLinkCreated);
  }

  @ReactMethod
  public void dismissGameBoard(Promise callback) {
    // The promise is handed to the runnable; this method itself never resolves or rejects it.
    UIUtils.runOnUIThread(new DismissGameBoardRunnable(this, callback));
  }

  @ReactMethod
  public void handleMercuryLink(String mercuryUrl) {
    mDeepLinkManager.handleRNMercuryLink(mercuryUrl);
  }
}
