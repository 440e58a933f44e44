/*
 * Presents the event challenge cell in a recycler list: it turns an EventChallengeController into
 * a title, a subtitle, colors, a completion percent and an image URL that the view holder reads
 * through the getters. Data arrives three ways, all through bindController: the manager's active
 * challenge at construction, each emission of the use case once attached to an adapter, and a
 * one-minute timer that rebinds the active challenge while a countdown subtitle is shown. The
 * timer runs only while the cell is both visible and counting down, so onBecameVisible, onHidden
 * and bindController each start or stop it. Clicks open the active challenge's web page.
 */
package com.meldelix.words2.eventchallenge.ui;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeController;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.inventory.domain.GetEventChallengeUseCase;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf2.free.R;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.Subscriber;

public class EventViewPresenter extends RecyclerViewPresenter<Void> implements EventViewHolder.Presenter {
    private static final String TAG = EventViewPresenter.class.getSimpleName();

    /**
     * Read again on click and on each timer tick, so those paths use the manager's current active
     * challenge rather than the last bound controller.
     */
    private final EventChallengeManager<?> eventChallengeManager;
    private final EventChallengeConfig eventChallengeConfig;
    private final EventChallengeTaxonomyHelper taxonomyHelper;
    private GetEventChallengeUseCase getEventChallengeUseCase;
    private EventChallengeWebViewNavigator webViewNavigator;
    private ServerTimeProvider serverTimeProvider;
    private Words2Application application;

    /**
     * Cached display values written only by bindController and returned as-is by the getters; they
     * keep their previous values when a null controller is bound.
     */
    private String title;
    private String subtitle;
    private int completionPercent;
    private int subtitleTextColor;
    /**
     * Holds a color resource id, unlike subtitleTextColor, which holds an already resolved color
     * value.
     */
    @ColorRes private int arcColor;
    private String imageUrl;

    private Timer refreshTimer;
    /**
     * Set by the latest bind when the subtitle is a countdown; together with visible it gates
     * startRefreshTimer.
     */
    private boolean countdownActive;
    private boolean visible;

    @Inject
    public EventViewPresenter(EventChallengeManager<?> eventChallengeManager,
                              EventChallengeConfig eventChallengeConfig,
                              EventChallengeTaxonomyHelper taxonomyHelper,
                              GetEventChallengeUseCase getEventChallengeUseCase,
                              EventChallengeWebViewNavigator webViewNavigator,
                              ServerTimeProvider serverTimeProvider,
                              Words2Application application) {
        super(EventViewHolder.class);

        this.eventChallengeManager = eventChallengeManager;
        this.eventChallengeConfig = eventChallengeConfig;
        this.taxonomyHelper = taxonomyHelper;
        this.getEventChallengeUseCase = getEventChallengeUseCase;
        this.webViewNavigator = webViewNavigator;
        this.serverTimeProvider = serverTimeProvider;
        this.application = application;

        arcColor = R.color.event_challenge_arc_progress;
        // Binds at once so the getters have values before the use case first emits; a null active
        // challenge leaves them unset.
        bindController(eventChallengeManager.getActiveChallenge());
    }

    @Override public void onAttachedToAdapter() {
        // Each controller the use case emits is rebound through eventChallengeSubscriber; the
        // subscription is handed to registerSubscription.
        registerSubscription(getEventChallengeUseCase.execute(null, eventChallengeSubscriber));
    }

    private Subscriber<EventChallengeController> eventChallengeSubscriber = new Subscriber<EventChallengeController>() {
        @Override public void onCompleted() {}

        @Override public void onError(Throwable e) {
            // Errors are only logged, and the cell keeps showing the last bound values.
            Log.e(TAG, "mEventChallengeUpdateSubscriber::onError = " + e);
        }

        @Override public void onNext(EventChallengeController eventChallengeController) {
            bindController(eventChallengeController);
        }
    };

    private void bindController(@Nullable EventChallengeController controller) {
        if (controller == null) {
            return;
        }

        // The controller's value is treated as a fraction and scaled to a whole percent, e.g.
        // 0.456 becomes 45.6 and rounds to 46.
        completionPercent = Math.round(controller.getCompletionPercent(eventChallengeConfig.shouldUseChallengeCompletePercent()) * 100);
        boolean isEnglish = LocalizationManager.isDeviceGameLanguageEnglish();

        // Config text replaces the title only when the game language is English and the override
        // flag is on; otherwise the controller's title is used.
        if (isEnglish && eventChallengeConfig.isCellLine1Override()) {
            title = eventChallengeConfig.getCellLine1();
        } else {
            title = controller.getEventTitle();
        }

        boolean applySubtitleOverride = false;
        if (isEnglish && eventChallengeConfig.isCellLine2Override()) {
            subtitle = eventChallengeConfig.getCellLine2();
            // Remembered so that, unless the challenge is completed, the overridden subtitle is
            // drawn in the title color further down.
            applySubtitleOverride = true;
        } else {
            subtitle = controller.getEventSubtitle();
        }

        boolean completed = (controller.getChallenge().getState() == ChallengeState.NEWLY_COMPLETED || controller.getChallenge().getState() == ChallengeState.COMPLETED);
        // Reset on every bind so that a subtitle from config or the controller, or a completed
        // state, turns the countdown off.
        countdownActive = false;

        // A fallback subtitle is built only when neither the override nor the controller gave one:
        // completed challenges get fixed text, others a time-until-end string.
        if (TextUtils.isEmpty(subtitle)) {
            if (completed) {
                subtitle = context.getResources().getString(R.string.event_challenge_completed);
            } else {
                countdownActive = true;
                String diffTimeStr = Localize.getAdjustedAbbreviatedElapsedTimeUtilEvent(application, controller.getChallenge().getEndTime().getTime());
                subtitle = context.getString(R.string.event_cell_ends_in, diffTimeStr);
            }
        }

        if (countdownActive) {
            // The timer is started only if none is running and the cell is visible, so repeated
            // binds do not stack timers.
            startRefreshTimer(1000 * 60); // timer only used for countdown to event. No countdown when completed.
        } else {
            stopRefreshTimer();
        }

        // Color precedence: the default, then completed, then subtitle override, and finally the
        // last-day color, which wins over all of them.
        subtitleTextColor = context.getResources().getColor(R.color.event_challenge_subtitle);
        arcColor = R.color.event_challenge_arc_progress;
        if (completed) {
            subtitleTextColor = context.getResources().getColor(R.color.event_challenge_completed);
            arcColor = R.color.event_challenge_arc_completed;
        } else if (applySubtitleOverride) {
            subtitleTextColor = context.getResources().getColor(R.color.event_challenge_title);
        }

        // Time left until the end, measured against the server-adjusted clock rather than the
        // device clock.
        final long diffTime = (controller.getChallenge().getEndTime().getTime() - serverTimeProvider.getClientServerAdjustedTime());

        // Less than a day left selects the last-day color, e.g. 5 hours remaining; an end time
        // already passed gives a negative value and also matches.
        if (diffTime < DateUtils.DAY_IN_MILLIS) {
            subtitleTextColor = context.getResources().getColor(R.color.event_challenge_last_day);
        }

        imageUrl = controller.getWidgetImageUrl();

        updateCellSafe();
    }

    @Override
    public int getColor() {
        return eventChallengeConfig.getCellBackgroundColor();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getSubtitleTextColor() {
        return subtitleTextColor;
    }

    @Override
    @ColorRes
    public int getArcColor() {
        return arcColor;
    }

    @Override
    public int getPercent() {
        return completionPercent;
    }

    @Override
    public String getImageURL() {
        return imageUrl;
    }

    @Override
    public void onBecameVisible() {
        visible = true;
        // A zero delay runs a rebind straight away, but only if the last bind left countdownActive
        // set.
        startRefreshTimer(0); // start immediately
    }

    @Override
    public void onHidden() {
        visible = false;
        stopRefreshTimer();
    }

    @Override
    public void onClickCell() {
        // Nothing is tracked or opened when there is no active challenge or it has no web URL.
        EventChallengeController challenge = eventChallengeManager.getActiveChallenge();

        if (challenge != null && !TextUtils.isEmpty(challenge.getWebUrl())) {
            taxonomyHelper.trackEventCellClicked(challenge.getName(), eventChallengeConfig.isCellAboveYourMoves(), challenge.getCompletionPercent(eventChallengeConfig.shouldUseChallengeCompletePercent()));
            webViewNavigator.execute(challenge);
        }
    }

    private void startRefreshTimer(long delay) {
        // All three conditions are needed: one timer at a time, only for a countdown subtitle, and
        // only while the cell is shown.
        if (refreshTimer == null && countdownActive && visible) {
            refreshTimer = new Timer();
            TimerTask refreshTask = new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on the Timer's own thread, so the rebind is posted to the UI
                    // thread where context and the cell are used.
                    UIUtils.runOnUIThreadImmediate(() -> {
                        refreshFromActiveChallenge();
                    });
                }

                // Each rebind can end the countdown, for example once the challenge completes, and
                // bindController then cancels this timer.
                private void refreshFromActiveChallenge() {
                    bindController(eventChallengeManager.getActiveChallenge());
                }
            };

            // The first run comes after delay, then once a minute, which matches the minute
            // granularity of the countdown text.
            refreshTimer.schedule(refreshTask, delay, 1000 * 60);
        }
    }

    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            // The reference is cleared because a cancelled Timer cannot schedule again; the next
            // start creates a fresh one.
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }
}
