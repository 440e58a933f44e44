/*
 * Tells Dagger which Words3 class to use wherever code asks for one of the shared abstract types.
 * These cover the dependency, deep link, fragment and shortcut managers, the game mode data
 * helper, the UX activity navigator, and the delegates of the React Native bridges. Each @Binds
 * method maps its return type to its single parameter type, which must be a subtype of it. Dagger
 * then builds that parameter type through its own binding. No factory code is written for these;
 * the mapping lives entirely in the method signatures.
 */
package com.meldelix.wwf3;
import com.meldelix.words2.FragmentManager;

import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.wwf3.dependency.domain.W3DependencyManager;
import com.meldelix.wwf3.game.gameboard.IGameModeDataHelper;
import com.meldelix.wwf3.gameboard.W3GameModeDataHelper;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.W3RNAuthBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.reactnative.bridge.RNHybridPopupBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNSoloChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate;
import com.meldelix.wwf3.shortcut.W2ShortcutManager;
import com.meldelix.wwf3.shortcut.domain.W3ShortcutManager;

import dagger.Binds;
import dagger.Module;

@Module(includes = {
    Words3AppDxModule.Declarations.class,
})
public class Words3AppDxModule {
    @Module
    public interface Declarations {
        /**
         * Binding any of these return types again in another module of the same component makes
         * Dagger report a duplicate binding.
         */
        @Binds DependencyManager bindDependencyManager(W3DependencyManager dependencyManager);
        @Binds W2DeepLinkManager bindW2DeepLinkManager(W3DeepLinkManager deepLinkManager);
        @Binds FragmentManager bindFragmentManager(W3FragmentManager fragmentManager);
        @Binds IGameModeDataHelper bindGameModeDataHelper(W3GameModeDataHelper iW3GameModeDataHelper);
        @Binds W2ShortcutManager bindShortcutManager(W3ShortcutManager shortcutManager);
        @Binds RNPartyBridge.IDelegate bindPartyBridgeDelegate(W3PartyBridgeDelegate w3PartyBridgeDelegate);
        @Binds Words2UXActivityNavigator bindUXActivityNavigator(Words3UXActivityNavigator navigator);
        @Binds RNSoloChallengeBridge.IDelegate bindSoloChallengeBridgeDelegate(W3RNSoloChallengeBridgeDelegate w3rnSoloChallengeBridgeDelegate);
        @Binds RNDailyChallengeBridge.IDelegate bindDailyChallengeBridgeDelegate(W3RNDailyChallengeBridgeDelegate w3rnDailyChallengeBridgeDelegate);
        @Binds RNHybridPopupBridge.IDelegate bindScheduledPopupBridgeDelegate(W3RNHybridPopupBridgeDelegate w3rnHybridPopupBridgeDelegate);
        @Binds RNGameListBridge.IDelegate bindGameListBridgeDelegate(W3RNGameListBridgeDelegate w3rnGameListBridgeDelegate);
        @Binds RNAuthBridge.IDelegate bindAuthBridgeDelegate(W3RNAuthBridgeDelegate w3rnAuthBridgeDelegate);
        @Binds RNWatchToEarnBridge.IDelegate bindWatchToEarnBridgeDelegate(W3RNWatchToEarnBridgeDelegate w3rnWatchToEarnBridgeDelegate);
        /**
         * Two different types share the simple name RNDataSyncHelper. The return type is the one
         * nested in RNHelper, the parameter is the class from the bridge package, and the second
         * must implement or extend the first.
         */
        @Binds RNHelper.RNDataSyncHelper bindRNDataSyncHelper(RNDataSyncHelper rnDataSyncHelper);
    }
}
