/*
 * Lets React Native JavaScript ask the module RNDictionaryBridge whether a word is valid; the
 * answer comes from GameLogicCallbacks.isValidWord.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.jni.GameLogicCallbacks;

public class RNDictionaryBridge extends ReactContextBaseJavaModule {
  public RNDictionaryBridge(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNDictionaryBridge";
  }

  @ReactMethod
  public void isValidWord(final String word, final String language, final Promise promise) {
    // The promise is resolved before the method returns, with whatever Boolean the callback gives.
    final Boolean response = GameLogicCallbacks.isValidWord(word);
    promise.resolve(response);
  }
}
