/*
 * Sends navigation requests to the React Native side. Each public method builds a map whose
 * "routeName" names the destination and may attach a nested "params" map. It then hands the map to
 * navigateWithPayload, which emits it as a "navigate" event through the RN helper from the
 * component provider. Routes with no arguments go through navigateToRoute, and the rest assemble
 * their params themselves.
 */
package com.meldelix.words2.reactnative;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.words2.W2ComponentProvider;

// This class contains methods that are used to navigate to various RN destinations.
public class RNNavigationHelper
{
    public static void navigateToRoute(String routeName) {
        navigateWithPayload(buildRouteMap(routeName));
    }

    /**
     * Every navigation in this class ends here, and a caller may also pass a hand-built map, which
     * is sent as is.
     */
    public static void navigateWithPayload(WritableMap map) {
        W2ComponentProvider.get().provideRNHelper().sendEvent("navigate", map);
    }

    public static void navigateToSecondaryStore(String taxonomyContext, String defaultTabKey) {
        // Hide the header.
        WritableMap coverNavPayload = buildRouteMap("SecondaryStore");
        WritableMap params = Arguments.createMap();
        params.putBoolean("hideHeader", true);
        params.putString("taxonomyContext", taxonomyContext);

        // A null tab key leaves "tabKey" out of params rather than sending a null entry.
        if (defaultTabKey != null) {
            params.putString("tabKey", defaultTabKey);
        }

        coverNavPayload.putMap("params", params);
        navigateWithPayload(coverNavPayload);
    }

    public static void navigateToChat(long userID, long gameID) {
        WritableMap chatNavPayload = buildRouteMap("Conversation");
        WritableMap params = Arguments.createMap();
        // IDs go in as doubles because the map carries JS numbers, so a long above 2^53, such as
        // 9007199254740993, arrives as 9007199254740992.
        params.putDouble("userId", userID);
        params.putDouble("gameId", gameID);
        chatNavPayload.putMap("params", params);
        navigateWithPayload(chatNavPayload);
    }

    public static void navigateToGameList() {
        navigateToRoute("GameList");
    }

    public static void navigateToSoloChallengeLadder() {
        navigateToRoute("SoloChallengeLadder");
    }

    public static void navigateToCurrentUserProfile() {
        navigateToRoute("TabbedProfile");
    }

    public static void navigateToProfile(long userId) {
        WritableMap profileNavPayload = buildRouteMap("PlayerProfile");
        WritableMap params = Arguments.createMap();
        params.putDouble("userId", userId);
        profileNavPayload.putMap("params", params);
        navigateWithPayload(profileNavPayload);
    }

    public static void navigateToInventory() {
        WritableMap profileNavPayload = buildRouteMap("TabbedProfile");
        // Here "initialTab" sits beside "routeName" at the top level instead of inside a params
        // map.
        profileNavPayload.putString("initialTab", "inventory");
        navigateWithPayload(profileNavPayload);
    }

    public static void navigateToDictionary(String word, long gameId) {
        WritableMap profileNavPayload = buildRouteMap("Dictionary");
        WritableMap params = Arguments.createMap();
        params.putDouble("gameId", gameId);
        params.putString("word", word);
        profileNavPayload.putMap("params", params);
        navigateWithPayload(profileNavPayload);
    }

    /**
     * Each call creates a new map, so no payload shares state with another.
     */
    private static WritableMap buildRouteMap(String routeName) {
        WritableMap routeMap = Arguments.createMap();
        routeMap.putString("routeName", routeName);
        return routeMap;
    }
}
