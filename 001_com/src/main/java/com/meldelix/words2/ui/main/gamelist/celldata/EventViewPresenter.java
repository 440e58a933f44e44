/*
 * Keeps the display state of the event-challenge cell in the game list: title, subtitle, colors,
 * completion percent and image URL. updateFromChallenge recomputes all of them from one challenge
 * and then redraws the cell. It is called at construction, by the Rx subscriber
 * EventViewPresenter$1 on each challenge update, and by the minute timer task
 * EventViewPresenter$2. The timer runs only while the subtitle is an ends-in countdown and the
 * cell is visible, so updateFromChallenge, onBecameVisible and onHidden each start or stop it.
 * Clicking the cell opens the active challenge's web page.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeController;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigator;
import com.meldelix.words2.inventory.usecase.GetEventChallengeUseCase;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.eventchallenge.ui.EventViewHolder;
import com.meldelix.words2.eventchallenge.ui.EventViewHolder.Presenter;
import com.meldelix.words2.utils.Localize;
import com.meldelix.wwf2.free.R;

import java.util.Timer;

import javax.inject.Inject;

import rx.Subscriber;

public class EventViewPresenter extends RecyclerViewPresenter<Void> implements EventViewHolder.Presenter {
  static final String TAG = EventViewPresenter.class.getSimpleName();
  private final EventChallengeConfig challengeConfig;
  private GetEventChallengeUseCase getEventChallengeUseCase;
  private EventChallengeWebViewNavigator webViewNavigator;
  private ServerTimeProvider serverTimeProvider;
  /**
   * Set by startTimer and cleared by stopTimer; null means no refresh schedule is running.
   */
  private Timer refreshTimer;
  private boolean countingDown;
  private boolean visible;
  final EventChallengeManager challengeManager;

  private String title;
  private String subtitle;
  private String imageUrl;
  private int completionPercent;
  private int subtitleColor;
  @ColorRes
  private int arcColor;

  @Inject
  public EventViewPresenter(EventChallengeManager challengeManager,
                            EventChallengeConfig challengeConfig,
                            GetEventChallengeUseCase getEventChallengeUseCase,
                            EventChallengeWebViewNavigator webViewNavigator,
                            ServerTimeProvider serverTimeProvider) {
    super(EventViewHolder.class);
    this.challengeManager = challengeManager;
    this.challengeConfig = challengeConfig;
    this.getEventChallengeUseCase = getEventChallengeUseCase;
    this.webViewNavigator = webViewNavigator;
    this.serverTimeProvider = serverTimeProvider;
    // Set before the first update so getArcColor has a resource even when there is no active
    // challenge.
    arcColor = R.color.event_challenge_arc_progress;

    // Field initializers run right after super(...) and before the rest of this body, so
    // mEventChallengeUpdateSubscriber is already built here although it is declared further down.
    registerSubscription(getEventChallengeUseCase.execute(null, mEventChallengeUpdateSubscriber));
    // Fills the fields from the current challenge at once instead of waiting for the stream; a
    // null challenge leaves them at their defaults.
    updateFromChallenge(challengeManager.getActiveChallenge());
  }

  /**
   * Recomputes every displayed field from one challenge, then redraws. A null challenge changes
   * nothing, not even the timer. The percent is the controller's fraction times 100, rounded:
   * 0.456 becomes 45.6 and then 46.
   */
  void updateFromChallenge(@Nullable EventChallengeController event) {
    if (event != null) {
      // Percent complete.
      completionPercent = Math.round(event.getCompletionPercent(challengeConfig.shouldUseChallengeCompletePercent()) * 100.0f);

      // Subtext - either the "ends in" text or the status message
      boolean isGameLocaleEnglish = LocalizationManager.isDeviceGameLanguageEnglish();
      // Config overrides for either line apply only when the game language is English; otherwise
      // the event's own text is used.
      if (isGameLocaleEnglish && challengeConfig.isCellLine1Override()) {
        title = challengeConfig.getCellLine1();
      } else {
        title = event.getEventTitle();
      }
      boolean usingOverrideSub = false;
      if (isGameLocaleEnglish && challengeConfig.isCellLine2Override()) {
        subtitle = challengeConfig.getCellLine2();
        usingOverrideSub = true;
      } else {
        subtitle = event.getEventSubtitle();
      }

      ChallengeState state = event.getChallenge().getState();
      boolean completed = state == ChallengeState.NEWLY_COMPLETED ||
          state == ChallengeState.COMPLETED;

      // Reset on every update, so a challenge that has completed or gained a subtitle stops the
      // ticking.
      countingDown = false;
      // Fallback when neither the override nor the event gives a subtitle: the completed text, or
      // an ends-in countdown that needs a refresh each minute. An empty override string also lands
      // here, and usingOverrideSub stays true.
      if (TextUtils.isEmpty(subtitle)) {
        if (completed) {
          subtitle = context.getResources().getString(R.string.event_challenge_completed);
        } else {
          String timePassed = Localize.getAdjustedAbbreviatedElapsedTimeUtilEvent(Words2Application.getInstance(), event.getChallenge().getEndTime().getTime());
          subtitle = context.getString(R.string.event_cell_ends_in, timePassed);
          countingDown = true;
        }
      }

      // Repeated calls are harmless because startTimer does nothing while a timer exists, so each
      // tick does not stack another timer.
      if (countingDown) {
        startTimer(60000);
      } else {
        stopTimer();
      }

      subtitleColor = context.getResources().getColor(R.color.event_challenge_subtitle);
      arcColor = R.color.event_challenge_arc_progress;
      // The completed color wins over the override color, which applies only to unfinished
      // challenges.
      if (completed) {
        subtitleColor = context.getResources().getColor(R.color.event_challenge_completed);
        arcColor = R.color.event_challenge_arc_completed;
      } else if (usingOverrideSub) {
        subtitleColor = context.getResources().getColor(R.color.event_challenge_title);
      }

      // Subtext uses the last-day color if the event ends within 24h
      if (event.getChallenge().getEndTime().getTime() - serverTimeProvider.getClientServerAdjustedTime() < 24 * 60 * 60 * 1000) {
        // Checked last, so it replaces even the completed color. 24*60*60*1000 is 86,400,000 ms.
        // An end ten hours away gives 36,000,000 and qualifies, and so does an end already passed,
        // whose difference is negative.
        subtitleColor = context.getResources().getColor(R.color.event_challenge_last_day);
      }

      // Images
      imageUrl = event.getWidgetImageUrl();
      updateCellSafe();
    }
  }

  @Override
  public int getColor() {
    // Read from config on every call, not cached like the other values.
    return challengeConfig.getCellBackgroundColor();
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
    return subtitleColor;
  }

  @ColorRes
  @Override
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
    super.onBecameVisible();
    visible = true;
    // A delay of 0 refreshes at once when the cell returns to screen; startTimer still does
    // nothing unless counting down.
    startTimer(0);
  }

  @Override
  public void onHidden() {
    super.onHidden();
    visible = false;
    // No ticks arrive while the view is hidden. onBecameVisible starts a new timer.
    stopTimer();
  }

  @Override
  public void onClickCell() {
    // Reads the manager again at click time instead of using the fields cached by the last update.
    // With no challenge or an empty web URL, the click is ignored.
    EventChallengeController activeChallenge = challengeManager.getActiveChallenge();
    if (activeChallenge != null && !TextUtils.isEmpty(activeChallenge.getWebUrl())) {
      webViewNavigator.execute(activeChallenge);
    }
  }

  private Subscriber<EventChallengeController> mEventChallengeUpdateSubscriber = new EventViewPresenter$1(this);

  private void startTimer(long startDelay) {
    // At most one timer exists at a time, and one is started only while counting down and visible.
    if (refreshTimer == null && countingDown && visible) {
      refreshTimer = new Timer();
      // The first tick comes after startDelay ms, then one every 60000 ms, which is one minute.
      refreshTimer.schedule(new EventViewPresenter$2(this), startDelay, 60000);
    }
  }

  private void stopTimer() {
    if (refreshTimer != null) {
      // A cancelled Timer cannot be scheduled again, so the field is cleared to let startTimer
      // create a new one.
      refreshTimer.cancel();
      refreshTimer = null;
    }
  }

}
