/*
 * Supplies the games-list rows for the weekly challenge: a fixed header-and-carousel pair built
 * once in the constructor, plus the carousel's inner goal cells rebuilt on each getPresenters
 * call. When the current challenge is valid, the inner list gets one new goal presenter per goal,
 * framed by spacers on tablets. Whether the outer pair is shown depends only on the manager's
 * visibility check.
 */
package com.meldelix.words2.ui.main.gamelist.sections;


import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.words2.gameslist.W2TabletGameListBuilder;
import com.meldelix.words2.ui.main.gamelist.celldata.HorizontalSpacerPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeCarouselHeaderPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeCarouselPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalViewHolder;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class WeeklyChallengeCarouselSection implements Section {
  private WeeklyChallengeManager weeklyChallengeManager;

  private WeeklyChallengeGoalPresenterFactory goalPresenterFactory;

  private WeeklyChallengeCarouselPresenter carouselPresenter;
  /**
   * Holds the header and then the carousel in that order; getPresenters returns this same list
   * object, so callers share it.
   */
  private List<RecyclerViewPresenter> presenters = new ArrayList<>();

  private boolean isTablet;

  @Inject
  public WeeklyChallengeCarouselSection(WeeklyChallengeManager weeklyChallengeManager,
                                        WeeklyChallengeGoalPresenterFactory goalPresenterFactory,
                                        WeeklyChallengeCarouselHeaderPresenter header,
                                        WeeklyChallengeCarouselPresenter carousel,
                                        @Named("is_tablet") boolean isTablet) {
    this.weeklyChallengeManager = weeklyChallengeManager;
    this.goalPresenterFactory = goalPresenterFactory;
    this.carouselPresenter = carousel;

    // The header is set not to show an overlay when the device is offline.
    header.setShowOverlayWhenOffline(false);
    this.presenters.add(header);
    this.presenters.add(carouselPresenter);

    this.isTablet = isTablet;
  }

  public boolean shouldShowWeeklyChallenge() {
    return weeklyChallengeManager.shouldShowGamelistCell();
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    // This local list shadows the field and becomes the carousel's inner content, not the
    // section's rows.
    List<RecyclerViewPresenter> presenters = new ArrayList<>();

    ChallengeController weeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
    // With an invalid challenge the carousel keeps whatever presenters it was given last time.
    if (WeeklyChallengeUtils.isWeeklyChallengeValid(weeklyChallenge)) {
      if (isTablet) {
        // The spacer width is the tablet padding minus the goal cell's side margin, so that margin
        // plus the spacer together equal HORIZONTAL_PADDING.
        presenters.add(new HorizontalSpacerPresenter(W2TabletGameListBuilder.HORIZONTAL_PADDING - WeeklyChallengeGoalViewHolder.SIDE_MARGIN));
      }

      int numGoals = weeklyChallenge.getGoals().size();
      for (int i = 0; i < numGoals; i++) {
        // Each goal is addressed by its index, and new presenters are created on every call.
        presenters.add(goalPresenterFactory.create(weeklyChallenge, i));
      }

      if (isTablet) {
        presenters.add(new HorizontalSpacerPresenter(W2TabletGameListBuilder.HORIZONTAL_PADDING - WeeklyChallengeGoalViewHolder.SIDE_MARGIN));
      }

      carouselPresenter.setPresenters(presenters);
    }

    // Visibility is checked separately from validity, so the carousel's list may be updated even
    // when an empty list is returned.
    return shouldShowWeeklyChallenge() ? this.presenters : new ArrayList<>();
  }
}
