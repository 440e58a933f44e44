/*
 * Enumerates the five dialog types stored as ScoreEventChallengePresenterData's dialogType.
 */
package com.meldelix.words2.eventchallenge.ui;

public enum ScoreEventRewardsDialogType {
    EVENT_COMPLETE,
    INTERVAL_REWARD,
    THEME_WORD_COMPLETE,
    THEME_WORD_NEXT,
    THEME_WORD_REWARD
}
