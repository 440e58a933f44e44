/*
 * Builds the home-carousel view data for the current score event challenge. buildUseCaseObservable
 * maps each controller that challengeManager.getUpdatedEventChallenge emits through
 * buildCarouselData. That method chooses the date text, countdown flag, tagline and progress-bar
 * visibility from the server-adjusted clock and the challenge state. buildProgressBarViewData
 * turns the interval rewards into progress-bar levels. getEventProgressBarViewData exposes the bar
 * for the active challenge directly, with -1 meaning "use the challenge's own completion percent".
 */
package com.meldelix.wwf3.eventchallenge.domain;

import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeController;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.soloseries.ui.W3EventCarouselData;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class EventCarouselDataUseCase extends UseCase<W3EventCarouselData, Void> {
    private ScoreEventChallengeManager challengeManager;
    private Words2Application application;
    private ServerTimeProvider serverTimeProvider;

    @Inject
    EventCarouselDataUseCase(final MemoryLeakMonitor memoryLeakMonitor,
                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                             @Named("scheduler_observer") Scheduler observerScheduler,
                             ScoreEventChallengeManager challengeManager, Words2Application application,
                             ServerTimeProvider serverTimeProvider) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.challengeManager = challengeManager;
        this.application = application;
        this.serverTimeProvider = serverTimeProvider;
    }

    /**
     * Picks one of three cases. Before the start time it shows the upcoming event. After the start
     * in a completed state, it shows completion text without a countdown. After the start in any
     * other state, it shows a countdown to the end. A challenge past its end time falls into the
     * after-start branch.
     */
    private W3EventCarouselData buildCarouselData(ScoreEventChallengeController activeChallenge) {
        ChallengeState challengeState = activeChallenge.getChallenge().getState();
        long clientServerAdjustedTime = serverTimeProvider.getClientServerAdjustedTime();
        Date startTime = activeChallenge.getChallenge().getStartTime();
        Date endTime = activeChallenge.getChallenge().getEndTime();
        // True only for NEWLY_COMPLETED and COMPLETED. IN_PROGRESS is false here.
        boolean isActiveOrCompleted = challengeState == ChallengeState.NEWLY_COMPLETED
                || challengeState == ChallengeState.COMPLETED;
        String eventTitle = activeChallenge.getEventTitle();

        String dateText;
        boolean isCountdown;
        String tagline;
        boolean showProgressBar;
        // Both sides are epoch milliseconds. The client clock is already adjusted by the server
        // offset, so device clock skew does not change which branch is taken.
        if (clientServerAdjustedTime < startTime.getTime()) {
            showProgressBar = false;
            // next date
            dateText = activeChallenge.getUpcomingEventText();
            // The formatted date span is used only when the challenge gives no upcoming text. In
            // that case the event name also switches to the upcoming event title. Locale.ENGLISH
            // keeps English month abbreviations on any device locale, so a start date of March 5
            // becomes "MAR 5".
            if (TextUtils.isEmpty(dateText)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d", Locale.ENGLISH);
                dateText = application.getResources().getString(
                        R.string.solo_series_next_event_date_span,
                        simpleDateFormat.format(startTime).toUpperCase(),
                        simpleDateFormat.format(endTime).toUpperCase());
                // if showing dates, also show the name of the event
                eventTitle = activeChallenge.getUpcomingEventTitle();
            }
            isCountdown = false;
            // tagline
            if (!TextUtils.isEmpty(activeChallenge.getEventSubtitle())) {
                tagline = activeChallenge.getEventSubtitle();
            } else {
                tagline = application.getResources().getString(
                        R.string.solo_series_carousel_coming_soon);
            }
        } else{
            // Negative once the end time has passed. For example, an end of 10:00:00 and a server
            // time of 09:30:00 give 1,800,000 ms. The value is only used for the countdown text.
            long millisecondsLeft = endTime.getTime() - clientServerAdjustedTime;
            if (isActiveOrCompleted) {
                isCountdown = false;
                if (!TextUtils.isEmpty(activeChallenge.getEventCompleteText())) {
                    dateText = activeChallenge.getEventCompleteText();
                } else {
                    dateText = application.getResources().getString(R.string.score_event_next_event_coming_soon);
                }
            } else {
                isCountdown = true;
                dateText = Localize.getPrettyCountdownTime(
                        application,
                        millisecondsLeft,
                        R.string.left_in_timer_days_hours,
                        R.string.left_in_timer_hours_minutes,
                        R.string.left_in_timer_minutes_seconds,
                        R.string.left_in_timer_seconds);
            }
            // The progress bar shows for in-progress and completed states. When it shows, the
            // tagline is null. Otherwise the tagline is the event subtitle, which may itself be
            // empty.
            showProgressBar = challengeState == ChallengeState.NEWLY_COMPLETED
                    || challengeState == ChallengeState.COMPLETED
                    || challengeState == ChallengeState.IN_PROGRESS;
            tagline = showProgressBar ? null : activeChallenge.getEventSubtitle();
        }

        // The progress bar data is always built, even when showProgressBar is false. Passing -1.0f
        // makes it use the challenge's own completion percent.
        return W3EventCarouselData.builder()
                .title(activeChallenge.getWidgetTitle())
                .eventName(eventTitle)
                .tagline(tagline)
                .backgroundUrl(activeChallenge.getWidgetBannerImageUrl())
                .characterImageUrl(activeChallenge.getWidgetImageUrl())
                .showProgressBar(showProgressBar)
                .nextDate(dateText)
                .countdown(isCountdown)
                .progressBarData(buildProgressBarViewData(activeChallenge, -1.0f))
                .build();
    }

    /**
     * Static and stateless, so the carousel path and getEventProgressBarViewData share the same
     * level layout.
     */
    private static W3EventProgressBarViewData buildProgressBarViewData(ScoreEventChallengeController activeChallenge,
                                                                       float userProgress) {
        List<ChallengeIntervalRewardController> scoreChallengeIntervalRewards =
                activeChallenge.getScoreChallengeIntervalRewards();
        List<W3EventProgressBarViewData.W3EventProgressBarViewLevel> viewLevels = new ArrayList<>();
        // if exact progress is passed in, use it
        float progressPercent = userProgress > -1.0f ? userProgress : activeChallenge.getCompletionPercent(true);

        // With no interval rewards the bar is still built, with an empty level list.
        if (!ListUtils.isEmpty(scoreChallengeIntervalRewards)) {
            // Spreads the mystery-box image scale from 1 up to just under 2. With 4 rewards, the
            // scales are 1, 1.25, 1.5 and 1.75.
            float dx = 1f / scoreChallengeIntervalRewards.size();

            for (int i = 0; i < scoreChallengeIntervalRewards.size(); i++) {
                ChallengeIntervalRewardController challengeIntervalRewardController = scoreChallengeIntervalRewards.get(i);
                MysteryBoxType mysteryBoxType = MysteryBoxType.fromIdentifier(
                        challengeIntervalRewardController.getUniqueIdForRewardType());
                // Intervals are whole percents, so 50 becomes 0.5. A level shows the checkbox
                // drawable once progressPercent reaches it (<=). Until then it shows its mystery
                // box images.
                float progressRequired = challengeIntervalRewardController.getInterval() / 100f;
                viewLevels.add(W3EventProgressBarViewData.W3EventProgressBarViewLevel.builder()
                        .mysteryBoxDrawable(progressRequired <= progressPercent ?
                                R.drawable.icon_checkbox_wc : mysteryBoxType.getSmallImageResId())
                        .mysteryBoxDrawableHighRes(progressRequired <= progressPercent ?
                                R.drawable.icon_checkbox_wc : mysteryBoxType.getMediumImageResId())
                        .progressRequired(progressRequired)
                        .imageScale((i * dx) + 1f)
                        .build());
            }
        }

        return W3EventProgressBarViewData.builder()
                .levels(viewLevels)
                .progress(progressPercent)
                .showMysteryBoxes(true)
                .showSegments(false)
                .backgroundColor(activeChallenge.getProgressBarBackgroundColor())
                .fillColor(activeChallenge.getProgressBarFillColor())
                .build();
    }

    @Override
    public Observable<W3EventCarouselData> buildUseCaseObservable(Void data) {
        // Each emitted controller is rebuilt into fresh carousel data, so a time-dependent
        // countdown text only changes when a new emission arrives.
        return challengeManager.getUpdatedEventChallenge()
                .map(challenge -> buildCarouselData(challenge));
    }

    public W3EventProgressBarViewData getEventProgressBarViewData() {
        return getEventProgressBarViewData(-1.0f);
    }

    public W3EventProgressBarViewData getEventProgressBarViewData(float progressInPercent) {
        // Returns null when there is no active challenge, so callers must check the result before
        // using it.
        if (challengeManager.getActiveChallenge() != null) {
            return buildProgressBarViewData(challengeManager.getActiveChallenge(), progressInPercent);
        } else {
            return null;
        }
    }
}
