/*
 * Builds analytics events for the event feature and sends each one through
 * TaxonomyUseCase.execute. Every event uses the counter "event", a kingdom naming the UI element
 * or outcome, and the event name as phylum; the remaining slots vary by kind. Paired public view
 * and click methods share one private sender that differs only in the genus string.
 */
package com.meldelix.words2.eventchallenge.domain;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;

import javax.inject.Inject;

public class EventChallengeTaxonomyHelper implements Words2AnalyticsConstants {

    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public EventChallengeTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    // Event Cell

    public void trackEventCellDisplayed(String eventName, Boolean trackedTopCell, float completionPercent) {
        sendEventCellEvent(eventName, trackedTopCell, completionPercent, "view");
    }

    public void trackEventCellClicked(String eventName, Boolean trackedTopCell, float completionPercent) {
        sendEventCellEvent(eventName, trackedTopCell, completionPercent, "click");
    }

    /**
     * trackedTopCell is a nullable Boolean: null leaves family null, true gives "top" and false
     * gives "bottom".
     */
    private void sendEventCellEvent(String eventName, Boolean trackedTopCell, float completionPercent, @NonNull String genus) {
        String location = null;
        if (null != trackedTopCell) {
            location = trackedTopCell ? "top" : "bottom";
        }

        // The value is the completion percent times 100, rounded: a completion percent of 0.456
        // becomes 45.6, rounds to 46, and is sent as "46".
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("event")
                .kingdom("event_cell")
                .phylum(eventName)
                .family(location)
                .genus(genus)
                .value(Integer.toString(Math.round(completionPercent * 100)))
                .build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    // Goal Completion

    public void trackGoalCompletionInlineNotifDisplayed(ChallengeGoalController goal, @NonNull EventChallengeController event) {
        sendGoalCompletionInlineNotifEvent(goal, event, "view");
    }

    public void trackGoalCompletionInlineNotifClicked(ChallengeGoalController goal, @NonNull EventChallengeController event) {
        sendGoalCompletionInlineNotifEvent(goal, event, "click");
    }

    private void sendGoalCompletionInlineNotifEvent(ChallengeGoalController goal, @NonNull EventChallengeController event, @NonNull String genus) {
        // goal may be null: class and milestone are then null, and family and value both become
        // "0"; event must be non-null because its challenge name is read.
        String clazz = (goal != null) ? goal.getType().getServerKey() : null;
        int index = (goal != null) ? goal.getIndex() : 0;
        long targetProgress = (goal != null) ? goal.getTargetProgress() : 0;
        String subtype = (goal != null) ? goal.getSubtype() : null;

        // Family carries the goal index, value the goal's target progress and milestone the goal
        // subtype.
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("event")
                .kingdom("toaster")
                .phylum(event.getChallenge().getName())
                .clazz(clazz)
                .family(Integer.toString(index))
                .genus(genus)
                .value(Long.toString(targetProgress))
                .milestone(subtype)
                .build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    // Reward Dialog

    public void trackRewardDialogDisplayed(String eventName) {
        sendRewardDialogEvent(eventName, "view");
    }

    public void trackRewardDialogClicked(String eventName) {
        sendRewardDialogEvent(eventName, "click");
    }

    private void sendRewardDialogEvent(String eventName, String genus) {
        // Family is the fixed string "99" for every reward dialog event, and no class or value is
        // set.
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("event")
                .kingdom("congrats")
                .phylum(eventName)
                .family("99")
                .genus(genus)
                .build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    public void trackGoalComplete(String eventName, String goalName, long goalIndex, long value, long progressoToCompletion, boolean isRepeatable) {
        // Family is the goal index, genus the value and value the progress to completion;
        // milestone is "repeatable" or "one_time" depending on isRepeatable.
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("event")
                .kingdom("goal")
                .phylum(eventName)
                .clazz(goalName)
                .family(Long.toString(goalIndex))
                .genus(Long.toString(value))
                .value(Long.toString(progressoToCompletion))
                .milestone(isRepeatable ? "repeatable" : "one_time")
                .build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    public void trackMilestoneComplete(String eventName, int milestone, long milestoneIndex, long rewardValue, String rewardType) {
        // The milestone number goes to class and the reward type to milestone; value is always
        // "0".
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("event")
                .kingdom("milestone")
                .phylum(eventName)
                .clazz(Integer.toString(milestone))
                .family(Long.toString(milestoneIndex))
                .genus(Long.toString(rewardValue))
                .value(Long.toString(0))
                .milestone(rewardType)
                .build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    public void trackProgressInlineNotifDisplayed(String eventName, long currentProgress, long maxProgress) {
        sendProgressInlineNotifEvent(eventName, currentProgress, maxProgress, "view");
    }

    public void trackProgressInlineNotifClicked(String eventName, long currentProgress, long maxProgress) {
        sendProgressInlineNotifEvent(eventName, currentProgress, maxProgress, "click");
    }

    private void sendProgressInlineNotifEvent(String eventName, long currentProgress, long maxProgress, String genus) {
        // Current progress goes to value and the maximum to milestone: 3 of 10 gives value "3" and
        // milestone "10"; class is fixed to "progress".
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("event")
                .kingdom("toaster")
                .phylum(eventName)
                .clazz("progress")
                .genus(genus)
                .value(Long.toString(currentProgress))
                .milestone(Long.toString(maxProgress))
                .build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    public void trackThemeWordOverlayClicked(String eventName, String challengeType, long completionPercentage) {
        // The percentage is sent unchanged as family, not scaled by 100 like the event cell value.
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("event")
                .kingdom("event_word_overlay")
                .phylum(eventName)
                .clazz(challengeType)
                .family(Long.toString(completionPercentage))
                .build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    public void trackMysteryBoxGoalCompletion(String eventName, String objective, long completionOrder, long value) {
        // Shares the kingdom "goal" with trackGoalComplete but is set apart by the fixed class
        // "mystery_box".
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("event")
                .kingdom("goal")
                .phylum(eventName)
                .clazz("mystery_box")
                .family(objective)
                .genus(Long.toString(completionOrder))
                .value(Long.toString(value))
                .build();
        this.taxonomyUseCase.execute(trackEvent);
    }
}
