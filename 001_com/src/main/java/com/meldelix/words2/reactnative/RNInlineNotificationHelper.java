/*
 * Builds JS payloads for in-app notifications and local-notification actions, then hands them to
 * RNHelper.sendEvent. They are queued until React Native can receive events.
 */
package com.meldelix.words2.reactnative;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meldelix.words2.W2ComponentProvider;

public class RNInlineNotificationHelper {
    public static void showRNGameInlineNotif(String notifStr, long gameId, long userId, boolean showChat) {
        RNHelper rnHelper = W2ComponentProvider.get().provideRNHelper();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("type", "Game");
        params.putString("message", notifStr);
        // Ids go over the bridge as doubles because WritableMap has no long setter.
        params.putDouble("gameId", gameId);
        params.putDouble("userId", userId);
        // The key is only present when the value is true, so JS sees either true or no key at all.
        if (showChat) {
            params.putBoolean("showChat", showChat);
        }
        // The Game and solo-challenge payloads share one event name and are told apart by their
        // type field.
        rnHelper.sendEvent("showInlineNotif", params);
    }

    public static void showRNSCBotInlineNotif() {
        RNHelper rnHelper = W2ComponentProvider.get().provideRNHelper();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("type", "SoloChallengeBotUnlock");
        rnHelper.sendEvent("showInlineNotif", params);
    }

    public static void showInlineNotif(String id, String prefix) {
        RNHelper rnHelper = W2ComponentProvider.get().provideRNHelper();
        WritableMap params = new WritableNativeMap();
        params.putString("id", id);
        // A null prefix leaves the key out, so JS gets no prefix entry instead of a null value.
        if (prefix != null) {
            params.putString("prefix", prefix);
        }
        rnHelper.sendEvent("showRNInlineNotif", params);
    }

    public static void handleLocalNotifAction(String id, String prefix) {
        RNHelper rnHelper = W2ComponentProvider.get().provideRNHelper();
        WritableMap params = new WritableNativeMap();
        params.putString("id", id);
        if (prefix != null) {
            params.putString("prefix", prefix);
        }
        rnHelper.sendEvent("handleRNLocalNotificationAction", params);
    }
}
