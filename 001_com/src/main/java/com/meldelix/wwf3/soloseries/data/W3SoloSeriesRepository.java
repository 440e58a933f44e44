/*
 * Holds solo series client state in three ways: a few flags and counters kept directly in
 * storageService.preferences under fixed keys, many more values delegated to
 * W3SoloSeriesStorageService, and one network call forwarded to W3SoloSeriesRequestProvider. It
 * also exposes a comparator that orders challenges by start time, then by id. Direct writes go
 * through SharedPreferences.apply, which updates the in-memory values at once and persists them in
 * the background.
 */
package com.meldelix.wwf3.soloseries.data;

import android.content.SharedPreferences;

import com.meldelix.words2.challenge.domain.ChallengeController;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;

@Singleton
public class W3SoloSeriesRepository {
    private W3SoloSeriesStorageService storageService;
    private W3SoloSeriesRequestProvider requestProvider;

    /**
     * Shared stateless comparator that sorts challenges earliest start first; compareByStartTime
     * handles ties.
     */
    public final static Comparator<ChallengeController> challengeComparator = (first, second) -> compareByStartTime(first, second);

    @Inject
    public W3SoloSeriesRepository(W3SoloSeriesStorageService storageService, W3SoloSeriesRequestProvider requestProvider) {
        this.storageService = storageService;
        this.requestProvider = requestProvider;
    }

    /**
     * Stores the id of the event whose ladder was last shown; before any write the getter returns
     * 0.
     */
    public void setLadderSeenForEvent(long eventId) {
        SharedPreferences.Editor editor = this.storageService.preferences.edit();

        editor.putLong("SoloProgressionEventLadderLastSeenFor", eventId);
        editor.apply();
    }

    public long getEventIdLadderWasLastSeenFor() {
        return this.storageService.preferences.getLong("SoloProgressionEventLadderLastSeenFor", 0L);
    }

    /**
     * Writes false to mark the create-game intro as seen; getCreateGameFtue defaults to true, so
     * true means it has not been seen yet.
     */
    public void setCreateGameFtueSeen() {
        SharedPreferences.Editor editor = this.storageService.preferences.edit();
        editor.putBoolean("SoloProgressionCreateGameFtue", false);
        editor.apply();
    }

    public boolean getCreateGameFtue() {
        return this.storageService.preferences.getBoolean("SoloProgressionCreateGameFtue", true);
    }

    /**
     * False until setTooltipFtueClicked writes true.
     */
    public boolean hasTooltipFtueClicked() {
        return this.storageService.preferences.getBoolean("SoloProgressionTooltipFtueClicked", false);
    }

    public void setTooltipFtueClicked() {
        SharedPreferences.Editor editor = this.storageService.preferences.edit();
        editor.putBoolean("SoloProgressionTooltipFtueClicked", true);
        editor.apply();
    }

    /**
     * Reads the current count and writes it plus one, starting from 0 when nothing is stored;
     * after three calls the stored count is 3.
     */
    public void incrementReminderViews() {
        W3SoloSeriesStorageService storageService = this.storageService;
        SharedPreferences.Editor editor = storageService.preferences.edit();
        int prevViews = storageService.preferences.getInt("SoloProgressionCreateReminderViews", 0);
        editor.putInt("SoloProgressionCreateReminderViews", prevViews + 1);
        editor.apply();
    }

    public int getReminderViewCount() {
        return this.storageService.preferences.getInt("SoloProgressionCreateReminderViews", 0);
    }

    /**
     * Clears every key in storageService.preferences, returning the ladder, intro, tooltip and
     * reminder values above to their defaults.
     */
    public void logout() {
        SharedPreferences.Editor editor = this.storageService.preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Earlier start time comes first. On a tie the lower challenge id goes first, so ids 12 and 15
     * with the same start give 12 before 15.
     */
    private static int compareByStartTime(ChallengeController first, ChallengeController second) {
        if (first.getStartTime().before(second.getStartTime())) {
            return -1;
        }

        if (first.getStartTime().after(second.getStartTime())) {
            return 1;
        }

        // Same start time: order by challenge id.
        if (first.getChallengeId() < second.getChallengeId()) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * The remaining accessors pass values straight to the storage service or the request provider,
     * so their persistence and request rules live there.
     */
    public long getLastChallengeIdIntroDialogShownFor() {
        return this.storageService.getLastChallengeIdIntroDialogShownFor();
    }

    public void setLastChallengeIdIntroDialogShownFor(long challengeId) {
        this.storageService.setLastChallengeIdIntroDialogShownFor(challengeId);
    }

    public long getLastAnimatedLadderChallenge() {
        return this.storageService.getLastAnimatedLadderChallenge();
    }

    public void setLastAnimatedLadderChallenge(long challengeId) {
        this.storageService.setLastAnimatedLadderChallenge(challengeId);
    }

    public long getLastAnimatedLadderUnlockLevel() {
        return this.storageService.getLastAnimatedLadderUnlockLevel();
    }

    public void setLastAnimatedLadderUnlockLevel(long level) {
        this.storageService.setLastAnimatedLadderUnlockLevel(level);
    }

    public long getLastAnimatedLadderCompletionLevel() {
        return this.storageService.getLastAnimatedLadderCompletionLevel();
    }

    public void setLastAnimatedLadderCompletionLevel(long level) {
        this.storageService.setLastAnimatedLadderCompletionLevel(level);
    }

    public long getLastAnimatedLadderRewardLevel() {
        return this.storageService.getLastAnimatedLadderRewardLevel();
    }

    public void setLastAnimatedLadderRewardLevel(long level) {
        this.storageService.setLastAnimatedLadderRewardLevel(level);
    }

    public String getLastBotUnlockedAlarmString() {
        return this.storageService.getLastBotUnlockedAlarmString();
    }

    public void setLastBotUnlockedAlarmString(String alarmString) {
        this.storageService.setLastBotUnlockedAlarmString(alarmString);
    }

    public void setMasteryIntroDialogSeen() {
        this.storageService.setMasteryIntroDialogSeen();
    }

    public boolean getMasteryIntroDialogSeen() {
        return this.storageService.getMasteryIntroDialogSeen();
    }

    public void setMasteryRewardsIntroDialogSeen() {
        this.storageService.setMasteryRewardsIntroDialogSeen();
    }

    public boolean getMasteryRewardsIntroDialogSeen() {
        return this.storageService.getMasteryRewardsIntroDialogSeen();
    }

    /**
     * Returns the request observable for the given game without subscribing; the request is made
     * when a caller subscribes.
     */
    public Observable<Response<Void>> createBotMove(long gameId) {
        return this.requestProvider.createBotMove(gameId);
    }

    public Long getCellHideTimerSeconds() {
        return this.storageService.getCellHideTimerSeconds();
    }

    public void setCellHideTimerSeconds(long secondsSinceEpoch) {
        this.storageService.setCellHideTimerSeconds(secondsSinceEpoch);
    }

    public Long getFeatureCooldownSeconds() {
        return this.storageService.getFeatureCooldownSeconds();
    }

    public void setFeatureCooldownSeconds(long secondsSinceEpoch) {
        this.storageService.setFeatureCooldownSeconds(secondsSinceEpoch);
    }

    public boolean getCellHiddenTracked() {
        return this.storageService.getCellHiddenTracked();
    }

    public void setCellHiddenTracked(boolean cellHiddenTracked) {
        this.storageService.setCellHiddenTracked(cellHiddenTracked);
    }
}
