/*
 * Builds a MysteryBoxPresenterFactory from seventeen injected providers. The static create() and
 * the constructor only store the providers. Each get() call passes the Provider objects
 * themselves, not values taken from them, into a new MysteryBoxPresenterFactory. No dependency is
 * resolved here; the built factory decides when to call get() on each one. Argument order is the
 * only thing that keeps the two Integer providers and the two String providers apart.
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

/**
 * Dagger Factory whose get() makes a new MysteryBoxPresenterFactory on every call, with no caching
 * between calls.
 */
public final class MysteryBoxPresenterFactory_Factory implements Factory<MysteryBoxPresenterFactory> {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;

  private final Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;

  /**
   * The mystery box type is also injected lazily, so the built factory may read a different value
   * each time it calls get() on this provider.
   */
  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;

  private final Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;

  /**
   * Two providers here share the Integer type, so only their position in the constructor and
   * create() keeps them distinct.
   */
  private final Provider<Integer> firstIntegerProvider;

  /**
   * Two providers here share the String type, like the integer pair. Swapping them at a call site
   * still compiles but routes the values into the wrong parameters.
   */
  private final Provider<String> firstStringProvider;

  /**
   * Must stay third among the value providers, after firstStringProvider, so that get() hands it
   * to the matching constructor slot.
   */
  private final Provider<String> secondStringProvider;

  private final Provider<Integer> secondIntegerProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider;

  /**
   * Stores the providers without calling them, so building this factory triggers no object
   * creation. The parameter order must match create() and get() exactly.
   */
  public MysteryBoxPresenterFactory_Factory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider,
      Provider<Integer> firstIntegerProvider,
      Provider<String> firstStringProvider,
      Provider<String> secondStringProvider,
      Provider<Integer> secondIntegerProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider) {
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimClaimableItemUseCaseProvider = claimClaimableItemUseCaseProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.w3ScoreEventChallengeManagerProvider = w3ScoreEventChallengeManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.words2ConnectivityManagerProvider = words2ConnectivityManagerProvider;
    this.mysteryBoxTaxonomyHelperProvider = mysteryBoxTaxonomyHelperProvider;
    this.eventChallengeTaxonomyHelperProvider = eventChallengeTaxonomyHelperProvider;
    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
    this.mysteryBoxFlowFinishedUseCaseProvider = mysteryBoxFlowFinishedUseCaseProvider;
    this.firstIntegerProvider = firstIntegerProvider;
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
    this.secondIntegerProvider = secondIntegerProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.eventCarouselDataUseCaseProvider = eventCarouselDataUseCaseProvider;
  }

  /**
   * Hands the stored providers on unchanged. Each dependency is resolved only later, when the
   * built MysteryBoxPresenterFactory calls get() on it, which can happen many times or not at all.
   */
  @Override
  public MysteryBoxPresenterFactory get() {
    return new MysteryBoxPresenterFactory(
        mysteryBoxManagerProvider, 
        claimClaimableItemUseCaseProvider, 
        economyManagerProvider, 
        w3ScoreEventChallengeManagerProvider, 
        exceptionLoggerProvider, 
        words2ConnectivityManagerProvider, 
        mysteryBoxTaxonomyHelperProvider, 
        eventChallengeTaxonomyHelperProvider, 
        mysteryBoxTypeProvider, 
        mysteryBoxFlowFinishedUseCaseProvider, 
        firstIntegerProvider, 
        firstStringProvider, 
        secondStringProvider, 
        secondIntegerProvider, 
        audioManagerProvider, 
        popupManagerProvider, 
        eventCarouselDataUseCaseProvider);
  }

  /**
   * Static entry point used by generated components. It is equivalent to the public constructor
   * and returns the Factory interface type.
   */
  public static Factory<MysteryBoxPresenterFactory> create(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider,
      Provider<Integer> firstIntegerProvider,
      Provider<String> firstStringProvider,
      Provider<String> secondStringProvider,
      Provider<Integer> secondIntegerProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider) {
    return new MysteryBoxPresenterFactory_Factory(
        mysteryBoxManagerProvider, 
        claimClaimableItemUseCaseProvider, 
        economyManagerProvider, 
        w3ScoreEventChallengeManagerProvider, 
        exceptionLoggerProvider, 
        words2ConnectivityManagerProvider, 
        mysteryBoxTaxonomyHelperProvider, 
        eventChallengeTaxonomyHelperProvider, 
        mysteryBoxTypeProvider, 
        mysteryBoxFlowFinishedUseCaseProvider, 
        firstIntegerProvider, 
        firstStringProvider, 
        secondStringProvider, 
        secondIntegerProvider, 
        audioManagerProvider, 
        popupManagerProvider, 
        eventCarouselDataUseCaseProvider);
  }
}
