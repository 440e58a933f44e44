/*
 * Turns each solo series state that SoloSeriesStateManager emits into the data for an event
 * carousel card. buildUseCaseObservable subscribes to the state manager's current-state stream and
 * flat-maps every state through buildCarouselData. That method reads the open event, compares its
 * start with the server-adjusted clock, and picks either an upcoming layout or a running layout
 * with a countdown. Ladder levels are read from the state manager itself, not from the emitted
 * state, and the UI state manager converts them into progress bar data. Threading is left to the
 * UseCase base class through the two named schedulers.
 */
package com.meldelix.wwf3.soloseries.domain;

import android.content.Context;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.W3EventCarouselData;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class W3SoloSeriesCarouselDataUseCase extends UseCase<W3EventCarouselData, Void> {

    private final ServerTimeProvider serverTimeProvider;
    private final W3SoloSeriesRepository repository;
    private final Context context;
    private final SoloSeriesStateManager stateManager;
    private final SoloSeriesUIStateManager uiStateManager;

    /**
     * The Words2Application is stored as the Context used for string lookups, while the leak
     * monitor and both schedulers go straight to the UseCase base.
     */
    @Inject
    W3SoloSeriesCarouselDataUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                    @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                    @Named("scheduler_observer") Scheduler observerScheduler,
                                    ServerTimeProvider serverTimeProvider,
                                    Words2Application context,
                                    W3SoloSeriesRepository repository,
                                    SoloSeriesStateManager stateManager,
                                    SoloSeriesUIStateManager uiStateManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.serverTimeProvider = serverTimeProvider;
        this.repository = repository;
        this.context = context;
        this.stateManager = stateManager;
        this.uiStateManager = uiStateManager;
    }

    /**
     * The input is ignored. The stream emits one carousel item per state that has an open event
     * and nothing for other states, because flatMap merges an empty observable as zero items.
     */
    @Override
    public Observable<W3EventCarouselData> buildUseCaseObservable(Void nothing) {
        return this.stateManager.getCurrentStateObservable().flatMap((soloSeriesState -> buildCarouselData(soloSeriesState)));
    }

    private Observable buildCarouselData(SoloSeriesState state) {
        W3SoloSeriesEventController eventController = state.currentOpenEvent();

        // With no open event the state adds no item, so subscribers see no card rather than a
        // blank one.
        if (eventController == null) {
            return Observable.empty();
        }
        String imageUrl = eventController.getCharacterUrl();
        String backgroundUrl = eventController.getBannerUrl();
        String eventName = eventController.getName();

        // Both values are epoch milliseconds, and the clock is the provider's client-server
        // adjusted time rather than the raw device time.
        long currentTime = this.serverTimeProvider.getClientServerAdjustedTime();
        long eventStartTime = eventController.getStartTime().getTime();

        String nextDate;
        String tagline = null;
        boolean showCountdown;
        boolean showProgressBar = false;

        // Upcoming layout: no countdown, a start-to-end date span, and the coming-soon tagline.
        if (currentTime < eventStartTime) {
            showCountdown = false;
            // Locale.ENGLISH makes the month abbreviation from the "MMM d" pattern independent of
            // the device locale, and toUpperCase then puts it in capitals.
            SimpleDateFormat dateformatter = new SimpleDateFormat("MMM d", Locale.ENGLISH);
            nextDate = context.getResources().getString(R.string.solo_series_next_event_date_span, dateformatter.format(eventController.getStartTime()).toUpperCase(), dateformatter.format(eventController.getEndTime()).toUpperCase());
            tagline = context.getResources().getString(R.string.solo_series_carousel_coming_soon);
        } else {
            showCountdown = true;
            // Example: an end time one hour after the adjusted now gives timeLeft = 3,600,000 ms,
            // which Localize turns into text using whichever of the four countdown strings fits.
            long timeLeft = eventController.getEndTime().getTime() - currentTime;
            nextDate = Localize.getPrettyCountdownTime(context, timeLeft, R.string.left_in_timer_days_hours, R.string.left_in_timer_hours_minutes, R.string.left_in_timer_minutes_seconds, R.string.left_in_timer_seconds);
            // The progress bar shows when the event controller reports in progress, newly
            // completed or completed. Otherwise the tagline becomes the play-and-get-reward
            // string, and when the bar shows the tagline is null.
            showProgressBar = (eventController.isInProgress() || eventController.isNewlyCompleted() || eventController.isCompleted()) ? true : false;
            tagline = (showProgressBar) ? null : context.getResources().getString(R.string.solo_series_carousel_play_get_reward);
        }

        // The ladder is fetched from the state manager when the card is built, not from the
        // emitted state object.
        List<W3SoloSeriesLevelController> ladderList = this.stateManager.getLadderLevels();

        // Observable.just wraps exactly one built item, so each state with an open event yields
        // one card.
        return Observable.just(
                W3EventCarouselData.builder()
                        .title(context.getString(R.string.solo_progression_caps))
                        .eventName(eventName)
                        .tagline(tagline)
                        .characterImageUrl(imageUrl)
                        .backgroundUrl(backgroundUrl)
                        .showProgressBar(showProgressBar)
                        .nextDate(nextDate)
                        .countdown(showCountdown)
                        .progressBarData(uiStateManager.convertLaddersToProgressBarViewData(ladderList))
                        .build());
    }
}
