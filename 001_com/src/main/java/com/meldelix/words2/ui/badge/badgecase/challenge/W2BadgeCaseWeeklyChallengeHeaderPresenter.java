/*
 * Supplies the badge case's weekly challenge header with its data by reading the current weekly
 * challenge once, in the constructor, and keeping the badge image URL, localized title, remaining
 * time and goal counts as fixed values. The view holder then reads these through the getters,
 * which only return stored values or resource ids. A tap on the header reaches onContainerClicked,
 * which hands it to the navigator. If there is no challenge or it has no badge, every field keeps
 * its default: null URL and title, zero time left and zero goals.
 */
package com.meldelix.words2.ui.badge.badgecase.challenge;


import com.meldelix.words2.badge.ui.W2BadgeCaseWeeklyChallengeHeaderViewHolder;
import android.app.Activity;
import android.text.TextUtils;

import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.localization.domain.LocalizationManager;

import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.ui.badge.W2BadgeUtils;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class W2BadgeCaseWeeklyChallengeHeaderPresenter extends RecyclerViewPresenter<Void> implements W2BadgeCaseWeeklyChallengeHeaderViewHolder.Presenter {
  private WeeklyChallengeManager weeklyChallengeManager;
  private WeeklyChallengeDialogNavigator navigator;

  private ImageLoaderManager imageLoader;

  private WeakReference<Activity> activityRef;
  private String imageUrl;
  private String badgeTitle;
  /**
   * Milliseconds until the challenge end, measured at construction and never refreshed afterwards;
   * negative if the challenge had already ended by then.
   */
  private long timeLeft;
  private int numGoals;
  private int numGoalsCompleted;

  @Inject
  public W2BadgeCaseWeeklyChallengeHeaderPresenter(WeeklyChallengeManager weeklyChallengeManager,
                                                   ServerTimeProvider serverTimeProvider,
                                                   WeeklyChallengeDialogNavigator navigator,
                                                   ImageLoaderManager imageLoaderManager,
                                                   Words2UXBaseActivity activity,
                                                   @Named("should_show_ads") boolean shouldShowAds) {
    super(W2BadgeCaseWeeklyChallengeHeaderViewHolder.class);
    this.weeklyChallengeManager = weeklyChallengeManager;
    this.navigator = navigator;
    this.imageLoader = imageLoaderManager;

    // Only a weak reference to the activity is held, so this presenter does not keep the activity
    // alive.
    activityRef = new WeakReference<>(activity);

    // Turns off the base presenter's offline overlay for this row.
    showOverlayWhenOffline = false;

    ChallengeController weeklyChallenge = this.weeklyChallengeManager.getWeeklyChallenge();

    if (weeklyChallenge != null && weeklyChallenge.getBadge() != null) {
      this.imageUrl = W2BadgeUtils.getImageUrl(weeklyChallenge.getBadge(), shouldShowAds);
      this.numGoals = weeklyChallenge.getGoals().size();
      this.numGoalsCompleted = weeklyChallenge.getNumGoalsCompleted();

      long currentTime = serverTimeProvider.getClientServerAdjustedTime();
      // Uses the server-adjusted clock rather than raw device time; an end time of 1,000,000 ms
      // and a current time of 400,000 ms gives 600,000 ms left.
      this.timeLeft = (weeklyChallenge.getEndTime().getTime() - currentTime);

      // The title is the badge dialog's primary text in the device language; without it the view
      // holder shows the default title.
      Map<String, Object> customDataMap = weeklyChallenge.getBadge().getLocalizedCustomData(
          LocalizationManager.getDeviceUIGameLanguageCode());
      if (customDataMap != null) {
        // The dialog data is chosen by the ads setting, as the image URL is above; an empty or
        // missing map, or a missing text field, leaves badgeTitle null.
        Map<String, Object> badgeDialogDataMap = W2BadgeUtils.getDialogDataForShowAdsStatus(customDataMap, shouldShowAds);
        if (!MapUtils.isEmpty(badgeDialogDataMap)) {
          this.badgeTitle = ChallengeManagerUtils.extractField(badgeDialogDataMap, "badge_dialog_primary_text", null, String.class);
        }
      }
    }
  }

  @Override
  public int getDefaultImageResId() {
    return R.drawable.badge_null;
  }

  @Override
  public String getImageUrl() { return TextUtils.isEmpty(this.imageUrl) ? "" : this.imageUrl; }

  @Override
  public int getDefaultChallengeTitleResId() { return R.string.badge_case_current_challenge_default; }

  @Override
  public String getBadgeTitle() { return this.badgeTitle; }

  @Override
  public int getTimeLeftStringResId() { return R.string.badge_case_time_left; }

  @Override
  public long getTimeLeft() { return this.timeLeft; }

  @Override
  public int getGoalsCompletedStringResId() { return R.string.badge_case_goals_completed; }

  @Override
  public int getNumGoals() { return this.numGoals; }

  @Override
  public int getNumGoalsCompleted() { return this.numGoalsCompleted; }

  @Override
  public ImageLoaderManager getImageLoader() {
    return this.imageLoader;
  }

  @Override
  public void onContainerClicked() {
    this.navigator.execute(false);
  }
}
