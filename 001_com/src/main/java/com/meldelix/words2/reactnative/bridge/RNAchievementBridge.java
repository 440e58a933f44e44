/*
 * Exposes achievement screens and data to JavaScript as RNAchievementBridge, forwarding most calls
 * to an injected W2AchievementsRNBridge. Level-up notices go to Words2Callbacks instead. Fetched
 * progress arrives as a ReadableMap, is turned into a JsonObject, and is then mapped by Gson into
 * an AchievementsResponse before being forwarded.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;
import com.meldelix.words2.achievements.domain.W2AchievementsRNBridge;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;

public class RNAchievementBridge extends ReactContextBaseJavaModule {

    /**
     * The fields are package-private so RNAchievementBridge_MembersInjector can assign them, and
     * they stay null until the constructor's inject call.
     */
    @Inject @Named("wf_autovalue_gson") Gson mGson;
    @Inject RNHelper mRNHelper;
    @Inject RNUtilityHelper mRNUtilityHelper;
    @Inject W2AchievementsRNBridge mBridge;
    @Inject ExceptionLogger mExceptionLogger;

    public RNAchievementBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        return "RNAchievementBridge";
    }

    @ReactMethod
    public void showAchievementList() {
        this.mBridge.showAchievementList();
    }

    @ReactMethod
    public void showAchievementMap() {
        this.mBridge.showAchievementMap();
    }

    @ReactMethod
    public void toggleAchievementMap() {
        this.mBridge.toggleAchievementMap();
    }

    @ReactMethod
    public void toggleAchievementList() {
        this.mBridge.toggleAchievementList();
    }

    @ReactMethod
    public void informGameboardPlayerLeveledUp() {
        Words2Callbacks.onLevelUp();
    }

    /**
     * This method never settles the promise itself; that is left to mBridge.
     */
    @ReactMethod
    public void getVariables(Promise promise) {
        this.mBridge.getVariables(promise);
    }

    @ReactMethod
    public void showProfileCardsForUsers(ReadableArray userIds) {
        this.mBridge.showProfileCardsForUsers(userIds);
    }

    /**
     * JavaScript numbers arrive as Double, so ids and levels are passed on in that form.
     */
    @ReactMethod
    public void showTierBrowserForAchievementId(Double achievementId) {
        this.mBridge.showTierBrowserForAchievementId(achievementId);
    }

    @ReactMethod
    public void showBookDetailViewForLevel(Double level, Promise promise) {
        this.mBridge.showBookDetailViewForLevel(level, promise);
    }

    /**
     * Conversion has two steps: RNUtilityHelper builds a Gson JsonObject from the map, then the
     * named Gson instance maps it onto AchievementsResponse. A JSONException from conversion, or a
     * NullPointerException anywhere in the chain, is logged and swallowed. In that case mBridge is
     * not called and JavaScript sees no error.
     */
    @ReactMethod
    public void onFetchAchievementProgress(ReadableMap response) {
        try {
            JsonObject responseJsonObject = mRNUtilityHelper.toJsonObject(response);
            AchievementsResponse achievementsResponse = this.mGson.fromJson(responseJsonObject, AchievementsResponse.class);
            this.mBridge.onFetchAchievementProgress(achievementsResponse);
        } catch (NullPointerException | JSONException exception) {
            this.mExceptionLogger.caughtException(exception);
        }
    }

}
