/*
 * Stand-in for react-native-gesture-handler's RNGestureHandlerEnabledRootView: a React root view whose
 * touches go through the gesture handler. No JavaScript runs here, so it is a plain ReactRootView.
 */
package com.swmansion.gesturehandler.react;

import android.content.Context;
import com.facebook.react.ReactRootView;

public class RNGestureHandlerEnabledRootView extends ReactRootView {
  public RNGestureHandlerEnabledRootView(Context context) {
    super(context);
  }
}
