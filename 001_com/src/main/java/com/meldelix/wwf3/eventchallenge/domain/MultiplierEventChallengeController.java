/*
 * Wraps an event challenge that carries a score multiplier and a live-game time. The constructor
 * rejects any challenge that does not have exactly one goal. parseConfigData reads and checks the
 * "mult" and "words_live_game_time" config values, then precomputes the multiplier, date and
 * time-of-day display strings. The getters return those cached values, which stay null until
 * parseConfigData has run.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.eventchallenge.domain.EventChallengeController;
import com.meldelix.words2.eventchallenge.domain.InvalidEventChallengeDataException;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.Map;

public class MultiplierEventChallengeController extends EventChallengeController {
    private Long wordsLiveGameTimestamp;
    private Double multiplier;
    private String multiplierText;
    private String wordsLiveGameMonthDayText;
    private String wordsLiveGameTimeOfDayText;

    public MultiplierEventChallengeController(@NonNull ChallengeController challenge,
                                              @NonNull Words2Application application,
                                              @NonNull ServerTimeProvider serverTimeProvider)
            throws InvalidEventChallengeDataException {
        super(challenge, application, serverTimeProvider);
        // Checked in the constructor, so a controller with zero goals or several goals is never
        // created.
        if (challenge.getGoals().size() != 1) {
            throw new InvalidEventChallengeDataException("Multiplier challenge currently only supports exactly one goal.", challenge);
        }
    }

    @Override
    public void parseConfigData() throws InvalidEventChallengeDataException {
        // Base parsing runs first, so its checks fail before any multiplier fields are set.
        super.parseConfigData();
        Map<String, Object> configData = this.challenge.getConfigData();
        this.multiplier = ChallengeManagerUtils.extractDouble(configData, "mult", -1.0);
        this.wordsLiveGameTimestamp = ChallengeManagerUtils.extractLong(configData, "words_live_game_time", -1L);
        // -1 is the default for a missing key, so a configured value of exactly -1 is rejected the
        // same way as a missing one.
        if (multiplier == -1.0 || wordsLiveGameTimestamp == -1L) {
            throw new InvalidEventChallengeDataException("Multiplier challenge must have valid multiplier and words live game time", this.challenge);
        }

        // Whole multipliers drop the decimal part: 2.0 becomes "2X". Any other value uses Double's
        // text form: 1.5 becomes "1.5X".
        if (this.multiplier == this.multiplier.longValue()) {
            this.multiplierText = String.format("%dX", this.multiplier.longValue());
        } else {
            this.multiplierText = String.format("%sX", this.multiplier);
        }
        this.wordsLiveGameTimeOfDayText = DateUtils.getTimestampTimeOfDayText(wordsLiveGameTimestamp);
        this.wordsLiveGameMonthDayText = DateUtils.getTimestampMonthAndDayText(wordsLiveGameTimestamp);
    }

    public Double getMultiplier() {
        return multiplier;
    }

    public String getMultiplierText() {
        return multiplierText;
    }

    public Long getWordsLiveGameTimestamp() {
        return wordsLiveGameTimestamp;
    }

    public String getWordsLiveGameMonthDayText() {
        return wordsLiveGameMonthDayText;
    }

    public String getWordsLiveGameTimeOfDayText() {
        return wordsLiveGameTimeOfDayText;
    }

    @Override
    public boolean isCompleted() {
        // Completion is a fraction, so the challenge counts as done at 1.0, which is 100 percent,
        // or above.
        return getCompletionPercent(false) >= 1.0f;
    }

    @Override
    public boolean allowEmptyCustomViewData() {
        return true;
    }

    @Override
    public boolean allowEmptyNativeClientData() {
        return true;
    }
}
