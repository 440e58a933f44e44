/*
 * Persists solo series UI progress markers and flags in one private SharedPreferences file, opened
 * once at construction and exposed as getter/setter pairs per key. When a key has never been
 * written, long keys report -1, boolean keys report false and the alarm string reports an empty
 * string, so callers can tell unset state from stored values. Every setter writes through apply(),
 * so the in-memory value changes at once while the disk write finishes in the background.
 */
package com.meldelix.wwf3.soloseries.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3SoloSeriesStorageService {
    /**
     * Opened in the constructor and used by every accessor; all keys below live in this one
     * preferences file.
     */
    SharedPreferences preferences;

    @Inject
    W3SoloSeriesStorageService(Words2Application application) {
        // Changing this file name makes every stored marker read back as its default, since values
        // kept under another file name are not read.
        preferences = application.getSharedPreferences("W3SoloProgressionV11", Context.MODE_PRIVATE);
    }

    public long getLastChallengeIdIntroDialogShownFor() {
        return preferences.getLong("SoloProgressionLastIntroDialogEventId", -1L);
    }

    public void setLastChallengeIdIntroDialogShownFor(long eventId) {
        preferences.edit().putLong("SoloProgressionLastIntroDialogEventId", eventId).apply();
    }

    public long getLastAnimatedLadderChallenge() {
        return preferences.getLong("SoloProgressionLastAnimatedLadderChallenge", -1L);
    }

    public void setLastAnimatedLadderChallenge(long challengeId) {
        preferences.edit().putLong("SoloProgressionLastAnimatedLadderChallenge", challengeId).apply();
    }

    public long getLastAnimatedLadderUnlockLevel() {
        return preferences.getLong("SoloProgressionLastAnimatedLadderUnlockLevel", -1L);
    }

    public void setLastAnimatedLadderUnlockLevel(long unlockLevel) {
        preferences.edit().putLong("SoloProgressionLastAnimatedLadderUnlockLevel", unlockLevel).apply();
    }

    public long getLastAnimatedLadderCompletionLevel() {
        return preferences.getLong("SoloProgressionLastAnimatedLadderCompletionLevel", -1L);
    }

    public void setLastAnimatedLadderCompletionLevel(long completionLevel) {
        preferences.edit().putLong("SoloProgressionLastAnimatedLadderCompletionLevel", completionLevel).apply();
    }

    public long getLastAnimatedLadderRewardLevel() {
        return preferences.getLong("SoloProgressionLastAnimatedLadderRewardLevel", -1L);
    }

    public void setLastAnimatedLadderRewardLevel(long rewardLevel) {
        preferences.edit().putLong("SoloProgressionLastAnimatedLadderRewardLevel", rewardLevel).apply();
    }

    public String getLastBotUnlockedAlarmString() {
        return preferences.getString("SoloSeriesLastBotUnlockedAlarmString", "");
    }

    public void setLastBotUnlockedAlarmString(String alarmString) {
        preferences.edit().putString("SoloSeriesLastBotUnlockedAlarmString", alarmString).apply();
    }

    /**
     * Only ever writes true; nothing in this class sets the flag back to false.
     */
    public void setMasteryIntroDialogSeen() {
        preferences.edit().putBoolean("SoloSeriesMasteryIntroSeen", true).apply();
    }

    public boolean getMasteryIntroDialogSeen() {
        return preferences.getBoolean("SoloSeriesMasteryIntroSeen", false);
    }

    public void setMasteryRewardsIntroDialogSeen() {
        preferences.edit().putBoolean("SoloSeriesMasteryRewardsIntroSeen", true).apply();
    }

    public boolean getMasteryRewardsIntroDialogSeen() {
        return preferences.getBoolean("SoloSeriesMasteryRewardsIntroSeen", false);
    }

    /**
     * The primitive long is boxed on return, so the result is never null; -1 still stands for a
     * value that was never stored.
     */
    public Long getCellHideTimerSeconds() {
        return preferences.getLong("cell_hide_timer_seconds", -1L);
    }

    public void setCellHideTimerSeconds(long cellHideTimerSeconds) {
        preferences.edit().putLong("cell_hide_timer_seconds", cellHideTimerSeconds).apply();
    }

    public Long getFeatureCooldownSeconds() {
        return preferences.getLong("feature_cooldown_seconds", -1L);
    }

    public void setFeatureCooldownSeconds(long cellHideTimerSeconds) {
        preferences.edit().putLong("feature_cooldown_seconds", cellHideTimerSeconds).apply();
    }

    public boolean getCellHiddenTracked() {
        return preferences.getBoolean("solo_series_cell_hidden_tracked", false);
    }

    /**
     * Unlike the mastery flags, this setter takes a value, so the flag can be reset to false.
     */
    public void setCellHiddenTracked(boolean value) {
        preferences.edit().putBoolean("solo_series_cell_hidden_tracked", value).apply();
    }
}
