/*
 * Creates DebugMysteryBoxPresenter instances for a given view from seventeen injected providers.
 * The constructor stores the providers, and no value is read until create. Each create call reads
 * every provider once and passes the results, plus the view, to the presenter constructor.
 * Argument order follows the presenter's own constructor, not its superclass, because the
 * presenter reorders arguments itself before calling super.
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

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class DebugMysteryBoxPresenterFactory {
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
  /**
   * Boxed because a Provider cannot hold a primitive. The value is unboxed to int when it is
   * passed to the presenter's int parameter.
   */
  private final Provider<Integer> confirmationButtonTextOverrideResource;
  private final Provider<String> titleOverride;
  private final Provider<String> subtitleOverride;
  /**
   * Same boxing as the confirmation resource above. This value reaches the presenter as its
   * subtitleComposite int.
   */
  private final Provider<Integer> subtitleComposite;
  private final Provider<AudioManager> audioManager;
  private final Provider<PopupManager> popupManager;
  private final Provider<EventCarouselDataUseCase> eventCarouselDataUseCase;

  @Inject
  public DebugMysteryBoxPresenterFactory(
      Provider<MysteryBoxManager> mysteryBoxManager,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCase,
      Provider<EconomyManager> economyManager,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManager,
      Provider<Words2ConnectivityManager> words2ConnectivityManager,
      Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelper,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelper,
      Provider<MysteryBoxType> mysteryBoxType,
      Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCase,
      @Named("confirmation_button_text_override_resource")
          Provider<Integer> confirmationButtonTextOverrideResource,
      @Named("title_override") Provider<String> titleOverride,
      @Named("subtitle_override") Provider<String> subtitleOverride,
      @Named("subtitle_composite") Provider<Integer> subtitleComposite,
      Provider<AudioManager> audioManager,
      Provider<PopupManager> popupManager,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCase) {
    this.mysteryBoxManager = mysteryBoxManager;
    this.claimClaimableItemUseCase = claimClaimableItemUseCase;
    this.economyManager = economyManager;
    this.exceptionLogger = exceptionLogger;
    this.w3ScoreEventChallengeManager = w3ScoreEventChallengeManager;
    this.words2ConnectivityManager = words2ConnectivityManager;
    this.mysteryBoxTaxonomyHelper = mysteryBoxTaxonomyHelper;
    this.eventChallengeTaxonomyHelper = eventChallengeTaxonomyHelper;
    this.mysteryBoxType = mysteryBoxType;
    this.mysteryBoxFlowFinishedUseCase = mysteryBoxFlowFinishedUseCase;
    this.confirmationButtonTextOverrideResource = confirmationButtonTextOverrideResource;
    this.titleOverride = titleOverride;
    this.subtitleOverride = subtitleOverride;
    this.subtitleComposite = subtitleComposite;
    this.audioManager = audioManager;
    this.popupManager = popupManager;
    this.eventCarouselDataUseCase = eventCarouselDataUseCase;
  }

  /**
   * Reads every provider again on each call. The two Integer values are unboxed into the
   * presenter's int parameters, so a provider that returns null throws a NullPointerException
   * here, before the presenter exists. The two ints and the two Strings are matched only by
   * position, so keep this argument order in step with the presenter constructor. The parameter is
   * a MysteryBoxView, whatever its name suggests.
   */
  public final DebugMysteryBoxPresenter create(MysteryBoxView mFragmentView) {
    return new DebugMysteryBoxPresenter(
        mysteryBoxManager.get(),
        claimClaimableItemUseCase.get(),
        economyManager.get(),
        exceptionLogger.get(),
        w3ScoreEventChallengeManager.get(),
        words2ConnectivityManager.get(),
        mysteryBoxTaxonomyHelper.get(),
        eventChallengeTaxonomyHelper.get(),
        mysteryBoxType.get(),
        mysteryBoxFlowFinishedUseCase.get(),
        confirmationButtonTextOverrideResource.get(),
        titleOverride.get(),
        subtitleOverride.get(),
        subtitleComposite.get(),
        audioManager.get(),
        popupManager.get(),
        eventCarouselDataUseCase.get(),
        mFragmentView);
  }
}
