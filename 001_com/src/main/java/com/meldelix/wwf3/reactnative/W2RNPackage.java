/*
 * Registers this app's native modules and view managers with React Native. When React Native
 * builds its bridge it calls createNativeModules and createViewManagers. Every module built here
 * receives the same ReactApplicationContext, through which it reaches the JavaScript side. The
 * package holds no state, and every call creates fresh module objects, so modules cannot rely on
 * being shared across bridge rebuilds.
 */
package com.meldelix.wwf3.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meldelix.wwf3.reactnative.bridge.AndroidKeyboardBehavior;
import com.meldelix.wwf3.reactnative.bridge.RNAchievementBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAdsBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAppLoadId;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNConversationBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDictionaryBridge;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.reactnative.bridge.RNGameboardBridge;
import com.meldelix.wwf3.reactnative.bridge.RNHybridPopupBridge;
import com.meldelix.wwf3.reactnative.bridge.RNInventoryBridge;
import com.meldelix.wwf3.reactnative.bridge.RNLeaderboardBridge;
import com.meldelix.wwf3.reactnative.bridge.RNObservableBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPGLBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPerformanceBridge;
import com.meldelix.wwf3.reactnative.bridge.RNProfileBridge;
import com.meldelix.wwf3.reactnative.bridge.RNRateMeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNReferralsBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSocialBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoundBridge;
import com.meldelix.wwf3.reactnative.bridge.RNTapjoyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge;
import com.meldelix.wwf3.reactnative.bridge.RNWithFriendsDeviceInfo;
import com.meldelix.wwf3.reactnative.bridge.RNZisSsoBridge;
import com.meldelix.wwf3.reactnative.bridge.RNZoomBridge;
import com.meldelix.wwf3.reactnative.imageCapInsets.RNTImageCapInsetManager;

import java.util.Arrays;
import java.util.List;

public class W2RNPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(
                new RNAchievementBridge(reactContext),
                new RNGameListBridge(reactContext),
                new RNSoloChallengeBridge(reactContext),
                new RNAppBridge(reactContext),
                new RNLeaderboardBridge(reactContext),
                new RNObservableBridge(reactContext),
                new RNSocialBridge(reactContext),
                new RNWithFriendsDeviceInfo(reactContext),
                new RNProfileBridge(reactContext),
                new RNRateMeBridge(reactContext),
                new RNInventoryBridge(reactContext),
                new RNZoomBridge(reactContext),
                new RNDeepLinkBridge(reactContext),
                new RNPerformanceBridge(reactContext),
                new RNHybridPopupBridge(reactContext),
                new RNAdsBridge(reactContext),
                new RNReferralsBridge(reactContext),
                new RNWatchToEarnBridge(reactContext),
                new RNConversationBridge(reactContext),
                new RNDailyChallengeBridge(reactContext),
                new RNAuthBridge(reactContext),
                new RNSoundBridge(reactContext),
                new RNDictionaryBridge(reactContext),
                new RNAppLoadId(reactContext),
                new RNGameboardBridge(reactContext),
                new AndroidKeyboardBehavior(reactContext),
                new RNNotificationBridge(reactContext),
                new RNZisSsoBridge(reactContext),
                new RNPGLBridge(reactContext),
                new RNPartyBridge(reactContext),
                new RNTapjoyBridge(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
                new RNTImageCapInsetManager()
        );
    }
}
