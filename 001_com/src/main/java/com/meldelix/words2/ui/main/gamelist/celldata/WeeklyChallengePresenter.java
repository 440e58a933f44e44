/*
 * Drives the weekly challenge cell in the games list: initWithModel reads the custom progress and
 * goal numbers, then setDefaultValues, processCustomViewData and injectTokens run in that order to
 * build the cell's text, color, image and sub-view-models. setDefaultValues picks resource strings
 * and colors from the challenge state and creates new progress-bar and time-left view models.
 * processCustomViewData then overrides the title, subtitle and image URL with localized widget
 * data, and injectTokens writes the progress numbers into the final text. The constructor
 * subscribes to WEEKLY_CHALLENGE_MODIFIED and onDestroy unsubscribes; each such event rebuilds the
 * model and refreshes the cell.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import android.content.res.Resources;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeGoalController;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.viewholders.WeeklyChallengeViewHolder;
import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeProgressBarViewModel;
import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeTimeLeftViewModel;
import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeViewModel;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeUtils;
import com.meldelix.wwf2.free.R;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class WeeklyChallengePresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, WeeklyChallengeViewHolder.Presenter, WeeklyChallengeViewModel, WeeklyChallengeConstants {
  private WeeklyChallengeDialogNavigator dialogNavigator;
  private WeeklyChallengeManager weeklyChallengeManager;
  private EventBus eventBus;
  private final boolean isTablet;

  /**
   * Read from the challenge's custom view data with -1 as the fallback, and passed to
   * replaceTokens beside the goal's own progress values.
   */
  private long customProgress;
  private long customGoal;
  private long currentProgress;
  private long targetProgress;

  /**
   * True only for NEWLY_COMPLETED and COMPLETED states, as set in setDefaultValues.
   */
  private boolean completed;

  private WeeklyChallengeProgressBarViewModel progressBarViewModel;
  private WeeklyChallengeTimeLeftViewModel timeLeftViewModel;

  private @DrawableRes
  int imageResId;

  private String imageUrl;

  private @ColorInt
  int titleTextColor;

  @Inject
  public WeeklyChallengePresenter(WeeklyChallengeDialogNavigator dialogNavigator, WeeklyChallengeManager weeklyChallengeManager, EventBus eventBus, @Named("is_tablet") boolean isTablet) {
    super(WeeklyChallengeViewHolder.class);
    this.dialogNavigator = dialogNavigator;
    this.isTablet = isTablet;
    this.weeklyChallengeManager = weeklyChallengeManager;
    this.eventBus = eventBus;
    // The presenter stays subscribed from construction until onDestroy deregisters it, so
    // onEventDispatched can run at any time in between.
    this.eventBus.registerEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
  }

  @Override
  public void initWithModel(@NonNull ChallengeController weeklyChallenge, @NonNull ChallengeGoalController goal) {
    Map<String, Object> customViewData = weeklyChallenge.getCustomViewData();

    customProgress = WeeklyChallengeUtils.extractLong(customViewData, "progress", -1L);
    customGoal     = WeeklyChallengeUtils.extractLong(customViewData, "goal_value", -1L);

    // Defaults must come first: processCustomViewData passes the current title and subtitle as
    // fallbacks, and injectTokens must run last so tokens are replaced in whichever text won.
    setDefaultValues(weeklyChallenge, goal);
    processCustomViewData(weeklyChallenge, goal);
    injectTokens(weeklyChallenge, goal);
  }

  @Override
  public void setDefaultValues(@NonNull ChallengeController weeklyChallenge, @NonNull ChallengeGoalController goal) {
    Resources resources = context.getResources();

    // Default values will be used when there is nothing in custom data
    imageResId = R.drawable.icon_weekly_challenge;

    // Kept as fields so injectTokens can substitute them into the title and subtitle.
    currentProgress = goal.getCurrentProgress();
    targetProgress = goal.getTargetProgress();

    // Fresh view models are made on every call, so a re-init after an event replaces the old ones
    // rather than updating them.
    progressBarViewModel = new WeeklyChallengeProgressBarViewModel();
    progressBarViewModel.initWithModel(weeklyChallenge, goal);

    timeLeftViewModel = new WeeklyChallengeTimeLeftViewModel();
    timeLeftViewModel.initWithModel(weeklyChallenge, goal, R.color.gameslist_weekly_challenge_time_remaining_text_color);


    // A state not listed here leaves completed, title, color and subtitle as they were from any
    // earlier call.
    switch (weeklyChallenge.getState()) {
      case NEW:
      case IN_PROGRESS:
        completed = false;
        title = resources.getString(R.string.weekly_challenge_widget_text_progress);
        // Tablet layouts show the in-progress title in white; phones use the section's main text
        // color.
        titleTextColor = resources.getColor(isTablet ? R.color.white : R.color.creategame_section_main_text);
        // In-progress states have no subtitle, so replaceTokens later receives null for it.
        subtitle = null;
        break;
      case NEWLY_COMPLETED:
      case COMPLETED:
        completed = true;
        title = resources.getString(R.string.weekly_challenge_widget_text_complete);
        titleTextColor = resources.getColor(R.color.weekly_challenge_success_blue);
        subtitle = resources.getString(R.string.weekly_challenge_widget_message_complete);
        break;
    }
  }

  @Override
  public void processCustomViewData(@NonNull ChallengeController weeklyChallenge, @NonNull ChallengeGoalController goal) {
    try {
      Map<String, Object> customData = weeklyChallenge.getLocalizedCustomData(LocalizationManager.getDefaultLanguageStringForLocalUser());
      // Raw cast: a value that is not a Map throws ClassCastException, which the catch below
      // handles.
      Map widgetData = (Map) customData.get("weekly_challenge_widget");

      if (widgetData != null) {
        imageUrl = WeeklyChallengeUtils.extractField(widgetData, "weekly_challenge_widget_image_url", null, String.class);

        switch (weeklyChallenge.getState()) {
          case NEW:
          case IN_PROGRESS:
            // The default title is the fallback, so a missing key keeps the resource string.
            title = WeeklyChallengeUtils.extractField(widgetData, "weekly_challenge_widget_text_progress", title, String.class);
            break;
          case NEWLY_COMPLETED:
          case COMPLETED:
            title = WeeklyChallengeUtils.extractField(widgetData, "weekly_challenge_widget_text_complete", title, String.class);
            subtitle = WeeklyChallengeUtils.extractField(widgetData, "weekly_challenge_widget_message_complete", subtitle, String.class);
            break;
        }
      }
    } catch (Exception e) {
      Words2Application.getInstance().caughtException(e);
      setDefaultValues(weeklyChallenge, goal);
    }
  }

  @Override
  public void injectTokens(@NonNull ChallengeController weeklyChallenge, @NonNull ChallengeGoalController goal) {
    title = WeeklyChallengeUtils.replaceTokens(title, currentProgress, targetProgress, customProgress, customGoal);
    subtitle = WeeklyChallengeUtils.replaceTokens(subtitle, currentProgress, targetProgress, customProgress, customGoal);
  }

  // WeeklyChallengeViewHolder.Presenter
  @Override public boolean isCompleted() { return completed; }

  @Override public String getTitle() { return title; }

  @Override public @ColorInt int getTitleTextColor() { return titleTextColor; }

  @Override public String getSubtitle() { return subtitle; }

  /**
   * The null checks cover getters called before initWithModel, giving 0 progress, no text and
   * color 0.
   */
  @Override public float getProgress() { return (progressBarViewModel == null) ? 0f : progressBarViewModel.getPercentage(); }

  @Override public String getProgressString() { return (progressBarViewModel == null) ? null : progressBarViewModel.getText(); }

  @Override public String getTimeRemainingString() { return (timeLeftViewModel == null) ? null : timeLeftViewModel.getTimeLeftText(); }

  @Override public @ColorInt int getTimeRemainingColor() { return (timeLeftViewModel == null) ? 0 : timeLeftViewModel.getTimeLeftColor(); }

  @Override public String getImageUrl() { return imageUrl; }

  @Override public @DrawableRes int getImageResId() { return imageResId; }

  @Override
  public void handleCellClicked() {
    // Opens the weekly challenge dialog with no argument.
    dialogNavigator.execute(null);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Without this the event bus would keep dispatching to a destroyed presenter.
    eventBus.deregisterHandler(this);
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case WEEKLY_CHALLENGE_MODIFIED:
        // The cell is refreshed only when it should show and both the challenge and its goal
        // exist; otherwise it keeps its previous data.
        if (weeklyChallengeManager.shouldShowGamelistCell()) {
          ChallengeController weeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
          ChallengeGoalController goal = weeklyChallengeManager.getGoal();

          if (weeklyChallenge != null && goal != null) {
            initWithModel(weeklyChallenge, goal);
            // Called after re-init so the view picks up the rebuilt title, colors and progress.
            updateCellSafe();
          }
        }
    }
  }
}
