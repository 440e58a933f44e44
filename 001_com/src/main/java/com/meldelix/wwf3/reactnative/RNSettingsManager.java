/*
 * Holds the app's on/off settings as boolean observables that are shared with JS and backed by
 * SharedPreferences. The constructor injects its dependencies. For each setting, createObservable
 * seeds an observable from a stored key, registers it under a "settings." name without notifying
 * JS, and attaches an observer built from the same preference store and key. Getters return the
 * observable's current value, and setters pass the new value to the observable's single-argument
 * set. Fast-play notifications use FastModeManager's store; every other setting uses the user
 * preferences.
 */
package com.meldelix.wwf3.reactnative;

import android.content.SharedPreferences;

import com.chartboost.heliumsdk.impl.qy1;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.fastmode.domain.FastModeManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides methods to keep settings preferences in sync with the RN module
 */
@Singleton
public class RNSettingsManager {

    @Inject Words2Application mApplication;
    @Inject public Words2UserPreferences mUserPreferences;
    @Inject public FastModeManager mFastModeManager;

    /**
     * RNObservable keeps its observers only through weak references, so this list holds the strong
     * references that keep each observer alive.
     */
    public List<RNObservable.RNObserver<Boolean>> mObservers = new ArrayList<>();
    public RNObservableBoolean mGameSoundEnabled;
    public RNObservableBoolean mNotificationSoundEnabled;
    public RNObservableBoolean mVibrationEnabled;
    public RNObservableBoolean mWordOfTheDayNotifs;
    public RNObservableBoolean mSoloChallengeNotifs;
    public RNObservableBoolean mOnlineFriendsNotifs;
    public RNObservableBoolean mChatNotifs;
    public RNObservableBoolean mFastPlayNotifs;

    @Inject
    public RNSettingsManager() {
        // Self-injection has to run first because the calls below read mUserPreferences and
        // mFastModeManager.
        W2ComponentProvider.get().inject(this);

        mGameSoundEnabled = createObservable("settings.soundEnabled", "SoundsEnabled", mUserPreferences.getSharedPreferences());
        mNotificationSoundEnabled = createObservable("settings.notificationSoundEnabled", "NotificationSoundsEnabled", mUserPreferences.getSharedPreferences());
        mVibrationEnabled = createObservable("settings.vibrationEnabled", "NotificationVibrationEnabled", mUserPreferences.getSharedPreferences());
        mWordOfTheDayNotifs = createObservable("settings.wordOfTheDayNotifsOptIn", "WordOfTheDayEnabled", mUserPreferences.getSharedPreferences());
        mSoloChallengeNotifs = createObservable("settings.soloChallengeNotifsOptIn", "SoloSeriesNotificationsEnabled", mUserPreferences.getSharedPreferences());
        mOnlineFriendsNotifs = createObservable("settings.onlineFriendsNotifsOptIn", "OnlineFriendsNotificationsEnabled", mUserPreferences.getSharedPreferences());
        // Only kept in sync with the stored preference; not read by this class
        createObservable("settings.soloChallengeAutoStartOptIn", "AutoStartEnabled", mUserPreferences.getSharedPreferences());
        // Only kept in sync with the stored preference; not read by this class
        createObservable("settings.memoriesOptIn", "MemoriesEnabled", mUserPreferences.getSharedPreferences());
        mChatNotifs = createObservable("settings.chatNotifsOptIn", "ChatNotificationsEnabled", mUserPreferences.getSharedPreferences());
        // Fast-play notifications are read from and observed on FastModeManager's preferences
        // instead of the user preferences.
        mFastPlayNotifs = createObservable("settings.fastPlayNotifsOptIn", "FastPlayNotificationsEnabled", mFastModeManager.getSharedPreferences());
    }

    public final RNObservableBoolean createObservable(String observableName, String storedPropertyName, SharedPreferences prefs) {
        // A missing key counts as enabled, so on a fresh install every setting starts as true.
        boolean value = prefs.getBoolean(storedPropertyName, true);
        // Passing false skips the initial push of the value to JS during registration.
        RNObservableBoolean observable = new RNObservableBoolean(observableName, value, false);
        qy1 observer = new qy1(prefs, storedPropertyName);

        mObservers.add(observer);
        observable.addObserver(observer);
        return observable;
    }

    public boolean isGameSoundEnabled() {
        // The value is seeded from a primitive boolean, so unboxing starts from a non-null value.
        return mGameSoundEnabled.get();
    }

    public boolean isNotificationSoundEnabled() {
        return mNotificationSoundEnabled.get();
    }

    public boolean isVibrationEnabled() {
        return mVibrationEnabled.get();
    }

    public boolean optedIntoChatNotifs() {
        return mChatNotifs.get();
    }

    public boolean optedIntoFastPlayNotifs() {
        return mFastPlayNotifs.get();
    }

    public boolean optedIntoOnlineFriendsNotifs() {
        return mOnlineFriendsNotifs.get();
    }

    public boolean optedIntoSoloChallengeNotifs() {
        return mSoloChallengeNotifs.get();
    }

    public boolean optedIntoWordOfTheDayNotifs() {
        return mWordOfTheDayNotifs.get();
    }

    public void setGameSoundEnabled(boolean isEnabled) {
        // set queues the update to the UI thread, so isGameSoundEnabled called right after it may
        // still return the old value.
        mGameSoundEnabled.set(isEnabled);
    }

    public void setNotificationSoundEnabled(boolean isEnabled) {
        mNotificationSoundEnabled.set(isEnabled);
    }

    public void setOptedIntoFastPlayNotifs(boolean isEnabled) {
        mFastPlayNotifs.set(isEnabled);
    }

    public void setOptedIntoOnlineFriendsNotifs(boolean isEnabled) {
        mOnlineFriendsNotifs.set(isEnabled);
    }

    public void setOptedIntoSoloChallengeNotifs(boolean isEnabled) {
        mSoloChallengeNotifs.set(isEnabled);
    }

    public void setOptedIntoWordOfTheDayNotifs(boolean isEnabled) {
        mWordOfTheDayNotifs.set(isEnabled);
    }

    public void setVibrationEnabled(boolean isEnabled) {
        mVibrationEnabled.set(isEnabled);
    }
}
