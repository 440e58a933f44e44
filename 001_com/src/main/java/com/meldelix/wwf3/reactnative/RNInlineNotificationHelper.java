/*
 * Static helpers that build a payload map and pass it to RNHelper.sendEvent, so payloads are
 * queued until React Native can receive events. An optional prefix key is included only when it is
 * non-null.
 */
package com.meldelix.wwf3.reactnative;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meldelix.wwf3.W2ComponentProvider;

public class RNInlineNotificationHelper {

    public static void handleLocalNotifAction(String notifId, String prefix) {
        RNHelper mRNHelper = W2ComponentProvider.get().provideRNHelper();
        WritableMap params = new WritableNativeMap();
        params.putString("id", notifId);
        if (prefix != null) {
            params.putString("prefix", prefix);
        }
        mRNHelper.sendEvent("handleRNLocalNotificationAction", params);
    }

    public static void showInlineNotif(String id, String prefix) {
        RNHelper mRNHelper = W2ComponentProvider.get().provideRNHelper();
        WritableMap params = new WritableNativeMap();
        params.putString("id", id);
        if (prefix != null) {
            params.putString("prefix", prefix);
        }
        mRNHelper.sendEvent("showRNInlineNotif", params);
    }

    /**
     * Ids are sent as doubles, so they reach JavaScript as numbers. showChat is present only when
     * true, so JS sees it missing rather than false.
     */
    public static void showRNGameInlineNotif(String message, long gameId, long userId, boolean showChat) {
        RNHelper mRNHelper = W2ComponentProvider.get().provideRNHelper();
        WritableMap params = new WritableNativeMap();
        params.putString("type", "Game");
        params.putString("message", message);
        params.putDouble("gameId", gameId);
        params.putDouble("userId", userId);
        if (showChat) {
            params.putBoolean("showChat", showChat);
        }
        mRNHelper.sendEvent("showInlineNotif", params);
    }

    /**
     * Carries only a type key, with no id or message.
     */
    public static void showRNSCBotInlineNotif() {
      RNHelper mRNHelper = W2ComponentProvider.get().provideRNHelper();
      WritableMap params = new WritableNativeMap();
      params.putString("type", "SoloChallengeBotUnlock");
      mRNHelper.sendEvent("showInlineNotif", params);
    }
}
