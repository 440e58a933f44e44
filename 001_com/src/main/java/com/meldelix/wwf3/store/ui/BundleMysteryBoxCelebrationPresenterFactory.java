/*
 * Builds BundleMysteryBoxCelebrationPresenter under AutoFactory's @Provided convention. Dagger
 * injects one provider for each @Provided constructor argument, and create supplies the only
 * runtime argument, the MysteryBoxView. Each create call asks every provider for a value at that
 * moment, so provider scoping decides whether presenters share instances. The three @Named
 * qualifiers on the constructor carry the same names as the presenter's matching parameters.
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
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxView;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class BundleMysteryBoxCelebrationPresenterFactory {
 /**
  * Provider fields stay unresolved, so values are fetched at create time and not at injection.
  */
 private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

 private final Provider<ClaimClaimableItemUseCase> claimItemUseCaseProvider;

 private final Provider<EconomyManager> economyManagerProvider;

 private final Provider<W3ScoreEventChallengeManager> scoreChallengeManagerProvider;

 private final Provider<ExceptionLogger> exceptionLoggerProvider;

 /**
  * Feeds the presenter's package lookup; it is requested once per create.
  */
 private final Provider<GetNamedPackagesUseCase> namedPackagesUseCaseProvider;

 private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

 private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;

 private final Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;

 private final Provider<MysteryBoxType> mysteryBoxTypeProvider;

 private final Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

 /**
  * Boxed because Provider needs an object type. create unboxes it, so a null value would throw
  * NullPointerException there.
  */
 private final Provider<Integer> confirmationButtonTextResourceProvider;

 /**
  * Also boxed here and unboxed in create; the presenter receives this flag as a parameter.
  */
 private final Provider<Boolean> isBundleCelebrationProvider;

 /**
  * The one AudioManager obtained per create goes both to the presenter's base class and to the
  * presenter's own onResume call.
  */
 private final Provider<AudioManager> audioManagerProvider;

 private final Provider<EventCarouselDataUseCase> carouselDataUseCaseProvider;

 /**
  * Names the package that the presenter looks up in its constructor to find the reward to animate.
  */
 private final Provider<String> packageIdentifierProvider;

 private final Provider<PopupManager> popupManagerProvider;

 @Inject
 public BundleMysteryBoxCelebrationPresenterFactory(Provider<MysteryBoxManager> mysteryBoxManagerProvider,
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
     @Named("confirmation_button_text_override_resource") Provider<Integer> confirmationButtonTextResourceProvider,
     @Named("is_bundle_celebration") Provider<Boolean> isBundleCelebrationProvider,
     Provider<AudioManager> audioManagerProvider,
     Provider<EventCarouselDataUseCase> carouselDataUseCaseProvider,
     @Named("package_identifier") Provider<String> packageIdentifierProvider,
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
  * Argument order mirrors the presenter constructor, with the view last. Each provider's get runs
  * once per call, in this order, before the presenter is constructed.
  */
 public final BundleMysteryBoxCelebrationPresenter create(MysteryBoxView view) {
   // A new presenter is built on each call, so its once-only animation flag starts false for each
   // view.
   return new BundleMysteryBoxCelebrationPresenter(
       mysteryBoxManagerProvider.get(), 
       claimItemUseCaseProvider.get(), 
       economyManagerProvider.get(), 
       scoreChallengeManagerProvider.get(), 
       exceptionLoggerProvider.get(), 
       namedPackagesUseCaseProvider.get(), 
       connectivityManagerProvider.get(), 
       mysteryBoxTaxonomyHelperProvider.get(), 
       eventChallengeTaxonomyHelperProvider.get(), 
       mysteryBoxTypeProvider.get(), 
       flowFinishedUseCaseProvider.get(), 
       confirmationButtonTextResourceProvider.get().intValue(), 
       isBundleCelebrationProvider.get().booleanValue(), 
       audioManagerProvider.get(), 
       carouselDataUseCaseProvider.get(), 
       packageIdentifierProvider.get(), 
       popupManagerProvider.get(), 
       view);
 }
}
