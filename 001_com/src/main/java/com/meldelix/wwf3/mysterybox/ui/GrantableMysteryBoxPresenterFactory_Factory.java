/*
 * Dagger factory that builds a GrantableMysteryBoxPresenterFactory from twenty-three providers.
 * The constructor and the static create method only store the providers, so creating this object
 * resolves no dependency. When get() runs, it hands over the Provider objects themselves rather
 * than their values, so each dependency is resolved later, whenever the built factory asks for it.
 * Each get() call builds a new GrantableMysteryBoxPresenterFactory, and no instance is cached
 * here.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.domain.GrantDailyDripMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.BridgedDailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantBridgedDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph calls get() whenever it needs a
 * GrantableMysteryBoxPresenterFactory, and each call yields a new instance.
 */
public final class GrantableMysteryBoxPresenterFactory_Factory implements Factory<GrantableMysteryBoxPresenterFactory> {
  /**
   * Each field holds a Provider, not a resolved instance, so nothing is built while this factory
   * is being wired.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;

  private final Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;

  private final Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripMysteryBoxUseCaseProvider;

  private final Provider<GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusMysteryBoxUseCaseProvider;

  private final Provider<GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider;

  /**
   * The box type arrives through a provider like every other input, so its value is read only when
   * the built factory calls get() on it.
   */
  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;

  private final Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;

  /**
   * Boxed Integer provider; its value is unboxed, or null-checked, only by whoever finally calls
   * get() on it.
   */
  private final Provider<Integer> confirmationButtonTextOverrideResourceProvider;

  /**
   * The three Boolean providers share one type, so the compiler cannot catch two of them being
   * swapped; their meaning rests only on their position in the constructor, create() and get()
   * argument lists.
   */
  private final Provider<Boolean> isFirstFlagProvider;

  private final Provider<Boolean> isSecondFlagProvider;

  private final Provider<Boolean> isThirdFlagProvider;

  /**
   * These three flow-finished providers are passed on unchanged, in this order, right after the
   * three flags.
   */
  private final Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;

  private final Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider;

  private final Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider;

  /**
   * Stores each provider as given, with no null checks. The parameter order must match create()
   * and the order that get() passes to the GrantableMysteryBoxPresenterFactory constructor,
   * because every argument is matched by position.
   */
  public GrantableMysteryBoxPresenterFactory_Factory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripMysteryBoxUseCaseProvider,
      Provider<GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusMysteryBoxUseCaseProvider,
      Provider<GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider,
      Provider<Integer> confirmationButtonTextOverrideResourceProvider,
      Provider<Boolean> isFirstFlagProvider,
      Provider<Boolean> isSecondFlagProvider,
      Provider<Boolean> isThirdFlagProvider,
      Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider,
      Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<AudioManager> audioManagerProvider, Provider<PopupManager> popupManagerProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider) {
    // Plain assignments only; a null provider is not rejected here and would fail only when
    // something calls get() on it.
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimClaimableItemUseCaseProvider = claimClaimableItemUseCaseProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.w3ScoreEventChallengeManagerProvider = w3ScoreEventChallengeManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.words2ConnectivityManagerProvider = words2ConnectivityManagerProvider;
    this.mysteryBoxTaxonomyHelperProvider = mysteryBoxTaxonomyHelperProvider;
    this.eventChallengeTaxonomyHelperProvider = eventChallengeTaxonomyHelperProvider;
    this.grantDailyDripMysteryBoxUseCaseProvider = grantDailyDripMysteryBoxUseCaseProvider;
    this.grantDailyLoginBonusMysteryBoxUseCaseProvider = grantDailyLoginBonusMysteryBoxUseCaseProvider;
    this.grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider = grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider;
    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
    this.mysteryBoxFlowFinishedUseCaseProvider = mysteryBoxFlowFinishedUseCaseProvider;
    this.confirmationButtonTextOverrideResourceProvider = confirmationButtonTextOverrideResourceProvider;
    this.isFirstFlagProvider = isFirstFlagProvider;
    this.isSecondFlagProvider = isSecondFlagProvider;
    this.isThirdFlagProvider = isThirdFlagProvider;
    this.dailyDripFlowFinishedUseCaseProvider = dailyDripFlowFinishedUseCaseProvider;
    this.dailyLoginBonusFlowFinishedUseCaseProvider = dailyLoginBonusFlowFinishedUseCaseProvider;
    this.bridgedDailyLoginBonusFlowFinishedUseCaseProvider = bridgedDailyLoginBonusFlowFinishedUseCaseProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.eventCarouselDataUseCaseProvider = eventCarouselDataUseCaseProvider;
  }

  /**
   * Called by the graph each time a GrantableMysteryBoxPresenterFactory is requested; no instance
   * is kept, so two calls give two distinct factories.
   */
  @Override
  public GrantableMysteryBoxPresenterFactory get() {
    // Passes the providers, not their values, so every dependency is resolved inside the built
    // factory at the moment it is used. The argument list must keep the constructor's order,
    // especially for the three adjacent Boolean providers.
    return new GrantableMysteryBoxPresenterFactory(mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, economyManagerProvider, w3ScoreEventChallengeManagerProvider, exceptionLoggerProvider, words2ConnectivityManagerProvider, mysteryBoxTaxonomyHelperProvider, eventChallengeTaxonomyHelperProvider, grantDailyDripMysteryBoxUseCaseProvider, grantDailyLoginBonusMysteryBoxUseCaseProvider, grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider, mysteryBoxTypeProvider, mysteryBoxFlowFinishedUseCaseProvider, confirmationButtonTextOverrideResourceProvider, isFirstFlagProvider, isSecondFlagProvider, isThirdFlagProvider, dailyDripFlowFinishedUseCaseProvider, dailyLoginBonusFlowFinishedUseCaseProvider, bridgedDailyLoginBonusFlowFinishedUseCaseProvider, audioManagerProvider, popupManagerProvider, eventCarouselDataUseCaseProvider);
  }

  /**
   * Static entry point equivalent to the constructor. It returns the Factory interface type, so
   * callers depend only on Factory<GrantableMysteryBoxPresenterFactory> and not on this class.
   */
  public static Factory<GrantableMysteryBoxPresenterFactory> create(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripMysteryBoxUseCaseProvider,
      Provider<GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusMysteryBoxUseCaseProvider,
      Provider<GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider,
      Provider<Integer> confirmationButtonTextOverrideResourceProvider,
      Provider<Boolean> isFirstFlagProvider,
      Provider<Boolean> isSecondFlagProvider,
      Provider<Boolean> isThirdFlagProvider,
      Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider,
      Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<AudioManager> audioManagerProvider, Provider<PopupManager> popupManagerProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider) {
    // Forwards the arguments in the same positional order the constructor expects, with no
    // validation or wrapping.
    return new GrantableMysteryBoxPresenterFactory_Factory(mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, economyManagerProvider, w3ScoreEventChallengeManagerProvider, exceptionLoggerProvider, words2ConnectivityManagerProvider, mysteryBoxTaxonomyHelperProvider, eventChallengeTaxonomyHelperProvider, grantDailyDripMysteryBoxUseCaseProvider, grantDailyLoginBonusMysteryBoxUseCaseProvider, grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider, mysteryBoxTypeProvider, mysteryBoxFlowFinishedUseCaseProvider, confirmationButtonTextOverrideResourceProvider, isFirstFlagProvider, isSecondFlagProvider, isThirdFlagProvider, dailyDripFlowFinishedUseCaseProvider, dailyLoginBonusFlowFinishedUseCaseProvider, bridgedDailyLoginBonusFlowFinishedUseCaseProvider, audioManagerProvider, popupManagerProvider, eventCarouselDataUseCaseProvider);
  }
}
