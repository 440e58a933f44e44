/*
 * Dagger factory producing DebugMysteryBoxPresenterFactory objects from seventeen providers. The
 * static create method and the constructor just capture those providers. Each get call builds a
 * new DebugMysteryBoxPresenterFactory and passes it the provider objects, not their values, so
 * resolution waits until that factory's create runs. Argument order across create, the constructor
 * and get mirrors DebugMysteryBoxPresenterFactory's constructor. Several providers share a type
 * (two Integer, two String, plus the manager and helper types), so this order is the only thing
 * that keeps them apart.
 */
package com.meldelix.wwf3.mysterybox.ui;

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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMysteryBoxPresenterFactory_Factory
    implements Factory<DebugMysteryBoxPresenterFactory> {
  /**
   * Provider fields kept in the target constructor's order. Nothing in this class calls get on
   * them; they are only forwarded as a set.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManager;

  private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCase;

  private final Provider<EconomyManager> economyManager;

  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManager;

  private final Provider<Words2ConnectivityManager> words2ConnectivityManager;

  private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelper;

  private final Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelper;

  private final Provider<MysteryBoxType> mysteryBoxType;

  private final Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCase;

  private final Provider<Integer> confirmationButtonTextOverrideResource;

  private final Provider<String> titleOverride;

  private final Provider<String> subtitleOverride;

  private final Provider<Integer> subtitleComposite;

  private final Provider<AudioManager> audioManager;

  private final Provider<PopupManager> popupManager;

  private final Provider<EventCarouselDataUseCase> eventCarouselDataUseCase;

  /**
   * Stores each provider as given, with no null check. A null provider surfaces as a
   * NullPointerException only later, when the built factory's create calls get on it.
   */
  public DebugMysteryBoxPresenterFactory_Factory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManagerProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider,
      Provider<Integer> confirmationButtonTextOverrideResourceProvider,
      Provider<String> titleOverrideProvider,
      Provider<String> subtitleOverrideProvider,
      Provider<Integer> subtitleCompositeProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider) {
    this.mysteryBoxManager = mysteryBoxManagerProvider;
    this.claimClaimableItemUseCase = claimClaimableItemUseCaseProvider;
    this.economyManager = economyManagerProvider;
    this.exceptionLogger = exceptionLoggerProvider;
    this.w3ScoreEventChallengeManager = w3ScoreEventChallengeManagerProvider;
    this.words2ConnectivityManager = words2ConnectivityManagerProvider;
    this.mysteryBoxTaxonomyHelper = mysteryBoxTaxonomyHelperProvider;
    this.eventChallengeTaxonomyHelper = eventChallengeTaxonomyHelperProvider;
    this.mysteryBoxType = mysteryBoxTypeProvider;
    this.mysteryBoxFlowFinishedUseCase = mysteryBoxFlowFinishedUseCaseProvider;
    this.confirmationButtonTextOverrideResource = confirmationButtonTextOverrideResourceProvider;
    this.titleOverride = titleOverrideProvider;
    this.subtitleOverride = subtitleOverrideProvider;
    this.subtitleComposite = subtitleCompositeProvider;
    this.audioManager = audioManagerProvider;
    this.popupManager = popupManagerProvider;
    this.eventCarouselDataUseCase = eventCarouselDataUseCaseProvider;
  }

  /**
   * Builds a new DebugMysteryBoxPresenterFactory on each call. The instances differ, but they
   * share these provider objects, so any scoping comes from the providers and not from this
   * method. The argument list has to keep the target constructor's order exactly, as the two
   * Integer providers and the two String providers would otherwise be crossed without a compile
   * error.
   */
  @Override
  public final DebugMysteryBoxPresenterFactory get() {
    return new DebugMysteryBoxPresenterFactory(
        mysteryBoxManager,
        claimClaimableItemUseCase,
        economyManager,
        exceptionLogger,
        w3ScoreEventChallengeManager,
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
        eventCarouselDataUseCase);
  }

  /**
   * Static entry point equivalent to calling the constructor, with no added checks or caching. It
   * returns the Factory interface type, so callers only ever reach get.
   */
  public static Factory<DebugMysteryBoxPresenterFactory> create(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManagerProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider,
      Provider<Integer> confirmationButtonTextOverrideResourceProvider,
      Provider<String> titleOverrideProvider,
      Provider<String> subtitleOverrideProvider,
      Provider<Integer> subtitleCompositeProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider) {
    return new DebugMysteryBoxPresenterFactory_Factory(
        mysteryBoxManagerProvider,
        claimClaimableItemUseCaseProvider,
        economyManagerProvider,
        exceptionLoggerProvider,
        w3ScoreEventChallengeManagerProvider,
        words2ConnectivityManagerProvider,
        mysteryBoxTaxonomyHelperProvider,
        eventChallengeTaxonomyHelperProvider,
        mysteryBoxTypeProvider,
        mysteryBoxFlowFinishedUseCaseProvider,
        confirmationButtonTextOverrideResourceProvider,
        titleOverrideProvider,
        subtitleOverrideProvider,
        subtitleCompositeProvider,
        audioManagerProvider,
        popupManagerProvider,
        eventCarouselDataUseCaseProvider);
  }
}
