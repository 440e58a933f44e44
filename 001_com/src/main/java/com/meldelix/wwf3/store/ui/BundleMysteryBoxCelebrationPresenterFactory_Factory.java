/*
 * Dagger Factory that produces BundleMysteryBoxCelebrationPresenterFactory instances. It holds the
 * seventeen providers it is given, and on get it passes the providers themselves rather than their
 * values. No dependency is resolved until the resulting factory's create is called with a view.
 * The chain is: this get builds the presenter factory, and that factory's create builds one
 * presenter per view.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so a component can request the presenter factory through get like
 * any other binding.
 */
public final class BundleMysteryBoxCelebrationPresenterFactory_Factory implements Factory<BundleMysteryBoxCelebrationPresenterFactory> {
  /**
   * Stored unchanged; this class never calls get on it or on any other provider.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimClaimableItemUseCase> claimItemUseCaseProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<W3ScoreEventChallengeManager> scoreChallengeManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Passed on as namedPackagesUseCaseProvider. The presenter uses its use case in its constructor
   * to fetch the reward package.
   */
  private final Provider<GetNamedPackagesUseCase> namedPackagesUseCaseProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;

  private final Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;

  /**
   * Supplies the MysteryBoxType that the presenter passes to its base class.
   */
  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;

  private final Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

  /**
   * Carries no qualifier in this constructor, unlike the presenter factory's parameter. Whichever
   * Provider<Integer> the caller passes is forwarded as the confirmation button text resource.
   */
  private final Provider<Integer> confirmationButtonTextResourceProvider;

  /**
   * Forwarded as the bundle celebration flag; it is only unboxed later, in the presenter factory's
   * create.
   */
  private final Provider<Boolean> isBundleCelebrationProvider;

  /**
   * Its value is fetched once per presenter by the presenter factory's create.
   */
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<EventCarouselDataUseCase> carouselDataUseCaseProvider;

  /**
   * Forwarded as the package identifier that the presenter uses to look up its reward package.
   */
  private final Provider<String> packageIdentifierProvider;

  /**
   * Comes last here and in get, matching the presenter factory's constructor, where it also comes
   * last.
   */
  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Every parameter has a distinct provider type, so passing two of them in swapped positions is
   * rejected by the type checker. The order must still match create and get below.
   */
  public BundleMysteryBoxCelebrationPresenterFactory_Factory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<W3ScoreEventChallengeManager> scoreChallengeManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GetNamedPackagesUseCase> namedPackagesUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<Integer> confirmationButtonTextResourceProvider,
      Provider<Boolean> isBundleCelebrationProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<EventCarouselDataUseCase> carouselDataUseCaseProvider,
      Provider<String> packageIdentifierProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimItemUseCaseProvider = claimItemUseCaseProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.scoreChallengeManagerProvider = scoreChallengeManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.namedPackagesUseCaseProvider = namedPackagesUseCaseProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.mysteryBoxTaxonomyHelperProvider = mysteryBoxTaxonomyHelperProvider;
    this.eventChallengeTaxonomyHelperProvider = eventChallengeTaxonomyHelperProvider;
    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    this.confirmationButtonTextResourceProvider = confirmationButtonTextResourceProvider;
    this.isBundleCelebrationProvider = isBundleCelebrationProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.carouselDataUseCaseProvider = carouselDataUseCaseProvider;
    this.packageIdentifierProvider = packageIdentifierProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  /**
   * Returns a new presenter factory on each call, and each one shares these provider objects.
   * Nothing is cached, so every factory returned sees the same providers and resolves values on
   * its own at each create call.
   */
  @Override
  public final BundleMysteryBoxCelebrationPresenterFactory get() {
    // Order matches the presenter factory's constructor, which differs from the presenter's
    // constructor only in lacking the view.
    return new BundleMysteryBoxCelebrationPresenterFactory(
        mysteryBoxManagerProvider, 
        claimItemUseCaseProvider, 
        economyManagerProvider, 
        scoreChallengeManagerProvider, 
        exceptionLoggerProvider, 
        namedPackagesUseCaseProvider, 
        connectivityManagerProvider, 
        mysteryBoxTaxonomyHelperProvider, 
        eventChallengeTaxonomyHelperProvider, 
        mysteryBoxTypeProvider, 
        flowFinishedUseCaseProvider, 
        confirmationButtonTextResourceProvider, 
        isBundleCelebrationProvider, 
        audioManagerProvider, 
        carouselDataUseCaseProvider, 
        packageIdentifierProvider, 
        popupManagerProvider);  }

  /**
   * Static counterpart of the constructor, typed as Factory so callers depend only on get.
   */
  public static Factory<BundleMysteryBoxCelebrationPresenterFactory> create(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<W3ScoreEventChallengeManager> scoreChallengeManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GetNamedPackagesUseCase> namedPackagesUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<Integer> confirmationButtonTextResourceProvider,
      Provider<Boolean> isBundleCelebrationProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<EventCarouselDataUseCase> carouselDataUseCaseProvider,
      Provider<String> packageIdentifierProvider,
      Provider<PopupManager> popupManagerProvider) {
    // Wraps the same providers without resolving any of them.
    return new BundleMysteryBoxCelebrationPresenterFactory_Factory(
        mysteryBoxManagerProvider, 
        claimItemUseCaseProvider, 
        economyManagerProvider, 
        scoreChallengeManagerProvider, 
        exceptionLoggerProvider, 
        namedPackagesUseCaseProvider, 
        connectivityManagerProvider, 
        mysteryBoxTaxonomyHelperProvider, 
        eventChallengeTaxonomyHelperProvider, 
        mysteryBoxTypeProvider, 
        flowFinishedUseCaseProvider, 
        confirmationButtonTextResourceProvider, 
        isBundleCelebrationProvider, 
        audioManagerProvider, 
        carouselDataUseCaseProvider, 
        packageIdentifierProvider, 
        popupManagerProvider);
  }
}
