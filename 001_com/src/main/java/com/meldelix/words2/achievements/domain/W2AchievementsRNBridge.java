/*
 * Native side of the achievements bridge to React Native, with every feature turned off: most
 * methods do nothing, showBookDetailViewForLevel resolves its promise with false, and getVariables
 * resolves a map of fixed flags.
 */
package com.meldelix.words2.achievements.domain;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;

import javax.inject.Inject;

public class W2AchievementsRNBridge {
    @Inject
    public W2AchievementsRNBridge() {
    }

    public void showBookDetailViewForLevel(Double level, Promise promise) {
        // Resolves with false for every level, including null; the level is never read.
        promise.resolve(false);
    }

    public void showTierBrowserForAchievementId(Double achievementId) {
    }

    public void onFetchAchievementProgress(AchievementsResponse achievementsResponse) {
    }

    public void showAchievementList() {
    }

    public void toggleAchievementList() {
    }

    public void updateAchievementsListBadgeCount(int count) {
    }

    public void showAchievementMap() {
    }

    public void showProfileCardsForUsers(ReadableArray readableArray) {
    }

    public void toggleAchievementMap() {
    }

    public void updateAchievementsMapBadgeCount(int count) {
    }

    public void getVariables(Promise promise) {
        // A new map is built on each call and holds three fixed flags, of which only displayLevels
        // is true.
        WritableMap createMap = new WritableNativeMap();
        createMap.putBoolean("enabled", false);
        createMap.putBoolean("displayLevels", true);
        createMap.putBoolean("reactNativeEnabled", false);
        promise.resolve(createMap);
    }
}
