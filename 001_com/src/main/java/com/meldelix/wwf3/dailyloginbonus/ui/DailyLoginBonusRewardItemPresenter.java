/*
 * Backs one day cell of the daily login bonus calendar list. The constructor copies the day's data
 * and reads calendar bounds, coin cap and collection status from the managers. From these it fixes
 * the cell's state and animation flag once. Afterwards only the animation flag changes, and the
 * claim button flags are read live from the manager. A click on an available day starts the
 * collection flow and sends analytics, while taps in any other state are only tracked.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusDayState;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarDayData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.dailyloginbonus.domain.StartDailyLoginBonusFlowUseCase;

import javax.inject.Inject;

import static com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusDayState.AVAILABLE;
import static com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusDayState.COLLECTED;
import static com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusDayState.LAST_COLLECTED;
import static com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusDayState.LOCKED;
import static com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusDayState.PENDING;

@AutoFactory
public class DailyLoginBonusRewardItemPresenter extends RecyclerViewPresenter
  implements DailyLoginBonusRewardItemViewHolder.Presenter
{
  private DailyLoginBonusManager bonusManager;
  private int day;
  private boolean milestone;
  private boolean badge;
  private String imageName;
  private String rewardId;
  private boolean atCoinCap;
  /**
   * Computed once in the constructor and never refreshed, so a presenter shows the status as it
   * was when it was created.
   */
  private DailyLoginBonusDayState state;
  private StartDailyLoginBonusFlowUseCase startFlowUseCase;
  private ImageLoaderManager imageLoader;
  private DailyLoginBonusTaxonomyHelper taxonomyHelper;
  private Words2InstallTracker installTracker;
  private boolean isBonusDay;
  private boolean isLastDay;
  private boolean isLastOfficialDay;
  /**
   * True only for days within one of the active day while the manager reports a collection
   * transition to play. Cleared by setHasAnimatedIntoCurrentState.
   */
  private boolean shouldAnimateIntoCurrentState = false;

  @Inject
  public DailyLoginBonusRewardItemPresenter(DailyLoginBonusCalendarDayData dayData,
      @Provided DailyLoginBonusManager bonusManager,
      @Provided StartDailyLoginBonusFlowUseCase startFlowUseCase,
      @Provided ImageLoaderManager imageLoader,
      @Provided EconomyManager economyManager,
      @Provided DailyLoginBonusTaxonomyHelper taxonomyHelper,
      @Provided Words2InstallTracker installTracker)
  {
    // Tells the base recycler presenter which view holder class this presenter binds to.
    super(DailyLoginBonusRewardItemViewHolder.class);
    this.bonusManager = bonusManager;
    this.day = dayData.day();
    this.milestone = dayData.isMilestone();
    this.badge = dayData.isBadge();
    this.imageName = dayData.imageName();
    this.rewardId = dayData.id();
    // The coin cap is sampled once here and reused for the claim analytics, so a later change does
    // not reach that event.
    this.atCoinCap = economyManager.isAtCoinCap();

    DailyLoginBonusCalendarData activeCalendar = this.bonusManager.getActiveCalendar();
    // With no active calendar all three flags stay false. Example: with lastOfficialDay 7 and ten
    // day entries, day 7 is the last official day, days 8 to 10 are bonus days, and day 10 is the
    // last day.
    this.isLastOfficialDay = activeCalendar != null && this.day == activeCalendar.lastOfficialDay();
    this.isBonusDay = activeCalendar != null && this.day > activeCalendar.lastOfficialDay();
    this.isLastDay = activeCalendar != null && this.day == activeCalendar.daysData().size();

    int activeDayIndex = this.bonusManager.getActiveDayIndex();
    // Example: with active index 5 and a transition pending, days 4, 5 and 6 animate and no other
    // day does.
    if (this.bonusManager.shouldPlayCollectionTransition()
        && this.day >= activeDayIndex - 1
        && this.day <= activeDayIndex + 1) {
      this.shouldAnimateIntoCurrentState = true;
    }

    // Example with active index 5. If collection is possible, day 4 is LAST_COLLECTED, day 5
    // AVAILABLE and day 6 LOCKED. If not, day 4 is COLLECTED, day 5 LAST_COLLECTED and day 6
    // PENDING. Days below 4 are COLLECTED and days above 6 are LOCKED in both cases.
    int currentDayIndex = this.bonusManager.getActiveDayIndex();
    boolean cannotCollect = !this.bonusManager.canCollectNow();
    if (this.day == currentDayIndex - 1) {
      // yesterday is the last collected day while today can still be collected
      this.state = cannotCollect ? COLLECTED : LAST_COLLECTED;
    } else if (this.day < currentDayIndex) {
      this.state = COLLECTED;
    } else if (this.day == currentDayIndex) {
      this.state = cannotCollect ? LAST_COLLECTED : AVAILABLE;
    } else if (this.day == currentDayIndex + 1) {
      // tomorrow is pending once today is collected, otherwise it is locked
      this.state = cannotCollect ? PENDING : LOCKED;
    } else {
      // everything else is locked if none of the above conditions matched
      this.state = LOCKED;
    }

    this.startFlowUseCase = startFlowUseCase;
    this.imageLoader = imageLoader;
    this.taxonomyHelper = taxonomyHelper;
    this.installTracker = installTracker;
  }

  @Override
  public int getDayIndex() {
    return this.day;
  }

  @Override
  public boolean getIsFirstDay() {
    return this.day == 1;
  }

  @Override
  public boolean getIsLastDay() {
    return this.isLastDay;
  }

  @Override
  public boolean getIsMilestone() {
    return this.milestone;
  }

  @Override
  public boolean getIsBadge() { return this.badge; }

  @Override
  public String getRewardId() {
    return this.rewardId;
  }

  @Override
  public boolean getIsBonusDay() { return this.isBonusDay; }

  @Override
  public String getImageName() {
    return imageName;
  }

  @Override
  public DailyLoginBonusDayState getState() {
    return this.state;
  }

  @Override
  public boolean shouldAnimateIntoCurrentState() {
    return this.shouldAnimateIntoCurrentState;
  }

  @Override
  public void setHasAnimatedIntoCurrentState() {
    // After this call, shouldAnimateIntoCurrentState returns false for the rest of this
    // presenter's life, so binding the cell again does not replay the animation.
    this.shouldAnimateIntoCurrentState = false;
  }

  @Override
  public void onClick() {
    DailyLoginBonusCalendarData activeCalendar = this.bonusManager.getActiveCalendar();
    // Without an active calendar a click does nothing, not even tracking.
    if (activeCalendar == null) {
      return;
    }

    // Uses the state fixed at construction, not the manager's current collection status.
    if (state == DailyLoginBonusDayState.AVAILABLE) {
      // Starts the collection flow with a null argument and hands the returned subscription to the
      // base presenter.
      registerSubscription(this.startFlowUseCase.execute(null));

      // track when player clicks claim for a reward
      taxonomyHelper.trackCollectedClient(
        activeCalendar.calendarId(),
        activeCalendar.daysData().size(),
        this.day,
        this.rewardId,
        this.atCoinCap);

      installTracker.trackDLBClaim();

      // track when player collects the final milestone reward of current calendar
      if (this.isLastOfficialDay) {
        // When the last official day is also the final day entry, this event and the all-bonus
        // event both fire on the same click.
        taxonomyHelper.trackCompletedFinalMilestone(
          activeCalendar.calendarId(),
          activeCalendar.daysData().size(),
          this.day,
          this.rewardId);
      }

      // track when player collects the final bonus day of current calendar
      if (this.isLastDay) {
        taxonomyHelper.trackCompletedAllBonus(
          activeCalendar.calendarId(),
          activeCalendar.daysData().size(),
          this.day,
          this.rewardId);
      }
    } else { // the click is not collectable in this state, so only track it
      // Reports both the manager's current day index and the tapped day.
      taxonomyHelper.trackTappedNonCollectable(
        activeCalendar.calendarId(),
        activeCalendar.daysData().size(),
        this.bonusManager.getActiveDayIndex(),
        this.day,
        this.rewardId);
    }
  }

  @Override
  public ImageLoaderManager getImageLoader() {
    return this.imageLoader;
  }

  @Override
  public boolean isClaimButtonFilled() {
    // Unlike the day state, the claim button flags are read from the manager on every call.
    return bonusManager.isClaimButtonFilled();
  }

  @Override
  public boolean isClaimButtonVisible() {
    return bonusManager.isClaimButtonVisible();
  }
}
