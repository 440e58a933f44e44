/*
 * Exposes one React Native method that forwards a level-up notice to the static
 * Words2Callbacks.onLevelUp, with no arguments and no result.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.jni.Words2Callbacks;

/**
 * Lets React Native notify the native side when the player has leveled up.
 */
public class RNAchievementBridge extends ReactContextBaseJavaModule {

    public RNAchievementBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNAchievementBridge";
    }

    @ReactMethod
    public void informGameboardPlayerLeveledUp() {
        // Runs on the thread the bridge calls on, with no switch to the UI thread.
        Words2Callbacks.onLevelUp();
    }
}
