/*
 * Presenter for a mystery box celebration screen that shows a bundle's reward package in place of
 * the usual box flow. The constructor looks up the package named by packageIdentifier through
 * GetNamedPackagesUseCase. onEnterFragment plays the reward pop-out animation once. The title,
 * subtitle and description are blanked, and the intro-start and box-click callbacks do nothing.
 */
package com.meldelix.wwf3.store.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Named;

@AutoFactory
public class BundleMysteryBoxCelebrationPresenter extends MysteryBoxPresenter {

  private GetNamedPackagesUseCase getNamedPackagesUseCase;
  private String packageIdentifier;
  private Package rewardPackage;
  /**
   * Set on the first onEnterFragment and never cleared, so re-entering the fragment does not
   * replay the reward animation.
   */
  private boolean rewardsAnimated = false;
  private AudioManager audioManager2;

  public BundleMysteryBoxCelebrationPresenter(
      @Provided MysteryBoxManager mysteryBoxManager,
      @Provided ClaimClaimableItemUseCase claimItemUseCase,
      @Provided EconomyManager economyManager,
      @Provided W3ScoreEventChallengeManager scoreChallengeManager,
      @Provided ExceptionLogger exceptionLogger,
      @Provided GetNamedPackagesUseCase getNamedPackagesUseCase,
      @Provided Words2ConnectivityManager connectivityManager,
      @Provided MysteryBoxTaxonomyHelper mysteryBoxTaxonomyHelper,
      @Provided EventChallengeTaxonomyHelper eventChallengeTaxonomyHelper,
      @Provided MysteryBoxType mysteryBoxType,
      @Provided MysteryBoxFlowFinishedUseCase flowFinishedUseCase,
      @Named("confirmation_button_text_override_resource") @Provided int confirmationButtonTextResource,
      @Named("is_bundle_celebration") @Provided boolean isBundleCelebration,
      @Provided AudioManager audioManager,
      @Provided EventCarouselDataUseCase carouselDataUseCase,
      @Named("package_identifier") @Provided String packageIdentifier,
      @Provided PopupManager popupManager,
      MysteryBoxView fragmentView) {
    super(mysteryBoxManager, claimItemUseCase, economyManager, scoreChallengeManager, exceptionLogger,
        connectivityManager, mysteryBoxTaxonomyHelper, eventChallengeTaxonomyHelper, mysteryBoxType, flowFinishedUseCase,
        confirmationButtonTextResource, null, null, -1, audioManager, popupManager, carouselDataUseCase, fragmentView);

    this.getNamedPackagesUseCase = getNamedPackagesUseCase;
    this.packageIdentifier = packageIdentifier;
    this.audioManager2 = audioManager;
    // A single-element holder is used because the lambda below cannot assign a local variable.
    // rewardPackage is non-null only if the observable emits during subscribe, before the next
    // line reads the slot.
    Package[] packages = new Package[1];
    this.getNamedPackagesUseCase.buildUseCaseObservable(Arrays.asList(this.packageIdentifier))
        .subscribe(availablePackages -> storeFirstPackage(packages, availablePackages));
    this.rewardPackage = packages[0];
  }

  /**
   * Takes the first package from the result. An empty list leaves the slot null, which
   * onEnterFragment treats as nothing to animate.
   */
  private static void storeFirstPackage(Package[] packagesHolder, List<Package> availablePackages) {
    if (!availablePackages.isEmpty()) {
      packagesHolder[0] = availablePackages.get(0);
    }
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();

    if (!this.rewardsAnimated) {
      // The flag is set before the null check, so a missing package still counts as animated.
      rewardsAnimated = true;

      if (rewardPackage != null) {
        view.animateRewardsPoppingOut(this.rewardPackage);
      }
    }
    // Runs on every entry, outside the once-only block.
    audioManager2.onResume();
  }

  @Override
  public void setText() {
    // Empty strings replace whatever text the base class would show.
    view.setDescriptionText("");
    view.setTitleText("");
    view.setSubTitleText("");
  }

  /**
   * Empty override, so the base intro-start behavior does not run for this screen; the click
   * override below does the same.
   */
  @Override
  public void onIntroAnimationStart() {

  }

  @Override
  public void onMysteryBoxClicked() {

  }
}
