/*
 * Forwards two JavaScript calls unchanged to the injected TapjoyManager, so the constructor's
 * injection must fill mTapjoyManager before either method is used.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.tapjoy.domain.TapjoyManager;

import javax.inject.Inject;

public class RNTapjoyBridge extends ReactContextBaseJavaModule {

    @Inject public TapjoyManager mTapjoyManager;

    public RNTapjoyBridge(ReactApplicationContext reactContext) {
        super(reactContext);

        W2ComponentProvider.get().inject(this);
    }

    @ReactMethod
    public void connectToTapjoy(String appID, boolean isProductMode) {
        // appID and isProductMode are passed through as given; this bridge adds no checks of its
        // own.
        mTapjoyManager.connectToTapjoy(appID, isProductMode);
    }

    @ReactMethod
    public void displayOfferwallWithPlacement(String placement) {
        mTapjoyManager.displayOfferwallWithPlacement(placement);
    }

    @Override
    public String getName() {
        // Module name under which JavaScript finds these methods.
        return "RNTapjoyBridge";
    }
}
