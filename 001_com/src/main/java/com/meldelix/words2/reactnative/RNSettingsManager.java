/*
 * Exposes thirteen user settings as RNObservableBoolean values, each backed by one key in a
 * SharedPreferences store, so that changing a value through a setter also writes it back to disk.
 * The constructor first fills the injected stores through W2ComponentProvider, then binds each
 * setting. Binding reads the stored value, wraps it in an observable under a "settings." name, and
 * registers an observer that persists every later change. Eleven settings use the user preferences
 * store; match-of-the-day and fast-play use the stores of their own managers. The getters and
 * setters only delegate to these observables.
 */
package com.meldelix.words2.reactnative;
import com.meldelix.wwf3.reactnative.RNObservableBoolean;

import android.content.SharedPreferences;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayStorage;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RNSettingsManager {

    @Inject Words2Application application;
    @Inject Words2UserPreferences userPreferences;
    @Inject MatchOfTheDayStorage matchOfTheDayStorage;
    @Inject FastModeManager fastModeManager;

    /**
     * Each of these fields is assigned once in the constructor and is null before that, so a
     * getter or setter called on a half-built instance would throw NullPointerException.
     */
    private RNObservableBoolean gameSoundEnabled;
    private RNObservableBoolean notificationSoundEnabled;
    private RNObservableBoolean vibrationEnabled;
    private RNObservableBoolean wordOfTheDayNotifs;
    private RNObservableBoolean soloChallengeNotifs;
    private RNObservableBoolean moveNotifs;
    private RNObservableBoolean onlineFriendsNotifs;
    private RNObservableBoolean soloChallengeAutoStart;
    private RNObservableBoolean memoriesNotifs;
    private RNObservableBoolean chatNotifs;
    private RNObservableBoolean miscNotifs;
    private RNObservableBoolean matchOfTheDayNotifs;
    private RNObservableBoolean fastPlayNotifs;

    /**
     * Holds a reference to every persisting observer created in bindBooleanPreference, one per
     * setting, for as long as the manager lives.
     */
    List<RNObservable.RNObserver<Boolean>> observers = new ArrayList<>();

    public boolean isGameSoundEnabled() {
        return gameSoundEnabled.get();
    }

    /**
     * This setter stores nothing itself; the value reaches disk only through the observer
     * registered on the observable in bindBooleanPreference.
     */
    public void setGameSoundEnabled(boolean gameSoundEnabled) {
        this.gameSoundEnabled.set(gameSoundEnabled);
    }

    public boolean isNotificationSoundEnabled(){
        return notificationSoundEnabled.get();
    }

    public void setNotificationSoundEnabled(boolean notificationSoundEnabled){
        this.notificationSoundEnabled.set(notificationSoundEnabled);
    }

    public boolean isVibrationEnabled(){
        return vibrationEnabled.get();
    }

    public void setVibrationEnabled(boolean vibrationEnabled){
        this.vibrationEnabled.set(vibrationEnabled);
    }

    public boolean optedIntoWordOfTheDayNotifs() {
        return wordOfTheDayNotifs.get();
    }

    public void setOptedIntoWordOfTheDayNotifs(boolean shouldOptIn) {
        this.wordOfTheDayNotifs.set(shouldOptIn);
    }

    public boolean optedIntoSoloChallengeNotifs() {
        return soloChallengeNotifs.get();
    }

    public void setOptedIntoSoloChallengeNotifs(boolean shouldOptIn) {
        this.soloChallengeNotifs.set(shouldOptIn);
    }

    public boolean optedIntoMoveNotifs() {
        return moveNotifs.get();
    }

    public void setOptedIntoMoveNotifs(boolean shouldOptIn) {
        this.moveNotifs.set(shouldOptIn);
    }

    public boolean optedIntoOnlineFriendsNotifs() {
        return onlineFriendsNotifs.get();
    }

    public void setOptedIntoOnlineFriendsNotifs(boolean shouldOptIn) {
        this.onlineFriendsNotifs.set(shouldOptIn);
    }

    public boolean optedIntoSoloChallengeAutoStart() {
        return soloChallengeAutoStart.get();
    }

    public void setOptedIntoSoloChallengeAutoStart(boolean shouldOptIn) {
        this.soloChallengeAutoStart.set(shouldOptIn);
    }

    public boolean optedIntoMemories() {
        return memoriesNotifs.get();
    }

    public void setOptedIntoMemories(boolean shouldOptIn) {
        this.memoriesNotifs.set(shouldOptIn);
    }

    public boolean optedIntoMatchOfTheDay() {
        return matchOfTheDayNotifs.get();
    }

    public void setOptedIntoMatchOfTheDay(boolean shouldOptIn) {
        this.matchOfTheDayNotifs.set(shouldOptIn);
    }

    public boolean optedIntoChatNotifs() {
        return chatNotifs.get();
    }

    public void setOptedIntoChatNotifs(boolean shouldOptIn) {
        this.chatNotifs.set(shouldOptIn);
    }

    public boolean optedIntoFastPlayNotifs() {
        return fastPlayNotifs.get();
    }

    public void setOptedIntoFastPlayNotifs(boolean shouldOptIn) {
        this.fastPlayNotifs.set(shouldOptIn);
    }

    public boolean optedIntoMiscNotifs() {
        return miscNotifs.get();
    }

    public void setOptedIntoMiscNotifs(boolean shouldOptIn) {
        this.miscNotifs.set(shouldOptIn);
    }

    @Inject
    public RNSettingsManager() {
        // Must run before the bindings below, which read userPreferences, matchOfTheDayStorage and
        // fastModeManager; member injection by RNSettingsManager_Factory only happens after this
        // constructor returns.
        W2ComponentProvider.get().inject(this);

        gameSoundEnabled = bindUserBooleanPreference("settings.soundEnabled", "SoundsEnabled");
        notificationSoundEnabled = bindUserBooleanPreference("settings.notificationSoundEnabled", "NotificationSoundsEnabled");
        vibrationEnabled = bindUserBooleanPreference("settings.vibrationEnabled", "NotificationVibrationEnabled");

        wordOfTheDayNotifs = bindUserBooleanPreference("settings.wordOfTheDayNotifsOptIn", "WordOfTheDayEnabled");
        soloChallengeNotifs = bindUserBooleanPreference("settings.soloChallengeNotifsOptIn", "SoloSeriesNotificationsEnabled");
        moveNotifs = bindUserBooleanPreference("settings.moveNotifsOptIn", "MoveNotificationsEnabled");
        onlineFriendsNotifs = bindUserBooleanPreference("settings.onlineFriendsNotifsOptIn", "OnlineFriendsNotificationsEnabled");
        soloChallengeAutoStart = bindUserBooleanPreference("settings.soloChallengeAutoStartOptIn", "AutoStartEnabled");
        memoriesNotifs = bindUserBooleanPreference("settings.memoriesOptIn", "MemoriesEnabled");
        chatNotifs = bindUserBooleanPreference("settings.chatNotifsOptIn", "ChatNotificationsEnabled");
        miscNotifs = bindUserBooleanPreference("settings.miscNotifsOptIn", "MiscNotificationsEnabled");
        // Unlike the settings above, these two read and write the SharedPreferences returned by
        // the match-of-the-day storage and the fast mode manager rather than the user preferences
        // store.
        matchOfTheDayNotifs = bindBooleanPreference("settings.matchOfTheDayOptIn", "MatchOfTheDay_Enable", matchOfTheDayStorage.getSharedPreferences());
        fastPlayNotifs = bindBooleanPreference("settings.fastPlayNotifsOptIn", "FastPlayNotificationsEnabled", fastModeManager.getSharedPreferences());
    }

    /**
     * A missing key defaults to true. For example, with no "MoveNotificationsEnabled" entry
     * stored, optedIntoMoveNotifs() returns true until a setter stores false.
     */
    private RNObservableBoolean bindBooleanPreference(final String name, final String prefKey, final SharedPreferences prefs) {
        boolean value = prefs.getBoolean(prefKey, true);
        // The observable starts from the stored value and the persisting observer is attached only
        // afterwards, so creating it writes nothing back.
        RNObservableBoolean returnValue = new RNObservableBoolean(name, value, false);
        RNObservable.RNObserver<Boolean> observer = enabled ->
                    persistBoolean(prefs, prefKey, enabled);

        observers.add(observer);
        returnValue.addObserver(observer);
        return returnValue;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously, so a
     * read right after a set sees the new value; a null Boolean would fail on unboxing in
     * putBoolean.
     */
    private static void persistBoolean(SharedPreferences prefs, String prefKey, Boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(prefKey, enabled);
        editor.apply();
    }

    /**
     * Every setting except match-of-the-day and fast-play goes through here, sharing the single
     * user preferences store.
     */
    private RNObservableBoolean bindUserBooleanPreference(final String name, final String prefKey) {
        return bindBooleanPreference(name, prefKey, userPreferences.getSharedPreferences());
    }
}
