/*
 * Injectable factory that builds GrantableMysteryBoxPresenter objects by combining injected
 * dependencies with a view supplied at call time. The constructor only stores twenty-three
 * providers. create resolves each one with get() in the presenter's parameter order and passes the
 * view last. Because values are resolved on each create call, each presenter receives whatever its
 * providers return at that moment, including the box type, the button text resource and the three
 * named flags.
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

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class GrantableMysteryBoxPresenterFactory {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;

  private final Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;

  /**
   * The three grant use case providers; a presenter picks one of them at claim time from its
   * flags.
   */
  private final Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripMysteryBoxUseCaseProvider;

  private final Provider<GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusMysteryBoxUseCaseProvider;

  private final Provider<GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider;

  /**
   * In the presenter, the box type chooses between the intro path and the auto-claim path used for
   * NONE.
   */
  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;

  private final Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;

  /**
   * The Integer and Boolean values are unboxed when passed to the presenter's int and boolean
   * parameters, so a provider returning null throws NullPointerException inside create.
   */
  private final Provider<Integer> confirmationButtonTextOverrideResourceProvider;

  private final Provider<Boolean> isDailyDripProvider;

  private final Provider<Boolean> isDailyLoginBonusProvider;

  private final Provider<Boolean> isBridgedProvider;

  /**
   * Finished use case providers; the presenter matches them to its flags when its flow ends.
   */
  private final Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;

  private final Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider;

  private final Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider;

  @Inject
  public GrantableMysteryBoxPresenterFactory(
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
      @Named("confirmation_button_text_override_resource") Provider<Integer> confirmationButtonTextOverrideResourceProvider,
      @Named("is_daily_drip") Provider<Boolean> isDailyDripProvider,
      @Named("is_daily_login_bonus") Provider<Boolean> isDailyLoginBonusProvider,
      @Named("is_bridged") Provider<Boolean> isBridgedProvider,
      Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider,
      Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider) {
    // Only stores providers; nothing is resolved until create is called.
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
    this.isDailyDripProvider = isDailyDripProvider;
    this.isDailyLoginBonusProvider = isDailyLoginBonusProvider;
    this.isBridgedProvider = isBridgedProvider;
    this.dailyDripFlowFinishedUseCaseProvider = dailyDripFlowFinishedUseCaseProvider;
    this.dailyLoginBonusFlowFinishedUseCaseProvider = dailyLoginBonusFlowFinishedUseCaseProvider;
    this.bridgedDailyLoginBonusFlowFinishedUseCaseProvider = bridgedDailyLoginBonusFlowFinishedUseCaseProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.eventCarouselDataUseCaseProvider = eventCarouselDataUseCaseProvider;
  }

  /**
   * Calls get() on every provider again on each call, so whether presenters share an object
   * depends on that binding's scope. For example, two create calls with different views yield two
   * presenters, each holding the isDailyDrip value read during its own call.
   */
  public final GrantableMysteryBoxPresenter create(MysteryBoxView view) {
    return new GrantableMysteryBoxPresenter(
        mysteryBoxManagerProvider.get(),
        claimClaimableItemUseCaseProvider.get(),
        economyManagerProvider.get(),
        w3ScoreEventChallengeManagerProvider.get(),
        exceptionLoggerProvider.get(),
        words2ConnectivityManagerProvider.get(),
        mysteryBoxTaxonomyHelperProvider.get(),
        eventChallengeTaxonomyHelperProvider.get(),
        grantDailyDripMysteryBoxUseCaseProvider.get(),
        grantDailyLoginBonusMysteryBoxUseCaseProvider.get(),
        grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider.get(),
        mysteryBoxTypeProvider.get(),
        mysteryBoxFlowFinishedUseCaseProvider.get(),
        confirmationButtonTextOverrideResourceProvider.get(),
        isDailyDripProvider.get(),
        isDailyLoginBonusProvider.get(),
        isBridgedProvider.get(),
        dailyDripFlowFinishedUseCaseProvider.get(),
        dailyLoginBonusFlowFinishedUseCaseProvider.get(),
        bridgedDailyLoginBonusFlowFinishedUseCaseProvider.get(),
        audioManagerProvider.get(),
        popupManagerProvider.get(),
        eventCarouselDataUseCaseProvider.get(),
        view);
  }
}
