/*
 * Builds navigation requests for the React Native side and sends them as a "navigate" event. Each
 * request starts from createPayload, which puts the target screen under "routeName". Screen
 * arguments go either into a nested "params" map or, for the inventory, into a top-level key.
 * Every method ends in navigateWithPayload, which flattens the map, serializes it to JSON with
 * Gson and hands the string to the RNHelper obtained from W2ComponentProvider. Methods without
 * arguments go through navigateToRoute, so their payload holds only the route name.
 */
package com.meldelix.wwf3.reactnative;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.meldelix.wwf3.W2ComponentProvider;

/**
 * Provides helper methods to navigate to screens inside the React Native module
 */
public class RNNavigationHelper {
    /**
     * Returns a fresh map on each call, so callers can add keys without affecting any other
     * request.
     */
    public static WritableMap createPayload(String routeName) {
        WritableMap payload = Arguments.createMap();
        payload.putString("routeName", routeName);
        return payload;
    }

    public static void navigateToChat(long userId, long gameId) {
        WritableMap navigatePayload = createPayload("Conversation");
        WritableMap additionalPayload = Arguments.createMap();
        // Ids are sent as doubles because JS numbers are doubles; a long converts exactly up to
        // 2^53, so userId 42 reaches JS as 42.0 inside params.
        additionalPayload.putDouble("userId",userId);
        additionalPayload.putDouble("gameId",gameId);
        navigatePayload.putMap("params",additionalPayload);
        navigateWithPayload(navigatePayload);
    }

    public static void navigateToCurrentUserProfile() {
        navigateToRoute("TabbedProfile");
    }

    public static void navigateToDictionary(String dictionaryWord, long gameId) {
        WritableMap navigatePayload = createPayload("GameboardDictionary");
        WritableMap additionalPayload = Arguments.createMap();
        additionalPayload.putDouble("gameId",gameId);
        additionalPayload.putString("word", dictionaryWord);
        navigatePayload.putMap("params",additionalPayload);
        navigateWithPayload(navigatePayload);
    }

    public static void navigateToGameBoard() {
        navigateToRoute("Gameboard");
    }

    public static void navigateToGameList() {
        navigateToRoute("GameList");
    }

    public static void navigateToInventory() {
        WritableMap payload = createPayload("TabbedProfile");
        // Unlike the other routes, the tab choice sits beside routeName instead of under params,
        // giving {routeName: TabbedProfile, initialTab: inventory}.
        payload.putString("initialTab", "inventory");
        navigateWithPayload(payload);
    }

    public static void navigateToProfile(long userId) {
        WritableMap navigatePayload = createPayload("PlayerProfile");
        WritableMap additionalPayload = Arguments.createMap();
        additionalPayload.putDouble("userId",userId);
        navigatePayload.putMap("params",additionalPayload);
        navigateWithPayload(navigatePayload);
    }

    public static void navigateToRoute(String routeName) {
        WritableMap payload = createPayload(routeName);
        navigateWithPayload(payload);
    }

    public static void navigateToSecondaryStore(String taxonomyContext,
                                                String tabKey) {
        WritableMap navigatePayload = createPayload("SecondaryStore");
        WritableMap additionalPayload = Arguments.createMap();
        additionalPayload.putBoolean("hideHeader", true);
        additionalPayload.putString("taxonomyContext", taxonomyContext);
        // A null tabKey leaves the key out of params entirely instead of storing a null entry.
        if (tabKey != null) {
            additionalPayload.putString("tabKey", tabKey);
        }
        additionalPayload.putBoolean("isSecondaryScreen", true);
        navigatePayload.putMap("params",additionalPayload);
        navigateWithPayload(navigatePayload);
    }

    public static void navigateToSocialTab() {
        navigateToRoute("Social");
    }

    public static void navigateToSoloChallengeLadder() {
        navigateToRoute("SoloChallengeLadder");
    }

    public static void navigateWithPayload(WritableMap payload) {
        final Gson gson = new Gson();
        // toHashMap turns the nested params map into plain Java maps as well, so Gson serializes
        // the whole tree in one call.
        String json = gson.toJson(payload.toHashMap());
        W2ComponentProvider.get().provideRNHelper().sendEvent("navigate", json);
    }
}
