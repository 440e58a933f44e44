/*
 * Registers a React Native module named "RNConversationBridge" that exposes no methods to
 * JavaScript and only keeps the context given to its constructor.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNConversationBridge extends ReactContextBaseJavaModule {
  @Override
  public String getName() {
    return "RNConversationBridge";
  }

  public RNConversationBridge(ReactApplicationContext reactContext) {
    super(reactContext);
  }
}
