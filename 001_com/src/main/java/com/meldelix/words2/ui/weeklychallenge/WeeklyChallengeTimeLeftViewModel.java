/*
 * Builds a challenge's time-remaining label and its colour from the challenge end time. Every
 * initWithModel overload ends in initWithEndTime. The three-argument overloads first store the
 * colour resource used when time is not low. initWithEndTime formats an abbreviated countdown,
 * substitutes a zero-seconds string when that comes back empty, and switches to a highlight colour
 * when at most one day remains.
 */
package com.meldelix.words2.ui.weeklychallenge;

import android.content.res.Resources;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeGoalController;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.utils.Localize;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeTimeLeftViewModel {
  /**
   * The colour used when time is not low. The constructor sets a default and the three-argument
   * overloads replace it.
   */
  private int timeLeftColorRes;
  /**
   * Resolved by initWithEndTime; it reads 0 until an initWithModel call.
   */
  @ColorInt
  private int timeLeftColor;
  private String timeLeftText;
  /**
   * Only ever set to true, by initWithEndTime when at most a day remains.
   */
  private boolean timeRemainingLow;

  public WeeklyChallengeTimeLeftViewModel() {
    this.timeLeftColorRes = R.color.gameslist_weekly_challenge_time_remaining_text_color;
  }

  public String getTimeLeftText() {
    return this.timeLeftText;
  }

  public int getTimeLeftColor() {
    return this.timeLeftColor;
  }

  public void initWithModel(@NonNull ChallengeController challengeController,
      @NonNull ChallengeGoalController challengeGoalController,
      @ColorRes int timeRemainingTextColor) {
    this.timeLeftColorRes = timeRemainingTextColor;
    // The colour must be stored before delegating, because initWithEndTime resolves
    // timeLeftColorRes at once.
    initWithModel(challengeController, challengeGoalController);
  }

  public void initWithModel(@NonNull ChallengeController challengeController,
      @NonNull ChallengeGoalController challengeGoalController) {
    initWithEndTime(challengeController.getEndTime().getTime());
  }

  /** The same text and colour from the words2.challenge.domain controllers. */
  public void initWithModel(@NonNull com.meldelix.words2.challenge.domain.ChallengeController challengeController,
      @NonNull com.meldelix.words2.challenge.domain.ChallengeGoalController challengeGoalController,
      @ColorRes int timeRemainingTextColor) {
    this.timeLeftColorRes = timeRemainingTextColor;
    // Same ordering rule as the wfframework overload: store the colour resource, then delegate.
    initWithModel(challengeController, challengeGoalController);
  }

  public void initWithModel(@NonNull com.meldelix.words2.challenge.domain.ChallengeController challengeController,
      @NonNull com.meldelix.words2.challenge.domain.ChallengeGoalController challengeGoalController) {
    initWithEndTime(challengeController.getEndTime().getTime());
  }

  private void initWithEndTime(long endTime) {
    Words2Application application = Words2Application.getInstance();
    Resources resources = application.getResources();

    // TextUtils.isEmpty below treats a null and an empty result alike.
    this.timeLeftText = Localize.getAbbreviatedElapsedTimeUtilEvent(application, endTime);
    if (TextUtils.isEmpty(this.timeLeftText)) {
      // Nests the zero-seconds abbreviation inside the concatenation format, so the label still
      // shows a time value.
      this.timeLeftText = resources.getString(R.string.datetime_fastplay_concatenation,
          resources.getString(R.string.datetime_second_abbreviation, 0));
    }

    // Compares against the client-server adjusted time. An end 20 hours away gives 72,000,000 ms,
    // which is at most DAY_IN_MILLIS (86,400,000), so the label is highlighted. An end time
    // already passed gives a negative difference and is highlighted too.
    if ((endTime - Words2Application.getInstance()
        .getClientServerAdjustedTime())
        <= DateUtils.DAY_IN_MILLIS) {
      this.timeLeftColor = resources
          .getColor(R.color.gameslist_weekly_challenge_highlighted_time_remaining_text_color);
      timeRemainingLow = true;
    } else {
      // Resolves whichever colour resource was stored last: the constructor default or the
      // caller's.
      this.timeLeftColor = resources.getColor(this.timeLeftColorRes);
    }
  }

  public boolean isTimeRemainingLow() {
    return timeRemainingLow;
  }
}
