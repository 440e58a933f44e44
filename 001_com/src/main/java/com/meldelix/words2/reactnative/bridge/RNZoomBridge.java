/*
 * Links React Native to the native zoom session held by the Words2ZoomController singleton.
 * Messages from JavaScript are handed to that session's line parser. Changes to a boolean
 * observable named zoom.connected are copied onto the session. When no session exists, both paths
 * do nothing.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableBoolean;
import com.meldelix.words2.zoom.data.ZoomClientSession;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

public class RNZoomBridge extends ReactContextBaseJavaModule {
  private static final String RN_OBSERVABLE_ZOOM_CONNECTED = "zoom.connected";
  /**
   * Starts false; the observer added in the constructor forwards each later value to the current
   * native session.
   */
  private RNObservable<Boolean> mZoomConnected = new RNObservableBoolean(RN_OBSERVABLE_ZOOM_CONNECTED, false);
  private RNObservable.RNObserver<Boolean> mZoomConnectedObserver = new RNObservable.RNObserver<Boolean>() {
    @Override
    public void onValueChanged(Boolean value) {
      ZoomClientSession zoomSession = getNativeZoomSession();
      if (zoomSession != null) {
        zoomSession.setIsReactNativeZoomConnected(value);
      }
    }
  };

  public RNZoomBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    mZoomConnected.addObserver(mZoomConnectedObserver);
  }

  /**
   * Looks the session up afresh on each call, so a session that was replaced or cleared in the
   * controller is picked up without rebuilding the bridge.
   */
  private ZoomClientSession getNativeZoomSession () {
    Words2ZoomController controller = Words2ZoomController.getInstance();
    ZoomClientSession session = controller.getZoomSession();
    return session;
  }

  @ReactMethod
  public void processMessage(String message) {
    ZoomClientSession nativeZoomSession = getNativeZoomSession();

    if (nativeZoomSession != null) {
      nativeZoomSession.parseLine(message);
    }
  }

  @Override
  public String getName()
  {
    return "RNZoomBridge";
  }
}
