/*
 * Debug presenter that reuses the regular mystery box presenter but replaces click handling with a
 * locally built reward list. It also turns taxonomy and tracking calls into no-ops. Every injected
 * collaborator goes straight to the superclass; only the view is supplied by the caller, through
 * DebugMysteryBoxPresenterFactory. A click fills a list with one reward per display entry,
 * shuffles it and asks the view to play the opening animation. This class makes no call to the
 * economy or claim collaborators to do this.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Named;

@AutoFactory
public class DebugMysteryBoxPresenter extends MysteryBoxPresenter {
  public DebugMysteryBoxPresenter(
      @Provided MysteryBoxManager mysteryBoxManager,
      @Provided ClaimClaimableItemUseCase claimClaimableItemUseCase,
      @Provided EconomyManager economyManager,
      @Provided ExceptionLogger exceptionLogger,
      @Provided W3ScoreEventChallengeManager w3ScoreEventChallengeManager,
      @Provided Words2ConnectivityManager words2ConnectivityManager,
      @Provided MysteryBoxTaxonomyHelper mysteryBoxTaxonomyHelper,
      @Provided EventChallengeTaxonomyHelper eventChallengeTaxonomyHelper,
      @Provided MysteryBoxType mysteryBoxType,
      @Provided MysteryBoxFlowFinishedUseCase mysteryBoxFlowFinishedUseCase,
      @Provided @Named("confirmation_button_text_override_resource")
          int confirmationButtonTextOverrideResource,
      @Provided @Named("title_override") String titleOverride,
      @Provided @Named("subtitle_override") String subtitleOverride,
      @Provided @Named("subtitle_composite") int subtitleComposite,
      @Provided AudioManager audioManager,
      @Provided PopupManager popupManager,
      @Provided EventCarouselDataUseCase eventCarouselDataUseCase,
      MysteryBoxView view) {
    // Arguments follow the superclass order, which puts the event challenge manager before the
    // exception logger, the reverse of this constructor. Those two have distinct types, so mixing
    // them up would not compile. The two ints and the two Strings, however, are matched only by
    // position and could be swapped silently.
    super(
        mysteryBoxManager,
        claimClaimableItemUseCase,
        economyManager,
        w3ScoreEventChallengeManager,
        exceptionLogger,
        words2ConnectivityManager,
        mysteryBoxTaxonomyHelper,
        eventChallengeTaxonomyHelper,
        mysteryBoxType,
        mysteryBoxFlowFinishedUseCase,
        confirmationButtonTextOverrideResource,
        titleOverride,
        subtitleOverride,
        subtitleComposite,
        audioManager,
        popupManager,
        eventCarouselDataUseCase,
        view);
  }

  @Override
  protected void onMysteryBoxClickedAction() {
    // Builds one view model per display entry except INVALID, each with a fixed quantity of 10.
    // For example, an enum holding INVALID plus four other entries yields a list of four rewards,
    // each showing that entry's icon and its name-and-quantity string.
    List<MysteryBoxRewardViewModel> mysteryBoxRewards = new ArrayList<>();

    for (MysteryBoxRewardDisplayData displayData : MysteryBoxRewardDisplayData.values()) {
      if (displayData != MysteryBoxRewardDisplayData.INVALID) {
        mysteryBoxRewards.add(
            MysteryBoxRewardViewModel.builder()
                .imageResId(displayData.getIconResource())
                .descriptionResId(displayData.getNameAndQuantityStringResource())
                .quantity(10)
                .build());
      }
    }

    // The list is shuffled and shown only when a view is attached; with no view, the rewards built
    // above are simply dropped. Shuffling changes the display order on each click, while the set
    // of rewards stays the same.
    if (DebugMysteryBoxPresenter.this.view != null) {
      Collections.shuffle(mysteryBoxRewards);
      ((MysteryBoxView) DebugMysteryBoxPresenter.this.view).playOpenAnimation(mysteryBoxRewards);
    }
  }

  /**
   * Suppressed, together with the four tracking hooks below, so opening a box through this
   * presenter sends no taxonomy or tracking events from these paths.
   */
  @Override
  protected void onMysteryBoxClickedTaxonomy() {
    // no-op
  }

  @Override
  protected void trackPackageGrantOverlayClick(
      String packageId, String taxonomyClass, String taxonomyGenus) {
    // no-op
  }

  @Override
  protected void trackPackageGrantOverlayView(
      String packageId, String taxonomyClass, String taxonomyGenus) {
    // no-op
  }

  @Override
  protected void trackRewardsGrantOverlayClick(
      String packageId, String taxonomyClass, String taxonomyGenus) {
    // no-op
  }

  @Override
  protected void trackRewardsGrantOverlayView(
      String packageId, String taxonomyClass, String taxonomyGenus) {
    // no-op
  }
}
