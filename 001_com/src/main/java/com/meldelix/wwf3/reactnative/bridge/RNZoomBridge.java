/*
 * Connects the React Native side to the native zoom session held by Words2ZoomController. Each
 * message from JavaScript is handed to the session's parseLine. Changes to the zoom.connected
 * observable are copied into the session's React Native connection flag. Both paths look the
 * session up afresh each time and do nothing when it is null.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.wwf3.reactnative.RNObservableBoolean;
import com.meldelix.words2.zoom.data.ZoomClientSession;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

public class RNZoomBridge extends ReactContextBaseJavaModule {
    private static final String RN_OBSERVABLE_ZOOM_CONNECTED = "zoom.connected";

    /**
     * Observable registered under "zoom.connected" with an initial value of false; this class only
     * observes it and never sets it.
     */
    private RNObservable<Boolean> mZoomConnected = new RNObservableBoolean(RN_OBSERVABLE_ZOOM_CONNECTED, false);
    private RNObservable.RNObserver<Boolean> mZoomConnectedObserver = new RNObservable.RNObserver<Boolean>()
    {
        @Override
        public void onValueChanged(Boolean newValue)
        {
            ZoomClientSession nativeZoomSession = getNativeZoomSession();

            if (nativeZoomSession != null) {
                nativeZoomSession.setIsReactNativeZoomConnected(newValue);
            }
        }
    };

    public RNZoomBridge(ReactApplicationContext reactContext) {
        super(reactContext);

        // Registered once per bridge instance, so each later value change is pushed to whatever
        // session exists at that moment.
        mZoomConnected.addObserver(mZoomConnectedObserver);
    }

    private ZoomClientSession getNativeZoomSession()
    {
        // May return null, so every caller checks before use.
        return Words2ZoomController.getInstance().getZoomSession();
    }

    @Override
    public String getName()
    {
        return "RNZoomBridge";
    }

    @ReactMethod
    public void processMessage(String message) {
        ZoomClientSession nativeZoomSession = getNativeZoomSession();

        if (nativeZoomSession != null) {
            nativeZoomSession.parseLine(message);
        }
    }
}
