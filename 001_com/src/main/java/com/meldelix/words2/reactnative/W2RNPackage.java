/*
 * Registers the app's native bridge modules and its one custom view manager with React Native.
 * React Native calls createNativeModules and createViewManagers with the application's
 * ReactApplicationContext. Each call builds new instances, so every bridge is constructed there
 * and receives that same context. JavaScript finds a module by the string its getName returns, not
 * by its place in the list, so the list order carries no lookup meaning.
 */
package com.meldelix.words2.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meldelix.wwf3.reactnative.bridge.AndroidKeyboardBehavior;
import com.meldelix.words2.reactnative.bridge.RNAchievementBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAdsBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.words2.reactnative.bridge.RNBadgesBridge;
import com.meldelix.words2.reactnative.bridge.RNChallengesBridge;
import com.meldelix.words2.reactnative.bridge.RNConversationBridge;
import com.meldelix.words2.reactnative.bridge.RNCreateGameBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge;
import com.meldelix.words2.reactnative.bridge.RNDailyLoginBonusBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDictionaryBridge;
import com.meldelix.words2.reactnative.bridge.RNEconomyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.reactnative.bridge.RNHybridPopupBridge;
import com.meldelix.words2.reactnative.bridge.RNInventoryBridge;
import com.meldelix.words2.reactnative.bridge.RNLapserInviteBridge;
import com.meldelix.wwf3.reactnative.bridge.RNLeaderboardBridge;
import com.meldelix.words2.reactnative.bridge.RNLoggingBridge;
import com.meldelix.words2.reactnative.bridge.RNMysteryBoxBridge;
import com.meldelix.wwf3.reactnative.bridge.RNObservableBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPerformanceBridge;
import com.meldelix.words2.reactnative.bridge.RNPracticeModeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNProfileBridge;
import com.meldelix.words2.reactnative.bridge.RNReferralsBridge;
import com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge;
import com.meldelix.words2.reactnative.bridge.RNSocialBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoundBridge;
import com.meldelix.words2.reactnative.bridge.RNStreaksBridge;
import com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge;
import com.meldelix.wwf3.reactnative.bridge.RNWithFriendsDeviceInfo;
import com.meldelix.wwf3.reactnative.bridge.RNZoomBridge;
import com.meldelix.words2.reactnative.imageCapInsets.RNTImageCapInsetManager;
import com.meldelix.wwf3.reactnative.bridge.RNAppLoadId;
import com.meldelix.wwf3.reactnative.bridge.RNGameboardBridge;
import com.meldelix.wwf3.reactnative.RNNotificationBridge;
import com.meldelix.wwf3.reactnative.bridge.RNZisSsoBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPGLBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNTapjoyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNRateMeBridge;

import java.util.Arrays;
import java.util.List;

/**
 * Plain ReactPackage with no state of its own; everything it hands out is created on each call
 * from the context argument.
 */
public class W2RNPackage implements ReactPackage {


    /**
     * Returns a fixed-size list from Arrays.asList, so the caller can read it, but adding or
     * removing entries throws UnsupportedOperationException. Building the list runs every bridge
     * constructor. RNAchievementBridge, for one, performs its dependency injection in its
     * constructor, so a failure there surfaces here when the package's modules are created.
     */
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The explicit NativeModule type argument gives the list the return type's element type,
        // whichever concrete bridge classes appear. A new bridge needs an entry here to be
        // reachable from JavaScript. Its getName must also differ from every other entry's,
        // because React Native keys its module registry by that name.
        return Arrays.<NativeModule>asList(
                new RNAchievementBridge(reactContext),
                new RNGameListBridge(reactContext),
                new RNSoloChallengeBridge(reactContext),
                new RNAppBridge(reactContext),
                new RNLoggingBridge(reactContext),
                new RNLeaderboardBridge(reactContext),
                new RNObservableBridge(reactContext),
                new RNSmartMatchBridge(reactContext),
                new RNSocialBridge(reactContext),
                new RNWithFriendsDeviceInfo(reactContext),
                new RNProfileBridge(reactContext),
                new RNCreateGameBridge(reactContext),
                new RNInventoryBridge(reactContext),
                new RNDailyLoginBonusBridge(reactContext),
                new RNZoomBridge(reactContext),
                new RNPracticeModeBridge(reactContext),
                new RNEconomyBridge(reactContext),
                new RNDeepLinkBridge(reactContext),
                new RNPerformanceBridge(reactContext),
                new RNHybridPopupBridge(reactContext),
                new RNAdsBridge(reactContext),
                new RNMysteryBoxBridge(reactContext),
                new RNBadgesBridge(reactContext),
                new RNReferralsBridge(reactContext),
                new RNWatchToEarnBridge(reactContext),
                new RNConversationBridge(reactContext),
                new RNDailyChallengeBridge(reactContext),
                new RNStreaksBridge(reactContext),
                new RNLapserInviteBridge(reactContext),
                new RNAuthBridge(reactContext),
                new RNChallengesBridge(reactContext),
                new RNSoundBridge(reactContext),
                new RNDictionaryBridge(reactContext),
                new RNAppLoadId(reactContext),
                new RNGameboardBridge(reactContext),
                new RNNotificationBridge(reactContext),
                new RNZisSsoBridge(reactContext),
                new RNPGLBridge(reactContext),
                new RNPartyBridge(reactContext),
                new RNTapjoyBridge(reactContext),
                new RNRateMeBridge(reactContext),
                new AndroidKeyboardBehavior(reactContext)
        );
    }

    /**
     * Supplies view managers for native UI components used from JavaScript; only the image
     * cap-inset manager is registered.
     */
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Unlike the modules above, RNTImageCapInsetManager takes no context; it is likewise
        // returned in a fixed-size list.
        return Arrays.<ViewManager>asList(
                new RNTImageCapInsetManager()
        );
    }

}
