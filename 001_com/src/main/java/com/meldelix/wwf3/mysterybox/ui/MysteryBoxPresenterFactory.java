/*
 * Creates MysteryBoxPresenter instances: dependency injection hands this class one Provider per
 * presenter dependency, and create pulls a value from each and adds the fragment view supplied by
 * the caller. Values are fetched on every create call, not when the factory is built, so each
 * presenter receives whatever the bindings supply at that moment.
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

/**
 * Final, with a single injected constructor; callers need only a view to get a presenter.
 */
public final class MysteryBoxPresenterFactory {
    /**
     * Providers are kept rather than their values so lookups wait until create runs.
     */
    private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
    private final Provider<ClaimClaimableItemUseCase> claimItemUseCaseProvider;
    private final Provider<EconomyManager> economyManagerProvider;
    private final Provider<W3ScoreEventChallengeManager> scoreChallengeManagerProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
    private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<EventChallengeTaxonomyHelper> challengeTaxonomyHelperProvider;
    private final Provider<MysteryBoxType> mysteryBoxTypeProvider;
    private final Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;
    /**
     * Unboxed into an int parameter when create runs, so this binding must not supply null.
     */
    private final Provider<Integer> confirmationButtonTextResourceProvider;
    /**
     * The title and subtitle overrides share the type String, so only their qualifiers and
     * argument positions keep them apart.
     */
    private final Provider<String> titleOverrideProvider;
    private final Provider<String> subtitleOverrideProvider;
    private final Provider<Integer> subtitleCompositeProvider;
    private final Provider<AudioManager> audioManagerProvider;
    private final Provider<PopupManager> popupManagerProvider;
    private final Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider;

    @Inject
    public MysteryBoxPresenterFactory(Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<ClaimClaimableItemUseCase> claimItemUseCaseProvider, Provider<EconomyManager> economyManagerProvider, Provider<W3ScoreEventChallengeManager> scoreChallengeManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider, Provider<EventChallengeTaxonomyHelper> challengeTaxonomyHelperProvider, Provider<MysteryBoxType> mysteryBoxTypeProvider, Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider, @Named(value = "confirmation_button_text_override_resource") Provider<Integer> confirmationButtonTextResourceProvider, @Named(value = "title_override") Provider<String> titleOverrideProvider, @Named(value = "subtitle_override") Provider<String> subtitleOverrideProvider, @Named(value = "subtitle_composite") Provider<Integer> subtitleCompositeProvider, Provider<AudioManager> audioManagerProvider, Provider<PopupManager> popupManagerProvider, Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider) {

        this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
        this.claimItemUseCaseProvider = claimItemUseCaseProvider;
        this.economyManagerProvider = economyManagerProvider;
        this.scoreChallengeManagerProvider = scoreChallengeManagerProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.challengeTaxonomyHelperProvider = challengeTaxonomyHelperProvider;
        this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
        this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
        this.confirmationButtonTextResourceProvider = confirmationButtonTextResourceProvider;
        this.titleOverrideProvider = titleOverrideProvider;
        this.subtitleOverrideProvider = subtitleOverrideProvider;
        this.subtitleCompositeProvider = subtitleCompositeProvider;
        this.audioManagerProvider = audioManagerProvider;
        this.popupManagerProvider = popupManagerProvider;
        this.eventCarouselDataUseCaseProvider = eventCarouselDataUseCaseProvider;
    }

    /**
     * Arguments are positional and must follow the presenter constructor's order; swapping the two
     * String overrides or the two int resources would still compile but mix up the values.
     */
    public final MysteryBoxPresenter create(MysteryBoxView fragmentView) {
        // The caller's view goes last, matching the one presenter parameter not marked @Provided.
        return new MysteryBoxPresenter(mysteryBoxManagerProvider.get(), claimItemUseCaseProvider.get(), economyManagerProvider.get(), scoreChallengeManagerProvider.get(), exceptionLoggerProvider.get(), connectivityManagerProvider.get(), taxonomyHelperProvider.get(), challengeTaxonomyHelperProvider.get(), mysteryBoxTypeProvider.get(), flowFinishedUseCaseProvider.get(), confirmationButtonTextResourceProvider.get(), titleOverrideProvider.get(), subtitleOverrideProvider.get(), subtitleCompositeProvider.get(), audioManagerProvider.get(), popupManagerProvider.get(), eventCarouselDataUseCaseProvider.get(), fragmentView);
    }
}
