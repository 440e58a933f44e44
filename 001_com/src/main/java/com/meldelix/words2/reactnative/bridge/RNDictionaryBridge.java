/*
 * Answers word-validity checks from React Native JS by asking the native game logic through
 * GameLogicCallbacks.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.jni.GameLogicCallbacks;

public class RNDictionaryBridge extends ReactContextBaseJavaModule {

    /**
     * No fields are injected, so the constructor only sets up the base module.
     */
    public RNDictionaryBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    // <editor-fold desc="RN Dictionary Bridge">

    @ReactMethod
    public void isValidWord(String word, String languageCode, Promise promise) {
        // The result depends on word alone; languageCode is not passed on.
        promise.resolve(GameLogicCallbacks.isValidWord(word));
    }

    @Override
    public String getName() {
        return "RNDictionaryBridge";
    }

    // </editor-fold>
}
